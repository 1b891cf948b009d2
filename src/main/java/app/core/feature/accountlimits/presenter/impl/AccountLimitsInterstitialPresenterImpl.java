package app.core.feature.accountlimits.presenter.impl;

import androidx.fragment.app.Fragment;

import app.core.base.mvp.BasePresenter;
import app.core.feature.accountlimits.presenter.AccountLimitsInterstitialPresenter;

/**
 * The explainer before the limits: its text is fixed in its layout and its one button goes to the
 * host, so there is nothing to present.
 */
public class AccountLimitsInterstitialPresenterImpl extends BasePresenter<Fragment>
        implements AccountLimitsInterstitialPresenter {
}
