package app.core.feature.banktransferv2.presenter;

import com.ixmemex.domain.model.Favorite;

/** Fills one card of the favorites strip. */
public interface BankFavoritePresenter {

    void bind(Favorite favorite);
}
