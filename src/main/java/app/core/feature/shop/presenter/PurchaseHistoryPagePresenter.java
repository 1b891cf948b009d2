package app.core.feature.shop.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.shop.view.contract.PurchaseHistoryPageView;

/** One tab of the shop history: its purchases, a page at a time. */
public interface PurchaseHistoryPagePresenter extends ViewAttachablePresenter<PurchaseHistoryPageView> {

    void setStatus(String status);

    void refresh();

    void loadMore();
}
