package app.core.data.model;

/** The signed-in agent's (negosyo) account, as the agent menu needs it; {@link AccountData} holds it. */
public abstract class Account {

    /** Bank transfers are locked for this agent until the backend lifts it. */
    public abstract boolean isBankTransferLocked();

    /** The help entry opens the agent's own help center, which knows the agent; otherwise the public help. */
    public abstract boolean isHelpCenterEnabled();
}
