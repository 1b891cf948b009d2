package app.core.feature.accountlimits.view.activity;

/**
 * The account limits activity as its presenter drives it.
 */
public interface AccountLimitsView {

    /** The explainer the user reads before the limits. */
    void showInterstitial();
}
