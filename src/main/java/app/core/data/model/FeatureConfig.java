package app.core.data.model;

/** The agent features that the backend turns on or off per agent. */
public class FeatureConfig {

    public FeatureStatus payBills;
    public FeatureStatus bankTransfer;
}
