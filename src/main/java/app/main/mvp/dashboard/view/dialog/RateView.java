package app.main.mvp.dashboard.view.dialog;

/**
 * The rate-the-app dialog as its presenter drives it.
 */
public interface RateView {

    /** Opens the app's page in the store, where the user rates it. */
    void rateApp();

    /** Closes the dialog. */
    void dismiss();
}
