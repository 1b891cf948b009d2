/*
 * Hands one service's heading text to its label view.
 */
package app.main.ui.favorite.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.main.ui.favorite.view.viewholder.FavoriteTypeLabelView;

/**
 * The label over one service's favorites.
 */
public class FavoriteTypeLabelPresenter extends BasePresenter<FavoriteTypeLabelView> {

    public void bind(String label) {
        view.setLabel(label);
    }
}
