/*
 * Hosts the 3DS card-verification step of a top-up in a JavaScript-enabled WebView. It reads the
 * ExecutePullFunds from the arguments, asks the presenter to load the page, and shows the URL the
 * presenter hands back through loadUrl. WebView callbacks for progress, page start, page finish,
 * load errors and navigation are forwarded to the presenter. The outcome comes back through the
 * AddMoney3dsView methods onSuccess or onFailure, which record an analytics event and pass
 * pullFunds to the host activity. The loadError flag is shared by the WebView client callbacks:
 * reset on page start, set on error and reported when the page finishes.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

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
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.webkit.WebViewClientCompat;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.ExecutePullFunds;

import app.core.ComponentProvider;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.ViewUtils;
import app.core.feature.addmoney.presenter.AddMoney3dsPresenter;
import app.core.feature.addmoney.presenter.impl.AddMoney3dsPresenterImpl;
import core.app.di.component.AppComponent;
import app.core.feature.addmoney.view.fragment.AddMoney3dsView;

import javax.inject.Inject;

import ph.com.selvarex.freenet.applink.FreenetSdk;

/**
 * Shows the 3DS verification page of a card top-up in a web view.
 */
@SuppressLint("SetJavaScriptEnabled")
public class AddMoney3dsWebFragment extends BaseFragment2
        implements AddMoney3dsView {

  /**
   * Set from getActivity() in onCreate, so the activity must implement AddMoney3dsHost or the cast
   * throws ClassCastException.
   */
  public AddMoney3dsHost host;

  @Inject
  public AddMoney3dsPresenter presenter;

  @BindView(R.id.webView)
  public WebView mWebView;

  @BindView(R.id.webPageProgressBar)
  public ProgressBar mWebPageProgressBar;

  @BindView(R.id.constraintLayout)
  public ConstraintLayout mConstraintLayout;

  /**
   * Read from the "pullFunds" argument in onViewCreated and reused for retries and for both
   * receipt callbacks; it stays null if the fragment has no arguments.
   */
  public ExecutePullFunds pullFunds;
  /**
   * True once onReceivedError fires for the current page; cleared by onPageStarted and handed to
   * the presenter in onPageFinished.
   */
  public boolean loadError;

  /**
   * Contract the hosting activity must meet; invalidateOptionsMenu is called on every page start
   * so the back and forward items are recomputed.
   */
  public interface AddMoney3dsHost extends BaseView {

    void showCardReceipt(ExecutePullFunds pullFunds);

    void showCardReceiptRetry(ExecutePullFunds pullFunds);

    void invalidateOptionsMenu();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    host = (AddMoney3dsHost) getActivity();

    AppComponent.AddMoneyComponentImpl component = ComponentProvider.getInstance().getAddMoneyComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    // Built by hand from the app config provider, and it must be attached before
    // shouldShowOptionsMenu is queried below.
    presenter = new AddMoney3dsPresenterImpl(component.appComponent.appConfigProvider.get());

    presenter.attachView(this);

    // The menu is registered only when the presenter allows it, so otherwise onCreateOptionsMenu
    // and the back/forward/refresh handling are never reached.
    if (presenter.shouldShowOptionsMenu()) {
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
    // Stops loading and detaches the presenter, then re-activates zero rating on the WebView,
    // undoing the deactivation at the end of onViewCreated.
    mWebView.stopLoading();
    presenter.detachView();
    FreenetSdk.getInstance().activateWebViewZeroRating(mWebView);
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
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
  public void onPrepareOptionsMenu(@NonNull Menu menu) {
    super.onPrepareOptionsMenu(menu);

    final MenuItem back = menu.findItem(R.id.menu_item_back);
    final MenuItem forward = menu.findItem(R.id.menu_item_forward);

    // findItem returns null when an item is not in the inflated menu, hence the checks;
    // unavailable items are disabled and dimmed to alpha 100 of 255 rather than hidden.
    if (null != back) {
      back.setEnabled(mWebView.canGoBack());
      back.getIcon().setAlpha(mWebView.canGoBack() ? 255 : 100);
    }

    if (null != forward) {
      forward.setEnabled(mWebView.canGoForward());
      forward.getIcon().setAlpha(mWebView.canGoForward() ? 255 : 100);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    host.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    showContentView();

    mWebView.getSettings().setJavaScriptEnabled(true);

    // Push the content below the action bar
    int actionBarHeight = 0;
    TypedValue typedValue = new TypedValue();
    // If the theme does not define actionBarSize the top margin stays 0; otherwise the dimension
    // is converted to pixels with the display metrics, e.g. 56dp at density 3.0 gives 168px.
    if (getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
      actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data,
          getResources().getDisplayMetrics());
    }

    ViewGroup.MarginLayoutParams clparams =
        (ViewGroup.MarginLayoutParams) mConstraintLayout.getLayoutParams();
    // Only the top margin is replaced; left, right and bottom keep their layout values. The cast
    // assumes the parent supplies MarginLayoutParams.
    clparams.setMargins(clparams.leftMargin, actionBarHeight, clparams.rightMargin,
        clparams.bottomMargin);
    mConstraintLayout.setLayoutParams(clparams);

    // Without arguments no page load is requested and pullFunds stays null.
    if (null != getArguments()) {
      pullFunds = getArguments().getParcelable("pullFunds");

      presenter.loadPage(pullFunds, ViewUtils.getDeviceInfo(getActivity()));
    }

    mWebView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // WebChromeClient reports progress from 0 to 100; setLoadProgress is the view method that
        // writes such a value into the progress bar.
        presenter.onProgressChange(newProgress);
      }
    });

    mWebView.setWebViewClient(new WebViewClientCompat() {
      @Override
      public void onPageFinished(WebView view, String url) {
        // Tells the presenter whether any load error was recorded since this page started.
        presenter.onPageLoaded(loadError);

        super.onPageFinished(view, url);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // Each new page shows the bar from 0, and invalidating the menu re-runs
        // onPrepareOptionsMenu so back and forward match the new history.
        mWebPageProgressBar.setVisibility(View.VISIBLE);
        mWebPageProgressBar.setProgress(0);
        host.invalidateOptionsMenu();

        loadError = false;
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description,
                                  String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);

        android.util.Log.e("AddMoney3dsWeb", "Error code: " + errorCode + "URL: " + failingUrl + "\n Description: " + description);

        loadError = true;
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // map to presenter
        presenter.onUrlOverride(url);
        // Returning false lets the WebView load the URL itself; the presenter only observes it.
        return false;
      }
    });

    // Zero rating is switched off for this WebView while the fragment lives and switched back on
    // in onDestroy.
    FreenetSdk.getInstance().deactivateWebViewZeroRating(mWebView);
  }

  /**
   * The three layout factories give the base fragment its content, error and loading views;
   * showContentView in onViewCreated selects the content one.
   */
  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_add_money_3ds, container, false);
  }

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_webview_error, container, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_webview_empty, container, false);
  }

  /**
   * Both outcome callbacks record a user-initiated event labelled VIA_CARD_3DS, differing only in
   * SUCCESS versus FAILURE, then pass the same pullFunds to the host's receipt or retry screen.
   */
  @Override
  public void onSuccess() {
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.SUCCESS;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.VIA_CARD_3DS);
    trackEvent(event);

    host.showCardReceipt(pullFunds);
  }

  @Override
  public void onFailure() {
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = AnalyticsEvent.EventAction.FAILURE;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.VIA_CARD_3DS);
    trackEvent(event);

    host.showCardReceiptRetry(pullFunds);
  }

  @Override
  public void showNetworkError() {
    // Both error messages offer an action that dismisses the message and repeats loadPage with the
    // stored pullFunds and freshly read device info.
    showActionMessage(100, "", view -> {
      dismissActionMessage();

      presenter.loadPage(pullFunds, ViewUtils.getDeviceInfo(getActivity()));
    });
  }

  @Override
  public void showServerError() {
    showActionMessage(200, "", view -> {
      dismissActionMessage();

      presenter.loadPage(pullFunds, ViewUtils.getDeviceInfo(getActivity()));
    });
  }

  @Override
  public void loadUrl(String url) {
    mWebView.loadUrl(url);
  }

  @Override
  public void setLoadProgress(int progress) {
    mWebPageProgressBar.setProgress(progress);
  }

  @Override
  public void showProgress() {
    // showProgress and hideProgress only toggle visibility; the value itself comes from
    // setLoadProgress and from onPageStarted.
    mWebPageProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideProgress() {
    mWebPageProgressBar.setVisibility(View.GONE);
  }
}
