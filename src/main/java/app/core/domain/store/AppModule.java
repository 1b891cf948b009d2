/*
 * Reads inbox messages through InboxRepository and turns each CleverTap CTInboxMessage into the
 * app's InboxMessage, while the read marks pass straight through to the repository.
 */
package app.core.domain.store;

import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.ixmemex.domain.model.InboxMessage;

import java.util.ArrayList;
import java.util.List;

import core.app.domain.repository.InboxRepository;

/**
 * The inbox screens' messages, as the app shows them.
 */
public class AppModule {

    /** The tab of every message. */
    public static final String TAG_ALL = "all";

    public final InboxRepository inboxRepository;

    public AppModule(InboxRepository inboxRepository) {
        this.inboxRepository = inboxRepository;
    }

    /** The messages of the tab {@code tag}, newest first. */
    public List<InboxMessage> getMessages(String tag) {
        List<InboxMessage> messages = new ArrayList<>();
        // The "all" tab becomes a null tag for the repository and any other tag passes as given;
        // the list keeps the repository's order.
        for (CTInboxMessage message : inboxRepository.getMessages(TAG_ALL.equals(tag) ? null : tag)) {
            messages.add(new InboxMessage(message.getMessageId(), message.getTitle(), message.getMessage(),
                    message.getActionUrl(), message.getTags(), message.getDate(), message.isRead()));
        }
        return messages;
    }

    public void markAllAsRead() {
        inboxRepository.markAllAsRead();
    }

    /**
     * The id is the one getMessages copied from getMessageId.
     */
    public void markAsRead(String messageId) {
        inboxRepository.markAsRead(messageId);
    }
}
