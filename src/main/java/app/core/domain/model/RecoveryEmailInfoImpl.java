package app.core.domain.model;

/**
 * The backup email as the backend gave it.
 */
public class RecoveryEmailInfoImpl implements RecoveryEmailInfo {

    public final String email;
    public final boolean verified;

    public RecoveryEmailInfoImpl(String email, boolean verified) {
        this.email = email;
        this.verified = verified;
    }

    @Override
    public boolean isVerified() {
        return verified;
    }
}
