package app.core.common.util;

/** The app's own links that screens open by name. */
public enum AppUrl {
    PARTNER_MERCHANT("exampleapp://partner-merchants");

    public final String url;

    AppUrl(String url) {
        this.url = url;
    }
}
