package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A message of the app's inbox: its texts, the link it opens, its tags (the inbox tabs it shows
 * under), when it came and whether it was read. It travels to the details screen as a parcel.
 */
public class InboxMessage implements Parcelable {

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

    public static final Creator<InboxMessage> CREATOR = new Creator<InboxMessage>() {
        @Override
        public InboxMessage createFromParcel(Parcel in) {
            String id = in.readString();
            String title = in.readString();
            String message = in.readString();
            String deepLink = in.readString();
            List<String> tags = new ArrayList<>();
            in.readStringList(tags);
            return new InboxMessage(id, title, message, deepLink, tags, in.readLong(), in.readInt() != 0);
        }

        @Override
        public InboxMessage[] newArray(int size) {
            return new InboxMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(deepLink);
        dest.writeStringList(tags);
        dest.writeLong(date);
        dest.writeInt(read ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
