package app.core.config.flags;

import app.core.data.config.AppConfig;
import app.main.config.feature.FeatureFlags;

/** Gives the screens the feature flags of the app's settings as they are now. */
public class FeatureFlagProvider {

    public final AppConfig appConfig;

    public FeatureFlagProvider(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public FeatureFlags getConfig() {
        return appConfig.getFeatureFlags();
    }
}
