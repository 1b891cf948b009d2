/*
 * Runs a pull-funds request inside a WebView and reports how it ends to the hosting activity.
 * onCreate casts the activity to PullFundsHost, builds a PullFundsWebPresenterImpl from the
 * add-money component and attaches this fragment as its view. onViewCreated sets up the WebView
 * and installs clients that forward progress, URL loads and page finishes to the presenter. It
 * then reads the "pullFunds" argument and starts the request. The presenter answers through the
 * view methods: loadUrl, progress, success or failure, and the error views. The loadFailed flag is
 * shared by the client callbacks: page start clears it, an error sets it, and page finish reports
 * it.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import com.ixmemex.R;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.webkit.WebViewClientCompat;

import butterknife.BindView;

import com.ixmemex.domain.model.ExecutePullFunds;
import com.ixmemex.ui.addmoney.view.dialog.impl.WebCancelDialogFragment;

import app.core.ComponentProvider;
import app.core.domain.addmoney.AddMoneyModule;
import core.addmoney.feature.presenter.PullFundsWebPresenter;
import core.addmoney.feature.presenter.impl.PullFundsWebPresenterImpl;
import core.addmoney.feature.view.fragment.PullFundsWebView;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.util.ViewUtils;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;

import ph.com.selvarex.freenet.applink.FreenetSdk;

/**
 * The lint suppression covers the setJavaScriptEnabled(true) call in onViewCreated. As a
 * WebCancelListener, the fragment receives the result of the cancel dialog opened on back press.
 */
@SuppressLint("SetJavaScriptEnabled")
public class PullFundsWebFragment extends BaseFragment2 implements PullFundsWebView, WebCancelDialogFragment.WebCancelListener {

    /**
     * Set by PullFundsWebFragment_ViewBinding and set back to null by its unbind, which is why
     * onDestroy checks it for null.
     */
    @BindView(R.id.webView)
    public WebView mWebView;

    @BindView(R.id.webPageProgressBar)
    public ProgressBar mWebPageProgressBar;

    @BindView(R.id.constraintLayout)
    public ConstraintLayout mConstraintLayout;

    /**
     * Cast from the activity in onCreate, so the activity must implement PullFundsHost or a
     * ClassCastException is thrown.
     */
    public PullFundsHost host;
    public PullFundsWebPresenter presenter;
    /**
     * Null until onViewCreated reads it from the arguments. The same object is then resent on
     * every retry and handed to the host's receipt screens.
     */
    public ExecutePullFunds pullFunds;
    /**
     * Only describes the current page: onPageStarted clears it, onReceivedError sets it, and
     * onPageFinished passes it to the presenter.
     */
    public boolean loadFailed;

    @Override
    public void updateProgress(int progress) {
        mWebPageProgressBar.setProgress(progress);
    }

