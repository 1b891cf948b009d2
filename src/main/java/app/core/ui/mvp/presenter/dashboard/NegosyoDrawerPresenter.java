package app.core.ui.mvp.presenter.dashboard;

import android.Manifest;
import android.util.Log;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.data.model.AccountData;
import app.core.data.repository.PreferenceRepository;
import app.core.domain.repository.AccountRepository;
import app.core.domain.repository.MessageHelper;
import app.core.ui.mvp.view.dashboard.NegosyoDrawerView;
import core.app.domain.repository.ProfileRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The agent menu: the agent's name and number, the entries the agent's account allows, the
 * scanner once the camera may be used, and signing out.
 */
public class NegosyoDrawerPresenter extends BasePresenter<NegosyoDrawerView> {

    public final ProfileRepository profileRepository;
    public final PreferenceRepository sessionRepository;
    public final MessageHelper authRepository;
    public final AccountRepository accountRepository;
    public final AppConfig appConfig;

    public NegosyoDrawerPresenter(ProfileRepository profileRepository, PreferenceRepository sessionRepository,
            MessageHelper authRepository, AccountRepository accountRepository, AppConfig appConfig) {
        this.profileRepository = profileRepository;
        this.sessionRepository = sessionRepository;
        this.authRepository = authRepository;
        this.accountRepository = accountRepository;
        this.appConfig = appConfig;
    }

    public NegosyoDrawerView getView() {
        return view;
    }

    /** Fills the menu's header and entries from the agent's account. */
    public void start() {
        addDisposables(sessionRepository.loadAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> {
                    if (view == null) {
                        return;
                    }
                    AccountData agent = (AccountData) account;
                    view.setName(agent.name);
                    view.setNumber(agent.mobileNumber);
                    if (agent.isHelpCenterEnabled()) {
                        view.showTalk();
                    } else {
                        view.hideTalk();
                    }
                    if (agent.details.features.bankTransfer.isEnabled()) {
                        view.showBankTransfer();
                    } else {
                        view.hideBankTransfer();
                    }
                    // A limited account's header is muted.
                    if ("LIMITED".equals(agent.status)) {
                        view.applyDarkTheme();
                    } else {
                        view.applyLightTheme();
                    }
                }, throwable -> Log.w("NegosyoDrawer", "The agent's account could not be fetched", throwable)));
    }

    /** The drawer opened: the account may have changed since. */
    public void onDrawerOpened() {
        start();
    }

    /** The camera's grant state, once asked for the scanner. */
    public void onPermissionResult(e.o.a.a permission) {
        if (!Manifest.permission.CAMERA.equals(permission.name)) {
            return;
        }
        if (permission.granted) {
            view.openQrScanner();
        } else {
            view.showCameraPermissionDenied();
        }
    }

    /** The backend ended the session (or no longer had it): the app starts over. */
    public void onSignOutComplete() {
        accountRepository.otpRepository.session = null;
        if (view != null) {
            view.refresh();
        }
    }
}
