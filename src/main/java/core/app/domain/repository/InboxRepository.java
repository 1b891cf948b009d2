/*
 * Wraps the CleverTap SDK's inbox. Every call reads the SDK's full message list. Messages are
 * filtered by tag, and each chosen message is handed back to the SDK to mark it read.
 */
package core.app.domain.repository;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.inbox.CTInboxMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The App Inbox's messages as CleverTap delivers them, newest first.
 */
public class InboxRepository {

    public final CleverTapAPI cleverTapApi;

    public InboxRepository(CleverTapAPI cleverTapApi) {
        this.cleverTapApi = cleverTapApi;
    }

    /** The messages with {@code tag}; a null tag means all of them. */
    public List<CTInboxMessage> getMessages(String tag) {
        List<CTInboxMessage> messages = new ArrayList<>();
        for (CTInboxMessage message : cleverTapApi.getAllInboxMessages()) {
            // A null tag skips the tag test, so the result is a new list holding every message.
            if (tag == null || message.getTags().contains(tag)) {
                messages.add(message);
            }
        }
        return messages;
    }

    public int getUnreadCount() {
        return cleverTapApi.getInboxMessageUnreadCount();
    }

    public void markAllAsRead() {
        for (CTInboxMessage message : cleverTapApi.getAllInboxMessages()) {
            cleverTapApi.markReadInboxMessage(message);
        }
    }

    public void markAsRead(String messageId) {
        // The scan does not stop at the first match, so every message with that ID is marked.
        for (CTInboxMessage message : cleverTapApi.getAllInboxMessages()) {
            if (message.getMessageId().equals(messageId)) {
                cleverTapApi.markReadInboxMessage(message);
            }
        }
    }
}
