package app.core.domain.model;

import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.UserActivity;

import java.util.Objects;

/**
 * A row of the transaction history: the heading of a day, or one activity of that day. Rows are
 * equal when they show the same thing, which is what the list's diff compares.
 */
public abstract class ActivityItem {

    /** The heading of the activities of one day: "Today", "Yesterday" or the date. */
    public static final class DateHeader extends ActivityItem {
        public final String title;

        public DateHeader(String title) {
            this.title = title;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof DateHeader && title.equals(((DateHeader) other).title);
        }

        @Override
        public int hashCode() {
            return title.hashCode();
        }
    }

    public static final class Transaction extends ActivityItem {
        public final UserActivity activity;

        public Transaction(UserActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof Transaction)) {
                return false;
            }
            $$AutoValue_UserActivity mine = ($$AutoValue_UserActivity) activity;
            $$AutoValue_UserActivity theirs = ($$AutoValue_UserActivity) ((Transaction) other).activity;
            // An activity whose status moved on (authorized to posted) shows differently.
            return Objects.equals(mine.id, theirs.id) && Objects.equals(mine.status, theirs.status);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode((($$AutoValue_UserActivity) activity).id);
        }
    }
}
