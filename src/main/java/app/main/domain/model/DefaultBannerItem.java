package app.main.domain.model;

import app.core.domain.model.RecentItem;

/** The agent dashboard's own banner in the carousel, shown while there are no campaign cards too. */
public class DefaultBannerItem extends RecentItem {

    public DefaultBannerItem(String id) {
        super(id);
    }

    @Override
    public boolean sameContentAs(RecentItem other) {
        return other instanceof DefaultBannerItem;
    }
}
