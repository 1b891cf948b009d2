package app.main.config.feature;

/**
 * The switches that turn features of the app on or off, as the app's settings hold them.
 */
public class FeatureFlags {

    private final boolean shareAccountNumber;

    public FeatureFlags(boolean shareAccountNumber) {
        this.shareAccountNumber = shareAccountNumber;
    }

    /** Whether a shared bill payment names the account number it paid. */
    public boolean isShareAccountNumberEnabled() {
        return shareAccountNumber;
    }

    /** Send money asks for an SMS code before the money moves. */
    public boolean signatureConfirmation;
    /** Receipts hide the middle of the recipient's number. */
    public boolean secureReceipt;
    /** Favorite cards show the account holder's name under the number. */
    public boolean favoriteToggle = true;

    public boolean isSignatureConfirmationEnabled() {
        return signatureConfirmation;
    }

    public boolean isSecureReceiptEnabled() {
        return secureReceipt;
    }

    public boolean isFavoriteToggleOn() {
        return favoriteToggle;
    }

    /** The bank transfer screens run their current presenters (the name check, the balance). */
    public boolean bankTransferFlag = true;
    /** Bank transfer opens the new flow (v2: favourites, OTP, receipt) instead of the first one. */
    public boolean newBankTransfer;

    public boolean isBankTransferFlagOn() {
        return bankTransferFlag;
    }

    public boolean isNewBankTransferEnabled() {
        return newBankTransfer;
    }

    /** The bank transfer (v2) options screen and its rows run their alternate presenters. */
    public boolean alternatePresenter;

    public boolean isAlternatePresenterEnabled() {
        return alternatePresenter;
    }

    /** The demo build: screens run on their demo presenters. */
    public boolean demoMode;
    /** The current design (logos, field names) rather than the older one. */
    public boolean modern = true;
    /** The favorites screens run the secured flow. */
    public boolean securedFlow;

    public boolean isDemoMode() {
        return demoMode;
    }

    public boolean isModern() {
        return modern;
    }

    public boolean isSecuredFlowEnabled() {
        return securedFlow;
    }

    /** Transport tickets are sold in the app; otherwise the travel screen only teases them. */
    public boolean travelTickets = true;

    public boolean isTravelTicketsEnabled() {
        return travelTickets;
    }
}
