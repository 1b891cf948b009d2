package app.core.ui.negosyo.presenter.impl;

import app.core.ui.negosyo.view.viewholder.NegosyoShopHeaderView;

/** The presenter of a header row of the agent shop's lists. */
public class NegosyoShopHeaderPresenter {

    public final NegosyoShopHeaderView view;

    public NegosyoShopHeaderPresenter(NegosyoShopHeaderView view) {
        this.view = view;
    }
}
