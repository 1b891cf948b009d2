package app.main.feature.paybills.presenter.impl;

import com.ixmemex.domain.model.$$AutoValue_Biller;
import com.ixmemex.domain.model.Biller;
import com.ixmemex.domain.model.Favorite;

import app.core.base.mvp.BasePresenter;
import app.core.data.cache.BillerStore;
import app.main.feature.paybills.view.item.FavoriteItemView;

/**
 * Fills a favorite's card: its nickname, the account, the account's name when there is one, and the biller's
 * logo when the biller was seen in this run.
 */
public class BillersFavoritePresenter extends BasePresenter<FavoriteItemView> {

    public void bind(Favorite favorite) {
        view.setAlias(favorite.alias);
        view.setPrimaryText(favorite.accountNumber);
        if (favorite.accountName != null && !favorite.accountName.isEmpty()) {
            view.setSecondaryText(favorite.accountName);
            view.showSecondaryText();
        } else {
            view.hideSecondaryText();
        }
        Biller biller = BillerStore.getInstance().getBiller(favorite.billerId);
        view.loadIcon(biller != null ? (($$AutoValue_Biller) biller).logo : null);
    }
}
