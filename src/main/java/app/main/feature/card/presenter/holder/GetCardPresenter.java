package app.main.feature.card.presenter.holder;

import app.main.feature.card.view.holder.GetCardView;

/** The presenter of the my cards list's card store row. */
public class GetCardPresenter {

    public final GetCardView view;

    public GetCardPresenter(GetCardView view) {
        this.view = view;
    }
}