    @Override
    public void hideProgress() {
        mWebPageProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        mWebPageProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.BPI;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_money_3ds, container, false);
    }

    @Override
    public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_page_loading, container, false);
    }

    @Override
    public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_error_generic, container, false);
    }

    @Override
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void onPullFundsFailure() {
        // Logs a FAILURE event with the VIA_CARD_3DS label, then hands pullFunds to the host's
        // alternate receipt.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.FAILURE;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.VIA_CARD_3DS);
        trackEvent(event);
        host.showBankPullFundsReceiptAlt(pullFunds);
    }

    @Override
    public void onPullFundsSuccess() {
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.SUCCESS;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.VIA_CARD_3DS);
        trackEvent(event);
        host.showBankPullFundsReceipt(pullFunds);
    }

    @Override
    public void showErrorDialog() {
        // Both error views share the same retry: switch back to the content view and rerun
        // executePullFunds with the stored pullFunds and freshly read device info. They differ
        // only in the number passed, 100 here and 200 below.
        showErrorView(100, "", v -> {
            showContentView();
            presenter.executePullFunds(pullFunds, ViewUtils.getDeviceInfo(getActivity()));
        });
    }

    @Override
    public void showRetryErrorDialog() {
        showErrorView(200, "", view -> {
            showContentView();
            presenter.executePullFunds(pullFunds, ViewUtils.getDeviceInfo(getActivity()));
        });
    }

    @Override
    public boolean onBackPressed() {
        // Returns true every time, so the default back navigation never runs here. Going back
        // through page history happens only from the menu item.
        WebCancelDialogFragment dialogFragment = new WebCancelDialogFragment();
        dialogFragment.listener = this;
        dialogFragment.show(getActivity().getSupportFragmentManager(), "cancel_fragment");
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        host = (PullFundsHost) getActivity();
        AppComponent.AddMoneyComponentImpl component = (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance()
                .getAddMoneyComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();

        AddMoneyModule args = component.addMoneyModule;
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        // throw null raises a NullPointerException, so the fragment cannot be created without an
        // add-money module.
        if (args == null) {
            throw null;
        }
        PullFundsWebPresenterImpl presenter = new PullFundsWebPresenterImpl(appConfig);
        Preconditions.checkNotNull(presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenter;

        // The view is attached before the presenter is asked about the menu. The options menu is
        // enabled only when the presenter allows it, so the menu callbacks below run only in that
        // case.
        presenter.attachView(this);
        if (this.presenter.isWebMenuEnabled()) {
            setHasOptionsMenu(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_webview, menu);
    }

    @Override
    public void onDestroy() {
        // Zero-rating is switched back on while the WebView still lives: destroyed, it has no context.
        if (mWebView != null) {
            FreenetSdk.getInstance().activateWebViewZeroRating(mWebView);
            // Stops any page still loading before the WebView is destroyed. The presenter is
            // detached afterwards, and super runs last.
            mWebView.stopLoading();
            mWebView.destroy();
        }

        presenter.detachView();

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Back, forward and refresh work on the WebView's own history. Any other item id goes to
        // the superclass.
        switch (id) {
            case R.id.menu_item_back:
                mWebView.goBack();
                return true;

            case R.id.menu_item_forward:
                mWebView.goForward();
                return true;

            case R.id.menu_item_refresh:
                mWebView.reload();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with setPaused(false) in onResume, so the presenter always knows whether the
        // fragment is in the foreground.
        presenter.setPaused(true);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem back = menu.findItem(R.id.menu_item_back);
        MenuItem forward = menu.findItem(R.id.menu_item_forward);

        // findItem returns null for items that are not in the menu, hence the checks. The host
        // calls invalidateOptionsMenu on each page start, which reruns this method so the arrows
        // follow the current history. A usable arrow gets alpha 255 and an unusable one 100.
        if (back != null) {
            back.setEnabled(mWebView.canGoBack());
            back.getIcon().setAlpha(mWebView.canGoBack() ? 255 : 100);
        }

        if (forward != null) {
            forward.setEnabled(mWebView.canGoForward());
            forward.getIcon().setAlpha(mWebView.canGoForward() ? 255 : 100);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        host.onFragmentResumed(this);
        presenter.setPaused(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Switches to the content view before the WebView is configured and the first load starts.
        showContentView();

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        //Get toolbar height
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());

        // Only the top margin changes, set to the toolbar height so the layout begins below the
        // bar. The left, right and bottom margins keep their values.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mConstraintLayout.getLayoutParams();
        params.setMargins(params.leftMargin, actionBarHeight, params.rightMargin, params.bottomMargin);
        mConstraintLayout.setLayoutParams(params);

        // The arguments are read here but used only at the end, after both clients are installed
        // and zero-rating is turned off, so the very first load already goes through them.
        Bundle b = getArguments();

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                presenter.onPageProgress(newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClientCompat() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Reports whether an error arrived since this page started. For example, page A
                // errors and true is reported; page B then starts, the flag resets, and false is
                // reported when B finishes.
                presenter.onPageFinished(loadFailed);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Resets the bar to 0 and shows it again for each new page; hideProgress is left
                // to the presenter.
                mWebPageProgressBar.setProgress(0);
                mWebPageProgressBar.setVisibility(View.VISIBLE);
                host.invalidateOptionsMenu();
                loadFailed = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                android.util.Log.e("PullFundsWeb", "Error code: " + errorCode + "URL: " + failingUrl + "\n Description: " + description);
                // Only records the failure; the presenter learns of it at the next onPageFinished.
                loadFailed = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                presenter.onUrlLoading(url);
                // The presenter sees each URL, and returning false lets the WebView load it
                // itself.
                return false;
            }
        });

        // Zero-rating stays off for this WebView until onDestroy turns it back on.
        FreenetSdk.getInstance().deactivateWebViewZeroRating(mWebView);

        // Without arguments pullFunds stays null and no request is sent.
        if (b != null) {
            pullFunds = getArguments().getParcelable("pullFunds");
            presenter.executePullFunds(pullFunds, ViewUtils.getDeviceInfo(getActivity()));
        }
    }

    /**
     * Calls the fragment makes on its activity: invalidateOptionsMenu on every page start, and one
     * of the two receipt methods when the request ends.
     */
    public interface PullFundsHost extends BaseView {
        void invalidateOptionsMenu();
        void showBankPullFundsReceipt(ExecutePullFunds funds);
        void showBankPullFundsReceiptAlt(ExecutePullFunds funds);
        void popBankPullFundsFragment();
    }
}
