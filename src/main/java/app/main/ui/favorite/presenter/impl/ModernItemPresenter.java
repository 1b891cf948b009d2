package app.main.ui.favorite.presenter.impl;

import com.ixmemex.domain.model.$$AutoValue_Biller;
import com.ixmemex.domain.model.Biller;
import com.ixmemex.domain.model.Favorite;

import java.util.Collections;

import app.core.base.mvp.BasePresenter;
import app.core.data.cache.BillerStore;
import app.main.ui.favorite.presenter.ItemPresenter;
import app.main.ui.favorite.view.viewholder.FavoriteItemView;

/**
 * A favorite's row: its nickname (or the default one), the account it pays, the biller's logo where the
 * biller is known and the service's icon otherwise; its one option deletes it after a confirmation.
 */
public class ModernItemPresenter extends BasePresenter<FavoriteItemView> implements ItemPresenter {

    /** The options of a favorite's menu; the position picked is its index. */
    public static final String OPTION_DELETE = "Delete";

    public Favorite favorite;

    @Override
    public void bind(Favorite favorite) {
        this.favorite = favorite;
        view.setAlias(favorite.alias == null || favorite.alias.isEmpty() ? view.getDefaultAlias() : favorite.alias);
        if (favorite.accountNumber == null || favorite.accountNumber.isEmpty()) {
            view.hideDescription();
        } else {
            view.setDescription(favorite.accountNumber);
        }
        showIcon(favorite);
        view.showOptions(Collections.singletonList(OPTION_DELETE));
    }

    protected void showIcon(Favorite favorite) {
        Biller biller = BillerStore.getInstance().getBiller(favorite.billerId);
        if (biller != null && (($$AutoValue_Biller) biller).logo != null) {
            view.loadIcon((($$AutoValue_Biller) biller).logo);
        } else if (favorite.billerId != null) {
            view.showDefaultIcon();
        } else {
            view.showPlaceholderIcon();
        }
    }

    @Override
    public void selectItem(int position) {
        if (position == 0) {
            view.showRemoveConfirmation(favorite);
        }
    }
}
