package app.core.feature.accountlimits.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.domain.model.AccountLimit;
import app.core.feature.accountlimits.view.fragment.AccountLimitsPageView;

public interface AccountLimitsPagePresenter extends ViewAttachablePresenter<AccountLimitsPageView> {

    /** The page's view exists: it shows the period's limits once they are known. */
    void loadLimits(String mode);

    /** New limits from the backend, for the page of {@code mode}. */
    void updateLimits(AccountLimit accountLimit, String mode);

    void onUpgradeClicked();

    String getProductType();
}
