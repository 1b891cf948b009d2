package core.app.ui.negosyo.view.contract;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.NegosyoTopUpTransaction;

/** The add-money code form. */
public interface NegosyoTopUpView {

    String getAddMoneyCode();

    void showTopUpConfirmation(NegosyoTopUpTransaction negosyoTopUpTransaction);

    void showError(IxmeMexError ixmeMexError);

    /** The code belongs to a wallet that agents cannot top up. */
    void showWalletNotSupported();
}
