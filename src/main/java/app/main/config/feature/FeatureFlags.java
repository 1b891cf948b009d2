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
}
