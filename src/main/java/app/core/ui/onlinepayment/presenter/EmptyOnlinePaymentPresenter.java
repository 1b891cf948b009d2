/*
 * The empty online payment screen's presenter contract: checkMerchants leads the user to partner
 * merchants.
 */
package app.core.ui.onlinepayment.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.onlinepayment.view.fragment.EmptyOnlinePaymentView;

public interface EmptyOnlinePaymentPresenter extends ViewAttachablePresenter<EmptyOnlinePaymentView> {

    void checkMerchants();
}
