package app.main.feature.common.presenter.impl;

import com.ixmemex.data.api.model.SettingsResponse;
import com.ixmemex.domain.model.Consent;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.base.mvp.BasePresenter;
import app.core.data.repository.SettingsRepository;
import app.core.feature.login.presenter.impl.RegistrationPresenterImpl;
import app.main.feature.common.presenter.SessionExpiredPresenter;
import app.main.feature.common.view.activity.SessionExpiredView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Puts up the sign-in-again form, and picks the code out of the SMS that the screen's SMS receiver
 * hands over. Once the user is signed in again, an account that never answered the data privacy
 * consents (those a registration asks) answers them before the screen closes.
 */
public class SessionExpiredPresenterImpl extends BasePresenter<SessionExpiredView> implements SessionExpiredPresenter {

    /** The backend's codes are six digits; the SMS has other text around the code. */
    private static final Pattern CODE = Pattern.compile("\\b(\\d{6})\\b");

    public final SettingsRepository settingsRepository;

    public SessionExpiredPresenterImpl(SettingsRepository settingsRepository) {
        this.settingsRepository = settingsRepository;
    }

    @Override
    public void start() {
        view.showSessionExpiredFragment();
    }

    @Override
    public String processToken(String message) {
        Matcher matcher = CODE.matcher(message != null ? message : "");
        return matcher.find() ? matcher.group(1) : null;
    }

    @Override
    public void onAuthenticated() {
        askMissingConsents(settingsRepository.getSettings());
    }

    @Override
    public void onConsentsChosen(Map<String, Boolean> answers) {
        List<Consent> consents = new ArrayList<>();
        for (Map.Entry<String, Boolean> answer : answers.entrySet()) {
            consents.add(new Consent(answer.getKey(), Boolean.TRUE.equals(answer.getValue())));
        }
        askMissingConsents(settingsRepository.saveConsents(consents));
    }

    /** Once the backend answers with the settings: the consents they lack are asked; with none, the screen closes. */
    private void askMissingConsents(Single<SettingsResponse> request) {
        addDisposables(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> {
                    if (view == null) {
                        return;
                    }
                    Set<String> answered = new HashSet<>();
                    for (Consent consent : SettingsRepository.toConsents(settings)) {
                        answered.add(consent.name);
                    }
                    List<Consent> missing = new ArrayList<>();
                    for (Consent consent : RegistrationPresenterImpl.requestedConsents()) {
                        if (!answered.contains(consent.name)) {
                            missing.add(consent);
                        }
                    }
                    if (missing.isEmpty()) {
                        view.closeScreen();
                    } else {
                        view.showDataPrivacyDialog(missing);
                    }
                }, throwable -> {
                    if (view != null) {
                        view.showError(null, IxmeMexError.from(throwable));
                    }
                }));
    }
}
