package app.core.ui.onlinepayment.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.data.model.PartnerItem;
import app.core.ui.onlinepayment.view.fragment.PartnerView;

/** Loads the partner merchants of a category into one grid. */
public interface OnlinePaymentPresenter extends ViewAttachablePresenter<PartnerView> {

    void loadPartners(String category);

    void selectPartner(PartnerItem partner);

    void retry();
}
