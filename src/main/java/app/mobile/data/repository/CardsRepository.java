/*
 * Reaches the backend for the user's vaulted cards and deletes them by token id.
 */
package app.mobile.data.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.CodeRequest;
import com.ixmemex.domain.model.VaultedCard;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/** The cards the user saved for adding money. */
public class CardsRepository {

    public final IxmeMexClientApi api;

    public CardsRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<List<VaultedCard>> getVaultedCards() {
        // A response without a cards list becomes an empty list, so subscribers can call isEmpty
        // without a null check.
        return api.getVaultedCards().map(response -> response.cards != null ? response.cards : new ArrayList<>());
    }

    public Completable deleteCard(String tokenId) {
        // The token id goes in a CodeRequest; ignoreElement drops the response body, so the
        // Completable only reports success or the error.
        return api.deleteVaultedCard(new CodeRequest(tokenId)).ignoreElement();
    }
}
