package app.core.domain.model;

/**
 * The signed-in user as the screens know them.
 */
public class UserProfile {

    public String mobileNumber;
    public String firstName;
    public String lastName;
    /**
     * Which account upgrade the user goes through: "v2" is the eKYC flow, anything else the plus
     * upgrade. Null while the backend does not say.
     */
    public String upgradeFlowVersion;
}
