package app.main.features.inbox.view.activity;

import com.ixmemex.domain.model.InboxMessage;

/**
 * The message details screen: the message it was opened with, and where its details show.
 */
public interface InboxView {

    /** The message of the "message" extra, or null. */
    InboxMessage getInboxMessage();

    void showMessageDetails(InboxMessage inboxMessage);
}
