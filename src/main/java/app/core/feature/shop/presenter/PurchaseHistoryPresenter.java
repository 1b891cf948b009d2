package app.core.feature.shop.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.shop.view.contract.PurchaseHistoryView;

/** The shop history's tabs: opens at the tab the intent asked for. */
public interface PurchaseHistoryPresenter extends ViewAttachablePresenter<PurchaseHistoryView> {

    void setStatus(String status);
}
