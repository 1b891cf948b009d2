package app.core.data.model;

/** Whether an agent feature is on, and what the app tells the agent about it. */
public class FeatureStatus {

    public boolean enabled;
    public String message;

    public boolean isEnabled() {
        return enabled;
    }
}
