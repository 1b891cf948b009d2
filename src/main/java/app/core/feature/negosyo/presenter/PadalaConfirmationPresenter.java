/*
 * Declares the padala confirmation presenter, attached to a PadalaConfirmationView: initTransfer
 * hands it a PadalaTransfer and a PadalaCreateTransfer, and confirmTransfer confirms the transfer.
 */
package app.core.feature.negosyo.presenter;

import com.ixmemex.domain.model.PadalaCreateTransfer;
import com.ixmemex.domain.model.PadalaTransfer;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.negosyo.view.contract.PadalaConfirmationView;

/** The padala confirmation's presenter. */
public interface PadalaConfirmationPresenter extends ViewAttachablePresenter<PadalaConfirmationView> {

    void initTransfer(PadalaTransfer transfer, PadalaCreateTransfer createTransfer);

    void confirmTransfer();
}
