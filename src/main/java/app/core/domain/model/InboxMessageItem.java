package app.core.domain.model;

import androidx.annotation.StringRes;

import com.ixmemex.domain.model.InboxMessage;

/**
 * A row of an inbox tab's list: a message, or the header of a part of the list (header the
 * string resource of its title, message null).
 */
public class InboxMessageItem {

    public final InboxMessage message;
    @StringRes
    public final int header;

    public InboxMessageItem(InboxMessage message) {
        this.message = message;
        this.header = 0;
    }

    public InboxMessageItem(@StringRes int header) {
        this.message = null;
        this.header = header;
    }
}
