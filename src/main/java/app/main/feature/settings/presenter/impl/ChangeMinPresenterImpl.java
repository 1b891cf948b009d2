package app.main.feature.settings.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.model.UserProfile;
import app.core.domain.repository.UserRepository;
import app.main.feature.settings.presenter.ChangeMinPresenter;
import app.main.feature.settings.view.fragment.ChangeMinView;

/**
 * Shows the signed-in number, formatted as +63 9XX XXX XXXX; a change starts from there.
 */
public class ChangeMinPresenterImpl extends BasePresenter<ChangeMinView> implements ChangeMinPresenter {

    public final AppConfig appConfig;
    public final UserRepository userRepository;

    public ChangeMinPresenterImpl(AppConfig appConfig, UserRepository userRepository) {
        this.appConfig = appConfig;
        this.userRepository = userRepository;
    }

    @Override
    public void start() {
        UserProfile profile = userRepository.getUserProfile();
        if (profile == null) {
            // Signed out under this screen: there is no number to change.
            view.navigateBack();
            return;
        }
        String number = profile.mobileNumber;
        view.showCurrentMobileNumber(number.matches("09\\d{9}")
                ? "+63 " + number.substring(1, 4) + " " + number.substring(4, 7) + " " + number.substring(7)
                : number);
    }

    @Override
    public void onChangeMobileSelected() {
        view.navigateToSettings();
    }
}
