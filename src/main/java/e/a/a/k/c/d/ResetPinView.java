package e.a.a.k.c.d;

import com.ixmemex.domain.model.IxmeMexError;

/** A card's new PIN, entered twice; the password the confirm dialog asks for comes back as getPin. */
public interface ResetPinView {
    String getRetypePin();

    String getNewPin();

    /** The account password entered in the confirm dialog. */
    String getPin();

    void showPinEmptyError();

    void showInvalidPinError();

    void showPinRetypeMismatch();

    void showPinTooSimpleError();

    void showGenericError(IxmeMexError error);

    void showCardNumber(String cardNumber);

    void showConfirmDialog();

    void showPinChangeError(IxmeMexError error);

    void showPinChangedSuccess();
}
