package app.main.feature.card.presenter.holder;

import app.main.feature.card.view.holder.MyCardsView;

/** The presenter of a row of the my cards list. */
public class MyCardsPresenter {

    public final MyCardsView view;

    public MyCardsPresenter(MyCardsView view) {
        this.view = view;
    }
}
