package app.core.feature.inbox.view.contract;

import com.ixmemex.domain.model.InboxMessage;

import java.util.List;

import app.core.domain.model.InboxMessageItem;

/**
 * One inbox tab: its messages, or the word that it has none.
 */
public interface InboxPageView {

    void showMessages(List<InboxMessageItem> inboxMessages);

    void showList();

    void hideList();

    void showEmptyState();

    void hideEmptyState();

    void trackNotificationViewed(String messageId);

    /** Hands a tapped message to the host, which opens it. */
    void onMessageClicked(InboxMessage inboxMessage);
}
