/*
 * Presenter contract for the received-money success view; setTransaction hands it the
 * WesternUnionTransaction whose details it shows.
 */
package core.app.feature.addmoney.presenter;

import com.ixmemex.domain.model.WesternUnionTransaction;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.addmoney.view.dialog.ReceiveMoneySuccessView;

public interface ReceiveMoneySuccessPresenter extends ViewAttachablePresenter<ReceiveMoneySuccessView> {

    void setTransaction(WesternUnionTransaction transaction);
}
