/*
 * Drives a side drawer menu whose header shows the account name and number, whose Talk and Bank
 * Transfer rows can be shown or hidden, and whose header has a light and a dark style. onCreate
 * casts the host activity to NegosyoDrawerNavigator, builds a presenter from the app component's
 * repositories and attaches this fragment as its view. onViewCreated starts the presenter and
 * onDestroy detaches it. Menu taps reach onDrawerMenuClick, which for most rows records an
 * analytics tap and then either calls the navigator or checks account state through the
 * presenter's session repository. Most view methods here simply forward to the navigator, so the
 * host activity carries most of the visible behavior.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.data.model.Account;
import app.core.data.model.AccountData;
import app.core.data.model.AccountDetails;
import app.core.data.model.FeatureConfig;
import app.core.data.model.FeatureStatus;
import core.app.di.component.AppComponent;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.shared.support.AppUtils;
import app.core.ui.mvp.presenter.dashboard.NegosyoDrawerPresenter;
import app.core.ui.mvp.view.dashboard.NegosyoDrawerView;
import core.app.common.util.Preconditions;
import e.f.c.a.ImageLoader;
import e.o.a.a;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class NegosyoDrawerFragment extends BaseFragment implements NegosyoDrawerView {

    /**
     * Filled in by NegosyoDrawerFragment_ViewBinding, whose unbind sets these widget fields back
     * to null.
     */
    @BindView(R.id.image_view_negosyo_drawer_photo)
    public ImageView mImageViewPhoto;
    @BindView(R.id.text_view_negosyo_drawer_name)
    public TextView mTextViewName;
    @BindView(R.id.text_view_negosyo_drawer_number)
    public TextView mTextViewNumber;
    @BindView(R.id.text_view_menu_talk)
    public TextView mTextViewTalk;
    @BindView(R.id.text_view_menu_bank_transfer)
    public TextView mTextViewBankTransfer;

    /**
     * Built by hand in onCreate rather than injected, and used from then until onDestroy.
     */
    public NegosyoDrawerPresenter presenter;
    /**
     * The hosting activity itself, reached through a cast; any view method that forwards here
     * needs the fragment to have passed onCreate.
     */
    public NegosyoDrawerNavigator navigator;

    @Override
    public void setName(String name) {
        mTextViewName.setText(name);
    }

    @Override
    public void setNumber(String number) {
        mTextViewNumber.setText(number);
    }

    @Override
    public void showTalk() {
        mTextViewTalk.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTalk() {
        mTextViewTalk.setVisibility(View.GONE);
    }

    @Override
    public void showBankTransfer() {
        mTextViewBankTransfer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBankTransfer() {
        mTextViewBankTransfer.setVisibility(View.GONE);
    }

    /**
     * Each theme method sets both text colors and the photo background, so applying one fully
     * replaces the other.
     */
    @Override
    public void applyLightTheme() {
        mTextViewName.setTextColor(Color.WHITE);
        mTextViewNumber.setTextColor(Color.WHITE);

        mImageViewPhoto.setBackground(getResources().getDrawable(R.drawable.bg_negosyo_photo_light));
    }

    @Override
    public void applyDarkTheme() {
        // Resolves the color through the activity, so this needs the fragment to be attached.
        mTextViewName.setTextColor(ContextCompat.getColor(getActivity(), R.color.negosyo_drawer_text_dark));
        mTextViewNumber.setTextColor(ContextCompat.getColor(getActivity(), R.color.negosyo_drawer_text_dark));

        mImageViewPhoto.setBackground(getResources().getDrawable(R.drawable.bg_negosyo_photo_dark));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The host activity must implement NegosyoDrawerNavigator, or this cast throws
        // ClassCastException before the presenter is built.
        navigator = (NegosyoDrawerNavigator) getActivity();

        // The UI component is cast to its implementation class to reach the app component's
        // providers and repository getters.
        AppComponent.UiComponentImpl component =
                (AppComponent.UiComponentImpl) ComponentProvider.getInstance().getUiComponent();
        // analyticsTracker is not declared in this class, so it is an inherited field; it must be
        // set before any menu tap tries to track an event.
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // The presenter receives, in this order, the profile, preference and account repositories
        // around the message helper, then the app config.
        NegosyoDrawerPresenter presenter = new NegosyoDrawerPresenter(
                AppComponent.getProfileRepository(component.appComponent),
                AppComponent.getPreferenceRepository(component.appComponent),
                component.appComponent.getMessageHelper(),
                AppComponent.getAccountRepository(component.appComponent),
                component.appComponent.appConfigProvider.get()
        );
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenter;
        // The view is attached here, but start waits for onViewCreated, after the layout has been
        // inflated, because the view methods write to bound widgets.
        this.presenter.attachView(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_negosyo_drawer, container, false);
    }

    @Override
    public void onDestroy() {
        // Detaching before super.onDestroy keeps the presenter from calling back into a fragment
        // that is being torn down.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * One handler serves all thirteen rows, and the binding class wires the same thirteen ids to
     * it; an id added here also needs a listener there.
     */
    @OnClick({
            R.id.layout_menu_dashboard,
            R.id.text_view_menu_pay_bills,
            R.id.text_view_menu_my_cards,
            R.id.text_view_menu_scan,
            R.id.text_view_menu_add_funds,
            R.id.text_view_menu_top_up,
            R.id.text_view_menu_settings,
            R.id.text_view_menu_help,
            R.id.text_view_menu_signout,
            R.id.text_view_menu_promos,
            R.id.text_view_menu_limited,
            R.id.text_view_menu_talk,
            R.id.text_view_menu_bank_transfer
    })
    public void onDrawerMenuClick(View view) {
        // Shared by every analytics event built below; the dashboard and limited rows record no
        // event.
        AnalyticsEvent.EventAction action = AnalyticsEvent.EventAction.TAP;
        AnalyticsEvent.EventSource source = AnalyticsEvent.EventSource.NEGOSYO_MENU;

        switch (view.getId()) {
            case R.id.layout_menu_dashboard:
                navigator.openDashboard();
                break;
            case R.id.text_view_menu_promos: {
                // Each tracked branch builds a fresh event, marks it as user initiated and gives
                // it its own label, then sends it before taking its action.
                AnalyticsEvent event = AnalyticsEvent.create(source);
                event.action = action;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.PROMO);
                analyticsTracker.track(getActivity(), event);
                navigator.openPromos();
                break;
            }
            case R.id.text_view_menu_my_cards: {
                AnalyticsEvent event = AnalyticsEvent.create(source);
                event.action = action;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.MY_CARDS);
                analyticsTracker.track(getActivity(), event);
                navigator.openMyCards();
                break;
            }
            case R.id.text_view_menu_pay_bills: {
                AnalyticsEvent event = AnalyticsEvent.create(source);
                event.action = action;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.PAY_BILLS);
                analyticsTracker.track(getActivity(), event);
                // The pay bills flag is reached by casting the account to AccountData, its details
                // to AccountDetails and its features to FeatureConfig; all three casts must hold.
                Account account = presenter.sessionRepository.getAccount();
                if (((FeatureConfig) ((AccountDetails) ((AccountData) account).details).features).payBills.isEnabled()) {
                    presenter.getView().showBillsPrompt();
                } else {
                    // When the feature is off, the dialog pairs the title from resources with the
                    // message carried in the payBills FeatureStatus.
                    String title = presenter.getView().getBillsTitle();
                    String message = ((FeatureStatus) ((FeatureConfig) ((AccountDetails) ((AccountData)
                            presenter.sessionRepository.getAccount()).details).features).payBills).message;
                    presenter.getView().showBillsDialog(title, message);
                }
                break;
            }
            case R.id.text_view_menu_scan: {
                AnalyticsEvent event = AnalyticsEvent.create(source);
                event.action = action;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.SCAN);
                analyticsTracker.track(getActivity(), event);
                // Without camera permission the tap only shows the denied notice, and no
                // subscription is made.
                if (!presenter.getView().hasCameraPermission()) {
                    presenter.getView().showCameraPermissionDenied();
                } else {
                    // The camera is allowed: its grant state goes to the presenter, which opens the scanner
                    presenter.addDisposables(presenter.getView().getPermissionResults().observeOn(AndroidSchedulers.mainThread())
                            .subscribe(permission -> presenter.onPermissionResult(permission)));
                }
                break;
            }
            case R.id.text_view_menu_top_up: {
                AnalyticsEvent event = AnalyticsEvent.create(source);
                event.action = action;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.TOP_UP);
                analyticsTracker.track(getActivity(), event);
                navigator.openTopUp();
                break;
            }
            case R.id.text_view_menu_add_funds: {
                AnalyticsEvent event = AnalyticsEvent.create(source);
                event.action = action;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.ADD_FUNDS);
                analyticsTracker.track(getActivity(), event);
                navigator.openAddFunds();
                break;
            }
            case R.id.text_view_menu_bank_transfer: {
                AnalyticsEvent event = AnalyticsEvent.create(source);
                event.action = action;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.BANK_TRANSFER);
                analyticsTracker.track(getActivity(), event);
                // A locked account gets the unavailable notice; otherwise the dialog shows the
                // title from resources with the message from the bankTransfer FeatureStatus.
                if (presenter.sessionRepository.getAccount().isBankTransferLocked()) {
                    presenter.getView().showBankTransferUnavailable();
                } else {
                    String title = presenter.getView().getBankTransferTitle();
                    String message = ((FeatureStatus) ((FeatureConfig) ((AccountDetails) ((AccountData)
                            presenter.sessionRepository.getAccount()).details).features).bankTransfer).message;
                    presenter.getView().showBankTransferDialog(title, message);
                }
                break;
            }
            case R.id.text_view_menu_settings: {
                AnalyticsEvent event = AnalyticsEvent.create(source);
                event.action = action;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.SETTINGS);
                analyticsTracker.track(getActivity(), event);
                navigator.openSettings();
                break;
            }
            case R.id.text_view_menu_help: {
                AnalyticsEvent event = AnalyticsEvent.create(source);
                event.action = action;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.HELP);
                analyticsTracker.track(getActivity(), event);
                // With the help center enabled, the URL is built from the customer id, mobile
                // number and device id; otherwise a fixed fallback address is opened.
                String url = presenter.sessionRepository.getAccount().isHelpCenterEnabled()
                        ? AppUtils.buildHelpUrl(presenter.sessionRepository.getCustomerId(),
                                presenter.sessionRepository.getMobileNumber(), presenter.appConfig.getDeviceId())
                        : "https://help.example/s/";
                presenter.getView().openUrl(url);
                break;
            }
            case R.id.text_view_menu_signout: {
                AnalyticsEvent event = AnalyticsEvent.create(source);
                event.action = action;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.SIGN_OUT);
                analyticsTracker.track(getActivity(), event);
                // showLoading only closes the drawer here, so the menu is gone while the sign-out
                // request runs.
                presenter.getView().showLoading();
                // A session the backend no longer has is as good as ended.
                presenter.addDisposables(presenter.authRepository.signOut().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(() -> presenter.onSignOutComplete()).onErrorComplete().subscribe());
                break;
            }
            // Only an account status exactly equal to LIMITED shows the notice and marks it as
            // shown; any other status makes this tap do nothing.
            case R.id.text_view_menu_limited:
                if (presenter.sessionRepository.getAccountStatus().equals("LIMITED")) {
                    presenter.getView().showLimitedAccount();
                    presenter.sessionRepository.setLimitedNoticeShown(true);
                }
                break;
            case R.id.text_view_menu_talk: {
                AnalyticsEvent event = AnalyticsEvent.create(source);
                event.action = action;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.SEND_US_MESSAGE);
                analyticsTracker.track(getActivity(), event);
                navigator.openMessages();
                break;
            }
        }
    }

    @Override
    public void refresh() {
        // Forwarded unchanged so the host activity decides what refreshing means.
        navigator.refresh();
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        // Starts the presenter after super.onViewCreated, once the inflated view exists.
        presenter.start();
    }

    @Override
    public Observable<a> getPermissionResults() {
        // Permission results come from the activity, and the scan branch subscribes to them on the
        // main thread.
        return ImageLoader.activityEvents(getActivity());
    }

    @Override
    public boolean hasCameraPermission() {
        // Checks the CAMERA permission against the host activity, so the fragment must be
        // attached.
        return ImageLoader.hasPermission(getActivity(), Manifest.permission.CAMERA);
    }

    /**
     * This and the following show and open methods forward unchanged to the navigator, so their
     * behavior lives in the host activity.
     */
    @Override
    public void openUrl(String url) {
        navigator.openUrl(url);
    }

    @Override
    public void showBankTransferDialog(String title, String helpText) {
        navigator.showBankTransferDialog(title, helpText);
    }

    @Override
    public void showBankTransferUnavailable() {
        navigator.showBankTransferUnavailable();
    }

    @Override
    public void showBillsDialog(String title, String helpText) {
        navigator.showBillsDialog(title, helpText);
    }

    @Override
    public void showBillsPrompt() {
        navigator.showBillsPrompt();
    }

    @Override
    public void showCameraPermissionDenied() {
        navigator.showCameraPermissionDenied();
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        // Matches the source that onDrawerMenuClick puts on its own events.
        return AnalyticsEvent.EventSource.NEGOSYO_MENU;
    }

    @Override
    public String getBankTransferTitle() {
        // Both title getters read string resources, so they need the fragment to be attached.
        return getString(R.string.negosyo_bank_transfer_title);
    }

    @Override
    public String getBillsTitle() {
        return getString(R.string.negosyo_bills_title);
    }
    @Override
    public void openQrScanner() {
        navigator.openQrScanner();
    }

    @Override
    public void showLoading() {
        // Signing out takes a moment; the menu closes meanwhile.
        ((androidx.drawerlayout.widget.DrawerLayout) getActivity().findViewById(R.id.material_drawer_drawer)).closeDrawers();
    }

    @Override
    public void showLimitedAccount(){
        navigator.showLimitedAccount();
    }

    /**
     * The contract the host activity must fulfil for navigation and dialogs; it extends BaseView.
     */
    public interface NegosyoDrawerNavigator extends BaseView {
        void refresh();
        void openDashboard();
        void openPromos();
        void openMyCards();
        void openTopUp();
        void openAddFunds();
        void openSettings();
        void openMessages();
        void openUrl(String url);
        void openQrScanner();
        void showBillsPrompt();
        void showCameraPermissionDenied();
        void showBankTransferDialog(String title, String helpText);
        void showBankTransferUnavailable();
        void showBillsDialog(String title, String helpText);
        void showLimitedAccount();
    }
}
