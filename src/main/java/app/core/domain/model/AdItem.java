package app.core.domain.model;

import android.text.TextUtils;

/**
 * A carousel card filled by the ad network: its ad property, and its place among the ads.
 */
public class AdItem extends RecentItem {

    public final String propertyId;
    public int position;

    public AdItem(String id, String propertyId) {
        super(id);
        this.propertyId = propertyId;
    }

    @Override
    public boolean sameContentAs(RecentItem other) {
        return other instanceof AdItem && TextUtils.equals(propertyId, ((AdItem) other).propertyId)
                && position == ((AdItem) other).position;
    }
}
