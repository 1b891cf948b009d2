package app.core.ui.settings.presenter.impl;

import com.ixmemex.data.api.model.SettingsResponse;
import com.ixmemex.domain.model.Consent;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.SettingsDisplayName;

import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.data.repository.SettingsRepository;
import app.core.domain.repository.MessageHelper;
import app.core.ui.settings.presenter.SettingsPresenter;
import app.core.ui.settings.view.contract.SettingsView;
import core.app.domain.repository.AuthRepository;
import core.app.domain.repository.EkycProfileStore;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The settings home: the settings the backend keeps (lock screen, public name, consents), the
 * app's version and whether Play has a newer one. An ended session goes to the app's error bus,
 * other failures to the screen.
 */
public class SettingsPresenterImpl extends BasePresenter<SettingsView> implements SettingsPresenter {

    public final Subject<IxmeMexError> errorSubject;
    public final AppConfig appConfig;
    public final EkycProfileStore ekycProfileStore;
    public final MessageHelper messageHelper;
    public final AuthRepository authRepository;
    public final SettingsRepository settingsRepository;
    /** The settings last loaded; null until the backend answered. */
    public SettingsResponse settings;
    /** Counts the loads and changes: only the newest one's answer is shown, an older one's may come later. */
    private int loads;
    /** The lock screen state last shown or asked for: a tap asks for the other one. */
    private boolean lockScreen;

    public SettingsPresenterImpl(Subject<IxmeMexError> errorSubject, AppConfig appConfig,
            EkycProfileStore ekycProfileStore, MessageHelper messageHelper, AuthRepository authRepository,
            SettingsRepository settingsRepository) {
        this.errorSubject = errorSubject;
        this.appConfig = appConfig;
        this.ekycProfileStore = ekycProfileStore;
        this.messageHelper = messageHelper;
        this.authRepository = authRepository;
        this.settingsRepository = settingsRepository;
    }

    @Override
    public void initialize() {
        view.showMobileNumberGroup();
        view.showAddMobileNumberMessage();
        view.showSetPublicNameGroup();
        String deepLink = view.getUserId();
        if (deepLink != null) {
            view.handleDeepLink(deepLink);
        }
    }

    @Override
    public void loadSettings() {
        load(settingsRepository.getSettings());
    }

    @Override
    public void refresh() {
        loadSettings();
    }

    private void load(Single<SettingsResponse> request) {
        int load = ++loads;
        addDisposables(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    if (load == loads) {
                        showSettings(settings);
                    }
                }, this::onError));
    }

    private void showSettings(SettingsResponse settings) {
        this.settings = settings;
        lockScreen = settings.lockScreen;
        if (view == null) {
            return;
        }
        if (settings.lockScreen) {
            view.checkLockScreen();
        } else {
            view.uncheckLockScreen();
        }
    }

    private void onError(Throwable throwable) {
        IxmeMexError error = IxmeMexError.from(throwable);
        if ("session_expired".equals(error.code())) {
            errorSubject.onNext(error);
        }
        if (view != null) {
            view.showRequestError(error);
        }
    }

    @Override
    public void getUserConsent() {
        addDisposables(settingsRepository.getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    this.settings = settings;
                    if (view != null) {
                        view.showConsents(SettingsRepository.toConsents(settings));
                    }
                }, this::onError));
    }

    @Override
    public void onConsentsAccepted(List<Consent> consents) {
        load(settingsRepository.saveConsents(consents));
    }

    /**
     * The public name, for upgraded accounts (the others get the upgrade prompt): the guide first
     * while it is hidden, the switch itself once it is shown.
     */
    @Override
    public void onSetPublicNameClicked() {
        addDisposables(settingsRepository.getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    this.settings = settings;
                    if (view == null) {
                        return;
                    }
                    if (!settings.verified) {
                        view.showUpgradeDisplayName();
                        return;
                    }
                    SettingsDisplayName displayName =
                            new SettingsDisplayName(settings.publicName, settings.publicNameVisible);
                    if (settings.publicNameVisible) {
                        view.showDisplayNameEditor(displayName);
                    } else {
                        view.onDisplayNameUpdated(displayName);
                    }
                }, this::onError));
    }

    /** The account's own security setting is its password. */
    @Override
    public void onSecurityClicked() {
        view.showPasswordSettings();
    }

    @Override
    public void toggleLockScreen() {
        boolean enable = !lockScreen;
        if (enable && !view.isDeviceSecure()) {
            // The app can only ask for a screen lock the device has.
            view.uncheckLockScreen();
            view.showSecuritySettingsPrompt();
            return;
        }
        lockScreen = enable;
        load(settingsRepository.setLockScreen(enable));
    }

    /** The answer typed in the confirm dialog: the settings are read again to show what it changed. */
    @Override
    public void submitInput(String input) {
        loadSettings();
    }

    @Override
    public void onUpdateInfoLoaded(boolean updateAvailable, boolean flexibleUpdateSupported, String version) {
        view.setVersionText(version);
        if (updateAvailable && flexibleUpdateSupported) {
            view.showNewUpdateAvailable();
        } else {
            view.hideNewUpdateAvailable();
        }
    }
}
