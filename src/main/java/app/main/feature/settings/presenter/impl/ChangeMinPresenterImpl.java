/*
 * Shows the number as a read-only label and decides where "change number" leads. start reads the
 * profile synchronously. onChangeMobileSelected fetches settings off the main thread and picks the
 * next screen from the verified flag.
 */
package app.main.feature.settings.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.data.repository.SettingsRepository;
import app.core.domain.model.UserProfile;
import app.core.domain.repository.UserRepository;
import app.main.feature.settings.presenter.ChangeMinPresenter;
import app.main.feature.settings.view.fragment.ChangeMinView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Shows the signed-in number, formatted as +63 9XX XXX XXXX; a change starts from there, for
 * upgraded accounts (the others get the upgrade prompt).
 */
public class ChangeMinPresenterImpl extends BasePresenter<ChangeMinView> implements ChangeMinPresenter {

    public final AppConfig appConfig;
    public final UserRepository userRepository;
    public final SettingsRepository settingsRepository;

    public ChangeMinPresenterImpl(AppConfig appConfig, UserRepository userRepository,
            SettingsRepository settingsRepository) {
        this.appConfig = appConfig;
        this.userRepository = userRepository;
        this.settingsRepository = settingsRepository;
    }

    @Override
    public void start() {
        UserProfile profile = userRepository.getUserProfile();
        // No profile means no number to show, so the screen leaves instead of rendering.
        if (profile == null) {
            // Signed out under this screen: there is no number to change.
            view.navigateBack();
            return;
        }
        String number = profile.mobileNumber;
        // A local number such as "09171234567" becomes "+63 917 123 4567": the leading 0 is
        // dropped and the rest is grouped 3-3-4. Any other format is shown unchanged.
        view.showCurrentMobileNumber(number.matches("09\\d{9}")
                ? "+63 " + number.substring(1, 4) + " " + number.substring(4, 7) + " " + number.substring(7)
                : number);
    }

    @Override
    public void onChangeMobileSelected() {
        // The request is held in the presenter's disposables, so detaching can cancel it.
        addDisposables(settingsRepository.getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    // The view may have been detached while settings loaded, so nothing is shown
                    // then.
                    if (view == null) {
                        return;
                    }
                    if (settings.verified) {
                        view.navigateToSettings();
                    } else {
                        view.showUpgrade();
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(IxmeMexError.from(throwable));
                    }
                }));
    }
}
