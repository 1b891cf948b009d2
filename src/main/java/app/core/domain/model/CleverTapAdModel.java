package app.core.domain.model;

import android.text.TextUtils;

/**
 * A carousel card made from a CleverTap display unit's image: where it sits among the units, the
 * unit it came from, its image, the link a tap opens and its button text.
 */
public class CleverTapAdModel extends RecentItem {

    public final int position;
    public final String unitId;
    public final String media;
    public final String deepLink;
    public final String title;

    public CleverTapAdModel(int position, String id, String unitId, String media, String deepLink, String title) {
        super(id);
        this.position = position;
        this.unitId = unitId;
        this.media = media;
        this.deepLink = deepLink;
        this.title = title;
    }

    @Override
    public boolean sameContentAs(RecentItem other) {
        if (!(other instanceof CleverTapAdModel)) {
            return false;
        }
        CleverTapAdModel ad = (CleverTapAdModel) other;
        return position == ad.position && TextUtils.equals(media, ad.media)
                && TextUtils.equals(deepLink, ad.deepLink) && TextUtils.equals(title, ad.title);
    }
}
