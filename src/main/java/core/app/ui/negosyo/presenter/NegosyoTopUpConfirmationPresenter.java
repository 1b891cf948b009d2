/*
 * Contract for the top-up confirmation step: it receives the looked-up transaction to show, then
 * sends it when asked.
 */
package core.app.ui.negosyo.presenter;

import com.ixmemex.domain.model.NegosyoTopUpTransaction;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.ui.negosyo.view.contract.NegosyoTopUpConfirmationView;

/** The top-up confirmation's presenter. */
public interface NegosyoTopUpConfirmationPresenter extends ViewAttachablePresenter<NegosyoTopUpConfirmationView> {

    void setTopUpTransaction(NegosyoTopUpTransaction transaction);

    void sendTopUp();
}
