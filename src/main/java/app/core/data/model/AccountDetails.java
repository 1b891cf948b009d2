package app.core.data.model;

/** What the agent's account allows. */
public class AccountDetails {

    public FeatureConfig features;
}
