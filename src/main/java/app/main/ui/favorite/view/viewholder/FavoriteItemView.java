/*
 * The row operations that ModernItemPresenter and LegacyItemPresenter call to show a favorite and
 * its options menu.
 */
package app.main.ui.favorite.view.viewholder;

import com.ixmemex.domain.model.Favorite;
import java.util.List;

/**
 * A favorite's row in the favorites list.
 */
public interface FavoriteItemView {

    void setAlias(String alias);

    void loadIcon(String url);

    void hideDescription();

    void setDescription(String description);

    void showPlaceholderIcon();

    /**
     * Used when a favorite's alias is null or empty.
     */
    String getDefaultAlias();

    void showDefaultIcon();

    void showFallbackIcon();

    /**
     * The index of each option in this list is the position passed back to
     * ItemPresenter.selectItem.
     */
    void showOptions(List<String> options);

    void showRemoveConfirmation(Favorite favorite);
}
