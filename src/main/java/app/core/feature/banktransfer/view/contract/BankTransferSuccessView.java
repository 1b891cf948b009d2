package app.core.feature.banktransfer.view.contract;

import com.ixmemex.domain.model.FavoriteDetails;

/** The dialog that tells a bank transfer (v2) went out. */
public interface BankTransferSuccessView {

    void setAccountType(String text);

    void setAccountNumber(String text);

    void setAccountName(String text);

    void setAmount(String text);

    void setTransferFee(String text);

    void setReferenceId(String text);

    void setPurpose(String text);

    void setRecipientMobileNumber(String text);

    void showRecipientMobileNumber();

    void hideRecipientMobileNumber();

    /** The account can be saved: the dialog to name it follows. */
    void onFavoriteDetailsChosen(FavoriteDetails updatedFavorite);

    void onCloseRequested();

    void dismissDialog();
}
