package app.core.feature.onlinepayment.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.data.model.PartnerItem;
import app.core.feature.onlinepayment.view.fragment.OnlinePaymentView;

/** Loads the partner merchants of a category page by page. */
public interface OnlinePaymentPresenter extends ViewAttachablePresenter<OnlinePaymentView> {

    void loadPartners(String category);

    void refreshPartners();

    void loadMore();

    void onPartnerClicked(PartnerItem item);

    void retry();
}
