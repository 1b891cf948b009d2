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

    @BindView(2131364817)
    public ImageView mImageViewPhoto;
    @BindView(2131364430)
    public TextView mTextViewName;
    @BindView(2131364548)
    public TextView mTextViewNumber;
    @BindView(2131366205)
    public TextView mTextViewTalk;
    @BindView(2131362348)
    public TextView mTextViewBankTransfer;

    public NegosyoDrawerPresenter presenter;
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

    @Override
    public void applyLightTheme() {
        mTextViewName.setTextColor(Color.WHITE);
        mTextViewNumber.setTextColor(Color.WHITE);

        mImageViewPhoto.setBackground(getResources().getDrawable(2131230983));
    }

    @Override
    public void applyDarkTheme() {
        mTextViewName.setTextColor(ContextCompat.getColor(getActivity(), 2131100011));
        mTextViewNumber.setTextColor(ContextCompat.getColor(getActivity(), 2131100011));

        mImageViewPhoto.setBackground(getResources().getDrawable(2131230984));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        navigator = (NegosyoDrawerNavigator) getActivity();

        AppComponent.UiComponentImpl component =
                (AppComponent.UiComponentImpl) ComponentProvider.getInstance().getUiComponent();
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        NegosyoDrawerPresenter presenter = new NegosyoDrawerPresenter(
                AppComponent.getProfileRepository(component.appComponent),
                AppComponent.getPreferenceRepository(component.appComponent),
                component.appComponent.getMessageHelper(),
                AppComponent.getAccountRepository(component.appComponent),
                component.appComponent.appConfigProvider.get()
        );
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenter;
        this.presenter.attachView(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(2131558750, container, false);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @OnClick({
            2131363760,
            2131364688,
            2131364406,
            2131365711,
            2131361995,
            2131366416,
            2131365872,
            2131363749,
            2131365926,
            2131365338,
            2131365315,
            2131366205,
            2131362348
    })
    public void onDrawerMenuClick(View view) {
        AnalyticsEvent.EventAction action = AnalyticsEvent.EventAction.TAP;
        AnalyticsEvent.EventSource source = AnalyticsEvent.EventSource.NEGOSYO_MENU;

        switch (view.getId()) {
            case R.id.layout_menu_dashboard:
                navigator.openDashboard();
                break;
            case R.id.text_view_menu_promos: {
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
                Account account = presenter.sessionRepository.getAccount();
                if (((FeatureConfig) ((AccountDetails) ((AccountData) account).details).features).payBills.isEnabled()) {
                    presenter.getView().showBillsPrompt();
                } else {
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
                presenter.getView().showLoading();
                // A session the backend no longer has is as good as ended.
                presenter.addDisposables(presenter.authRepository.signOut().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(() -> presenter.onSignOutComplete()).onErrorComplete().subscribe());
                break;
            }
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
        navigator.refresh();
    }

    @Override
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle savedInstanceState
    ) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();
    }

    @Override
    public Observable<a> getPermissionResults() {
        return ImageLoader.activityEvents(getActivity());
    }

    @Override
    public boolean hasCameraPermission() {
        return ImageLoader.hasPermission(getActivity(), Manifest.permission.CAMERA);
    }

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
        return AnalyticsEvent.EventSource.NEGOSYO_MENU;
    }

    @Override
    public String getBankTransferTitle() {
        return getString(2131952115);
    }

    @Override
    public String getBillsTitle() {
        return getString(2131952586);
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
