package core.app.domain.usecase;

import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.FavoriteDetails;

/**
 * The rules of saving favorites.
 */
public class FavoriteUseCase {

    /**
     * Whether the account the details name can still be saved: it is no favorite yet, and the
     * account has room for one more (an unknown count does not stop it; the backend decides).
     */
    public boolean canAddFavorite(FavoriteDetails details, FavoriteCount count) {
        return details != null && !details.saved && (count == null || !count.isFull());
    }
}
