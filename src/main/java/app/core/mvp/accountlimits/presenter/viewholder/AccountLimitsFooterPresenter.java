package app.core.mvp.accountlimits.presenter.viewholder;

import app.core.domain.model.AccountLimitItem;
import app.core.mvp.accountlimits.view.viewholder.AccountLimitsFooterView;

/**
 * Whether the closing row of a limits page offers the upgrade.
 */
public class AccountLimitsFooterPresenter {

    /** The app product whose accounts the upgrade flow serves. */
    public static final String PRODUCT_CONSUMER = "consumer";

    public final AccountLimitsFooterView view;

    public AccountLimitsFooterPresenter(AccountLimitsFooterView view) {
        this.view = view;
    }

    public boolean isUpgradeOffered(AccountLimitItem footer, String productType) {
        return footer.upgradable && PRODUCT_CONSUMER.equals(productType);
    }
}
