package app.main.feature.paybills.view.adapter;

import com.ixmemex.domain.model.FavoriteCount;

/**
 * The favorites a biller search lists beside the billers: pay one, or view it on its form.
 */
public class FavoritesAdapter {

    public interface Listener {
        void onFavoritePay(String billerId, FavoriteCount favoriteCount);

        void onFavoriteView(String billerId, FavoriteCount favoriteCount);
    }
}
