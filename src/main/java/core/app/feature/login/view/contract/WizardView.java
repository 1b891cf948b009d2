package core.app.feature.login.view.contract;

/**
 * The wizard fragment as its presenter drives it: which of its buttons show on the current page.
 */
public interface WizardView {

    void showPreviousButton();

    void hidePreviousButton();

    void showSkipButton();

    void hideSkipButton();

    void showNextButton();

    void hideNextButton();

    void showGetStartedButton();

    void hideGetStartedButton();
}
