package app.core.ui.onlinepayment.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.onlinepayment.view.activity.OnlinePaymentRouter;

/** Picks the partner list the online payment host shows for a category. */
public interface OnlinePaymentV2Presenter extends ViewAttachablePresenter<OnlinePaymentRouter> {

    void loadCategory(String category);
}
