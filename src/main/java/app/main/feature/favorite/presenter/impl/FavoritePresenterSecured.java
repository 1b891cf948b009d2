package app.main.feature.favorite.presenter.impl;

import com.ixmemex.data.api.model.FavoritesResponse;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.data.config.AppConfig;
import app.core.data.repository.FavoriteRepository;
import core.app.domain.usecase.ReceiptTransferProvider;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The favorites list of the secured flow: after a delete it loads the list again from the backend rather
 * than trusting the answer to the delete.
 */
public class FavoritePresenterSecured extends FavoritePresenterImpl {

    public FavoritePresenterSecured(FavoriteRepository favoriteRepository, ReceiptTransferProvider receiptTransferProvider,
            Subject<IxmeMexError> errors, AppConfig appConfig) {
        super(favoriteRepository, receiptTransferProvider, errors, appConfig);
    }

    @Override
    protected void onDeleted(FavoritesResponse left) {
        if (view == null) {
            return;
        }
        view.onAddFavorite();
        loadFavorites();
    }
}
