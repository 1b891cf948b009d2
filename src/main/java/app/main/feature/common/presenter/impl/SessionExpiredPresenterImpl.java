package app.main.feature.common.presenter.impl;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.base.mvp.BasePresenter;
import app.main.feature.common.presenter.SessionExpiredPresenter;
import app.main.feature.common.view.activity.SessionExpiredView;

/**
 * Puts up the sign-in-again form, and picks the code out of the SMS that the screen's SMS receiver
 * hands over.
 */
public class SessionExpiredPresenterImpl extends BasePresenter<SessionExpiredView> implements SessionExpiredPresenter {

    /** The backend's codes are six digits; the SMS has other text around the code. */
    private static final Pattern CODE = Pattern.compile("\\b(\\d{6})\\b");

    @Override
    public void start() {
        view.showSessionExpiredFragment();
    }

    @Override
    public String processToken(String message) {
        Matcher matcher = CODE.matcher(message != null ? message : "");
        return matcher.find() ? matcher.group(1) : null;
    }
}
