package core.app.feature.favorite.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.feature.favorite.presenter.AddFavoriteContract;
import core.app.feature.favorite.view.activity.AddFavoriteView;

/**
 * Opens the add-favorite form with what the caller passed: a paid bill, a transfer's recipient, or only
 * the favorite's details.
 */
public class AddFavoritePresenter extends BasePresenter<AddFavoriteView> implements AddFavoriteContract {

    @Override
    public void init() {
        if (view.getBillerTransaction() != null) {
            view.showAddFavoriteWithBiller(view.getFavoriteDetails(), view.getBillerTransaction());
        } else if (view.getTransferRecipient() != null) {
            view.showAddFavoriteWithRecipient(view.getFavoriteDetails(), view.getTransferRecipient());
        } else {
            view.showAddFavorite(view.getFavoriteDetails());
        }
    }
}
