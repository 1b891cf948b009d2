package app.main.ui.favorite.presenter;

import com.ixmemex.domain.model.Favorite;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.ui.favorite.view.viewholder.FavoriteItemView;

/**
 * Fills a favorite's row and handles its options menu.
 */
public interface ItemPresenter extends ViewAttachablePresenter<FavoriteItemView> {

    void bind(Favorite favorite);

    /** The option at {@code position} of the row's options menu was picked. */
    void selectItem(int position);
}
