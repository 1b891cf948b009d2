package app.wallet.feature.settings.view.fragment;

/**
 * A settings screen that handles the back key itself, e.g. to ask before leaving a form.
 */
public interface BackPressListener {

    void onBackPressed();
}
