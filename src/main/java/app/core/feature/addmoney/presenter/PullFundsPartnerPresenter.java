package app.core.feature.addmoney.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.addmoney.view.contract.PullFundsPartnerView;

/** Checks the amount to pull from the bank and has the backend create the pull. */
public interface PullFundsPartnerPresenter extends ViewAttachablePresenter<PullFundsPartnerView> {

    void loadPartner();

    void onContinueClicked();
}
