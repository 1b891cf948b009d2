package com.ixmemex.domain.model;

import java.util.Collections;
import java.util.List;

/**
 * A message of the app's inbox: its texts, the link it opens, its tags (the inbox tabs it shows
 * under), when it came and whether it was read.
 */
public class InboxMessage {

    public final String id;
    public final String title;
    public final String message;
    public final String deepLink;
    public final List<String> tags;
    /** When it came, in seconds since the epoch. */
    public final long date;
    public final boolean read;

    public InboxMessage(String id, String title, String message, String deepLink, List<String> tags, long date,
            boolean read) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.deepLink = deepLink;
        this.tags = Collections.unmodifiableList(tags);
        this.date = date;
        this.read = read;
    }
}
