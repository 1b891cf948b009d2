package app.core.domain.repository;

/**
 * The application the user filed in this run of the app: its reference number and the code the
 * video call asks for, so the flow opens on its review instead of a new form.
 */
public class ConfirmationStore {

    public String referenceNumber;
    public String validationCode;

    public boolean hasPendingApplication() {
        return referenceNumber != null;
    }

    public void save(String referenceNumber, String validationCode) {
        this.referenceNumber = referenceNumber;
        this.validationCode = validationCode;
    }
}
