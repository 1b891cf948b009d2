/*
 * Drives a transfer receipt view from the transfer, its recipient and optional favorite details,
 * keeping them in a data holder so the receipt can be redrawn by onReload. setReceiptDetails fills
 * every field and chooses which follow-up actions to offer; the add-favorite and add-contact
 * callbacks then hide the offers once done, and the favorite nickname and contact name fall back
 * through alias, recipient name and raw number. Subclasses decide only how the number is shown.
 * Every method dereferences view without a check, so calls must fall between attachView and
 * detachView.
 */
package e.a.a.b.a;

import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Transfer;
import com.ixmemex.domain.model.TransferRecipient;

import app.core.data.cache.ContactStore;
import app.core.data.config.AppConfig;
import app.core.domain.model.Contact;
import app.core.domain.model.ContactData;
import app.core.data.repository.FavoriteRepository;
import core.app.domain.usecase.ReceiptTransferProvider;
import e.a.a.b.c.ReceiptDataHolder;
import e.a.a.b.d.d.ReceiptView;

/**
 * A transfer's receipt: what went to whom, the reference and the balance left, with the actions
 * that follow a transfer (save the recipient as a favorite or a contact, share the receipt). How the
 * recipient's number shows is the variant's.
 */
public abstract class BasePresenter<V extends ReceiptView> {

    public final AppConfig appConfig;
    public final FavoriteRepository favoriteRepository;
    public final ReceiptTransferProvider transferProvider;
    /**
     * Holds the last arguments of setReceiptDetails; the favorite, contact and reload steps read
     * from it, so setReceiptDetails must run before them.
     */
    public final ReceiptDataHolder data = new ReceiptDataHolder();
    /**
     * Null after detachView; later calls through it throw a NullPointerException.
     */
    public V view;

    protected BasePresenter(AppConfig appConfig, FavoriteRepository favoriteRepository,
            ReceiptTransferProvider transferProvider) {
        this.appConfig = appConfig;
        this.favoriteRepository = favoriteRepository;
        this.transferProvider = transferProvider;
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /** Shows the recipient's number, as the variant shows it. */
    protected abstract void showNumber(String mobileNumber);

    /** {@code details} is null when the recipient cannot be saved as a favorite. */
    public void setReceiptDetails(Transfer transfer, TransferRecipient recipient, FavoriteDetails details) {
        data.transfer = transfer;
        data.recipient = recipient;
        data.details = details;
        // The recipient's own name wins over the name carried on the transfer; if both are null
        // the recipient text is hidden.
        String name = recipient != null && recipient.name != null ? recipient.name : transfer.recipientName;
        if (name != null) {
            view.showRecipientName(name);
            view.showRecipientText();
        } else {
            view.hideRecipientText();
        }
        // The subclass decides the format, for example full or partly masked.
        showNumber(transfer.recipient);
        view.showDefaultPhoto();
        view.showAmount(transferProvider.formatAmount(transfer.amount));
        // A missing fee is shown as the formatted value of "0" rather than left blank.
        view.showTransferFee(transferProvider.formatAmount(transfer.fee != null ? transfer.fee : "0"));
        view.showReferenceId(transfer.referenceId);
        view.showUpdatedBalance(transferProvider.formatAmount(transfer.updatedBalance));
        // Both null and empty messages hide the message area.
        if (transfer.message != null && !transfer.message.isEmpty()) {
            view.showMessage(transfer.message);
        } else {
            view.hideMessage();
        }
        // A null details object means saving as a favorite is not offered at all.
        if (details != null) {
            view.showAddToFavorites();
        } else {
            view.hideAddToFavorites();
        }
        // A number the phone already knows needs no new contact.
        Contact contact = ContactStore.getInstance().find(transfer.recipient);
        // A match that is a ContactData shows its name and hides the add-contact offer; anything
        // else keeps the offer.
        if (contact instanceof ContactData) {
            view.showContactName(((ContactData) contact).name);
            view.hideAddToContacts();
        } else {
            view.showAddToContacts();
        }
        view.showSuccessAnimation();
    }

    public void addToFavorites() {
        view.showFavoriteDetails(data.details, data.recipient);
    }

    public void onFavoriteAdded() {
        view.hideAddToFavorites();
        // Nickname precedence: the favorite alias, then the recipient's name, then the raw
        // recipient number, so it is never null while transfer is set.
        String nickname = data.details != null && data.details.alias != null ? data.details.alias
                : data.recipient != null && data.recipient.name != null ? data.recipient.name : data.transfer.recipient;
        view.showFavoriteAdded(nickname);
    }

    public void onFavoriteAddFailed(IxmeMexError error) {
        handleError(error);
    }

    public void requestContactsPermission() {
        view.requestContactsPermission();
    }

    public void addToContacts() {
        // Uses the transfer's recipient name as fallback, which may itself be null.
        String name = data.recipient != null && data.recipient.name != null ? data.recipient.name
                : data.transfer.recipientName;
        view.addToContacts(name, data.transfer.recipient);
    }

    public void onContactSaved() {
        view.hideAddToContacts();
    }

    public void shareReceipt(Transfer transfer, TransferRecipient recipient) {
        // Unlike the other fallbacks, a missing recipient name falls back to the raw recipient
        // number, not the transfer's recipient name.
        String name = recipient != null && recipient.name != null ? recipient.name : transfer.recipient;
        view.shareReceipt(transferProvider.formatAmount(transfer.amount), name, transfer.referenceId);
    }

    public void onReload() {
        // Before any receipt has been set there is nothing to redraw, so this does nothing.
        if (data.transfer != null) {
            setReceiptDetails(data.transfer, data.recipient, data.details);
        }
    }

    public void onRetryLoad() {
        onReload();
    }

    /**
     * A null error shows the unknown error; every non-null error shows the generic one, whatever
     * its content.
     */
    public void handleError(IxmeMexError error) {
        if (error == null) {
            view.showUnknownError();
        } else {
            view.showGenericError();
        }
    }
}
