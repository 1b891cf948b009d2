package app.core.data.model;

/** The agent's account as GET v1/negosyo/agent gives it. */
public class AccountData extends Account {

    public String customerId;
    public String mobileNumber;
    public String name;
    /** "ACTIVE", or "LIMITED" while the agent may use only part of the features. */
    public String status;
    public boolean helpCenter;
    public boolean bankTransferLocked;
    public AccountDetails details;

    @Override
    public boolean isBankTransferLocked() {
        return bankTransferLocked;
    }

    @Override
    public boolean isHelpCenterEnabled() {
        return helpCenter;
    }
}
