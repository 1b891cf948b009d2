package app.core.domain.model;

import com.ixmemex.domain.model.InboxMessage;

/**
 * A row of an inbox tab's list.
 */
public class InboxMessageItem {

    public final InboxMessage message;

    public InboxMessageItem(InboxMessage message) {
        this.message = message;
    }
}
