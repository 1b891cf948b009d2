package app.core.feature.upgrade.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.StringUtils;
import app.core.feature.upgrade.presenter.BenefitsPresenter;
import app.core.feature.upgrade.view.contract.BenefitsView;

/** Notes, once, that the benefits screen was opened from a deep link. */
public class BenefitsPresenterImpl extends BasePresenter<BenefitsView> implements BenefitsPresenter {

    @Override
    public void attachView(BenefitsView view) {
        super.attachView(view);
        // The screen attaches itself once, when it is made: the only time the link is still on the intent.
        String deepLink = view.getDeepLinkUrl();
        if (!StringUtils.isEmpty(deepLink)) {
            view.markOpenedFromDeepLink(deepLink);
        }
    }
}
