package app.core.feature.accountlimits.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.accountlimits.view.fragment.AccountLimitsFragmentView;

public interface AccountLimitsFragmentPresenter extends ViewAttachablePresenter<AccountLimitsFragmentView> {

    void start();

    /** Asks the backend for the limits again: on open, on retry and on pull to refresh. */
    void getAccountLimits();

    /** The app's product, as analytics and the pages tell it. */
    String getProductType();
}
