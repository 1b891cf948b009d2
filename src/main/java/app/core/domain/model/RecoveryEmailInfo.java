package app.core.domain.model;

/**
 * The backup email of the account, for recovering it when the mobile number is lost.
 */
public interface RecoveryEmailInfo {

    /** Whether the owner opened the link the backend mailed to the address. */
    boolean isVerified();
}
