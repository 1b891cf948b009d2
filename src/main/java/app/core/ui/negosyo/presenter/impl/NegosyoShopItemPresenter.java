package app.core.ui.negosyo.presenter.impl;

import app.core.ui.negosyo.view.viewholder.NegosyoShopItemView;

/** The presenter of an item row of the agent shop's lists. */
public class NegosyoShopItemPresenter {

    public final NegosyoShopItemView view;

    public NegosyoShopItemPresenter(NegosyoShopItemView view) {
        this.view = view;
    }
}
