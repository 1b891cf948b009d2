/*
 * Fills the receipt of a sent top-up from its transaction.
 */
package core.app.presentation.negosyo.presenter;

import com.ixmemex.domain.model.NegosyoTopUpTransaction;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.presentation.negosyo.view.dialog.NegosyoTopUpSuccessView;

/** The sent top-up's receipt presenter. */
public interface NegosyoTopUpSuccessPresenter extends ViewAttachablePresenter<NegosyoTopUpSuccessView> {

    /**
     * Takes the whole transaction the receipt is built from.
     */
    void setUpTransaction(NegosyoTopUpTransaction transaction);
}
