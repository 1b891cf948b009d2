// Stand-in for CleverTap's Android SDK (not served by any registry): one App Inbox message.
package com.clevertap.android.sdk.inbox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A message of the App Inbox: its id, texts, tags, the link it opens, when it came and whether it was read. */
public class CTInboxMessage {

    private final String messageId;
    private final String title;
    private final String message;
    private final String actionUrl;
    private final long date;
    private final List<String> tags;
    public boolean read;

    public CTInboxMessage(String messageId, String title, String message, String actionUrl, long date,
            String... tags) {
        this.messageId = messageId;
        this.title = title;
        this.message = message;
        this.actionUrl = actionUrl;
        this.date = date;
        this.tags = new ArrayList<>(Arrays.asList(tags));
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    /** When the message came, in seconds since the epoch. */
    public long getDate() {
        return date;
    }

    public List<String> getTags() {
        return tags;
    }

    public boolean isRead() {
        return read;
    }
}
