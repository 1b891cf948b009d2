package app.core.data.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.FavoriteRequest;
import com.ixmemex.data.api.model.FavoritesResponse;
import com.ixmemex.domain.model.Favorite;
import com.ixmemex.domain.model.FavoriteDetails;

import io.reactivex.rxjava3.core.Single;

/**
 * The signed-in account's favorites, as the backend keeps them.
 */
public class FavoriteRepository {

    public final IxmeMexClientApi api;

    public FavoriteRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    /** The account's favorites of a type ("bills", "send_money", "bank_transfer"; null for all), with the count and the most. */
    public Single<FavoritesResponse> getFavorites(String type) {
        FavoriteRequest request = new FavoriteRequest();
        request.type = type;
        return api.getFavorites(request);
    }

    /** Saves what a payment or transfer went to as a favorite under the nickname. */
    public Single<Favorite> addFavorite(FavoriteDetails details, String alias) {
        FavoriteRequest request = new FavoriteRequest();
        request.type = details.type;
        request.alias = alias;
        request.accountNumber = details.accountNumber;
        request.accountName = details.accountName;
        request.billerId = details.billerId;
        return api.addFavorite(request);
    }

    /** Deletes the favorite; answers with the favorites left. */
    public Single<FavoritesResponse> deleteFavorite(Favorite favorite) {
        FavoriteRequest request = new FavoriteRequest();
        request.id = favorite.id;
        return api.deleteFavorite(request);
    }
}
