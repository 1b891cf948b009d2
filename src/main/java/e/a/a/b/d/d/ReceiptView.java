package e.a.a.b.d.d;

import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.TransferRecipient;

import io.reactivex.rxjava3.core.Observable;

/**
 * A transfer's receipt as its presenter drives it, and as its host reaches it with the results of
 * the screens it opened (add to favorites, add to contacts).
 */
public interface ReceiptView {

    void showRecipientName(String recipientName);

    void showRecipientText();

    void hideRecipientText();

    void showContactName(String contactName);

    void showMobileNumber(String mobileNumber);

    void showPlainMobileNumber(String mobileNumber);

    void showVerifiedBadge();

    void showRecipientPhoto(String recipientPic);

    void showDefaultPhoto();

    void showEmptyPhotoBackground();

    void showAmount(String amount);

    void showTransferFee(String transferFee);

    void showMessage(String message);

    void hideMessage();

    void showReferenceId(String referenceId);

    void showUpdatedBalance(String updatedBalance);

    void showSuccessAnimation();

    void showAddToFavorites();

    void hideAddToFavorites();

    void showAddToContacts();

    void hideAddToContacts();

    void showFavoriteDetails(FavoriteDetails details, TransferRecipient recipient);

    void showFavoriteAdded(String nickname);

    /** Opens the contacts app's new-contact screen with {@code name} and {@code mobileNumber}. */
    void addToContacts(String name, String mobileNumber);

    void requestContactsPermission();

    void shareReceipt(String amount, String recipient, String referenceNumber);

    void showError(IxmeMexError error);

    void showGenericError();

    void showLoadError();

    void showUnknownError();

    void reload();

    void retryLoad();

    Observable<e.o.a.a> getSessionObservable();

    // the host's results

    void onFavoriteAdded();

    void onFavoriteAddFailed(IxmeMexError error);

    void onContactSaved();

    void onBackPressed();
}
