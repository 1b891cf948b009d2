package app.main.domain.model;

import com.ixmemex.domain.model.Favorite;

/**
 * A row of the favorites list: the label over one service's favorites, or a favorite.
 */
public class FavoriteRow {

    public static final int TYPE_LABEL = 0;
    public static final int TYPE_FAVORITE = 1;

    public final int viewType;
    public final String label;
    public final Favorite favorite;

    private FavoriteRow(int viewType, String label, Favorite favorite) {
        this.viewType = viewType;
        this.label = label;
        this.favorite = favorite;
    }

    public static FavoriteRow label(String label) {
        return new FavoriteRow(TYPE_LABEL, label, null);
    }

    public static FavoriteRow favorite(Favorite favorite) {
        return new FavoriteRow(TYPE_FAVORITE, null, favorite);
    }

    /** The same row: the same label, or the same favorite by id. */
    public boolean sameAs(FavoriteRow other) {
        return viewType == other.viewType && (viewType == TYPE_LABEL ? label.equals(other.label)
                : favorite.id.equals(other.favorite.id));
    }
}
