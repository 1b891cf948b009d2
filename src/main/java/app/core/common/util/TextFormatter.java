package app.core.common.util;

import app.core.ComponentProvider;

/**
 * Turns what the backend sends into what the screens load or show.
 */
public final class TextFormatter {

    private TextFormatter() {
    }

    /**
     * The URL of an image the backend names: a full URL stays as it is, a path is taken from the
     * backend's own address.
     */
    public static String toImageUrl(String image) {
        if (image == null || image.startsWith("http://") || image.startsWith("https://")) {
            return image;
        }
        String base = ComponentProvider.getAppComponent().appConfigProvider.get().getApiBaseUrl();
        return base.replaceAll("/+$", "") + "/" + image.replaceAll("^/+", "");
    }
}
