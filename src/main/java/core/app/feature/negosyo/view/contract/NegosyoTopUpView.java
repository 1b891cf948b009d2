package core.app.feature.negosyo.view.contract;

/** The top-up by code screen's host: the code form, or the screen saying the service is unavailable. */
public interface NegosyoTopUpView {

    void showTopUpForm();

    void showInitialScreen();

    void showServiceUnavailable(String subtitle);
}
