package core.app.data.preference;

import app.core.data.config.AppConfig;

/** The user's settings as the app keeps them on the device, with the app's config among them. */
public class UserPreferences {

    public final AppConfig appConfig;

    public UserPreferences(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }
}
