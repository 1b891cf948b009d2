/*
 * Fills the receipt from a sent transfer.
 */
package core.app.feature.negosyo.presenter;

import com.ixmemex.domain.model.PadalaTransfer;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.negosyo.view.dialog.PadalaSuccessView;

/** The sent padala's receipt presenter. */
public interface PadalaSuccessPresenter extends ViewAttachablePresenter<PadalaSuccessView> {

    void loadTransfer(PadalaTransfer transfer);
}
