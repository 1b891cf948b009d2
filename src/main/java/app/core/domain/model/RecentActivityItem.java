/*
 * Wraps a user activity as a home-screen list entry. The id pairs old and new entries, and the
 * activity's own equals decides whether the row is redrawn.
 */
package app.core.domain.model;

import com.ixmemex.domain.model.UserActivity;

/**
 * A row of the home screen's recent activities.
 */
public class RecentActivityItem extends RecentItem {

    public final UserActivity activity;

    public RecentActivityItem(String id, UserActivity activity) {
        super(id);
        this.activity = activity;
    }

    @Override
    public boolean sameContentAs(RecentItem other) {
        // An entry of another kind never matches, even with the same id.
        return other instanceof RecentActivityItem && activity.equals(((RecentActivityItem) other).activity);
    }
}
