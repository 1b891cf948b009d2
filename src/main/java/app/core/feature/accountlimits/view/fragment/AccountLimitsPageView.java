package app.core.feature.accountlimits.view.fragment;

import java.util.List;

import app.core.domain.model.AccountLimitItem;

/**
 * One page of limits, for one period, as its presenter drives it.
 */
public interface AccountLimitsPageView {

    /**
     * The page's upgrade: the page hands it to its host through the listener's onShowLoading, and
     * the host starts the upgrade flow.
     */
    void showLoading();

    /** The period's rows, the closing row last. */
    void showLimits(List<AccountLimitItem> limits);
}
