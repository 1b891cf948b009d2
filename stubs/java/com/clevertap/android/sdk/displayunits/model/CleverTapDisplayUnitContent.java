// Stand-in for CleverTap's Android SDK (not served by any registry): one content of a display unit.
package com.clevertap.android.sdk.displayunits.model;

/** One content of a display unit: a title, a media URL with its content type, and a link. */
public class CleverTapDisplayUnitContent {

    private final String title;
    private final String media;
    private final String contentType;
    private final String actionUrl;

    public CleverTapDisplayUnitContent(String title, String media, String contentType, String actionUrl) {
        this.title = title;
        this.media = media;
        this.contentType = contentType;
        this.actionUrl = actionUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getMedia() {
        return media;
    }

    public String getContentType() {
        return contentType;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public boolean mediaIsImage() {
        return contentType != null && contentType.startsWith("image") && !contentType.equals("image/gif");
    }
}
