package core.app.feature.login.view.contract;

/**
 * The landing fragment as its presenter drives it.
 */
public interface LandingView {

    void showLanding();

    void closeLanding();

    void finishLanding();

    void dismissIntro();
}
