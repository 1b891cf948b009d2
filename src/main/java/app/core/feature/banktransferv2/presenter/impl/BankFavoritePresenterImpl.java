package app.core.feature.banktransferv2.presenter.impl;

import com.ixmemex.domain.model.Favorite;

import app.core.base.mvp.BasePresenter;
import app.core.feature.banktransferv2.presenter.BankFavoritePresenter;
import app.core.feature.banktransferv2.view.viewholder.BankFavoriteView;

/** Shows a saved bank account under its nickname, with the holder's name and the account number. */
public class BankFavoritePresenterImpl extends BasePresenter<BankFavoriteView> implements BankFavoritePresenter {

    @Override
    public void bind(Favorite favorite) {
        view.setAlias(favorite.alias == null ? "" : favorite.alias);
        view.setPrimaryText(favorite.accountName == null ? "" : favorite.accountName);
        view.setSecondaryText(favorite.accountNumber == null ? "" : favorite.accountNumber);
        // Banks have no logos in the backend's list, so every card shows the default one.
        view.showDefaultIcon();
    }
}
