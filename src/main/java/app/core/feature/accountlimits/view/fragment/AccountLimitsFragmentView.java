package app.core.feature.accountlimits.view.fragment;

import app.core.domain.model.AccountLimit;

/**
 * The limit tabs as their presenter drives them: the pages of limits, the add-money prompt of an
 * account with no fund source, or the error with its retry.
 */
public interface AccountLimitsFragmentView {

    void updateLimits(AccountLimit accountLimit);

    void showViewPager();

    void hideViewPager();

    /** The error and its retry, in place of the limits. */
    void showError();

    void hideErrorGroup();

    /** The account has nothing to pay from: the prompt to add money. */
    void showNoFundSourceGroup();

    void hideNoFundSourceGroup();

    /** The link the screen was opened with, or null. */
    String getDeepLinkUrl();

    /** Marks the screen as opened from a link and drops the link, so it is handled once. */
    void handleDeepLink(String deepLinkUrl);
}
