package shared.app.feature.addmoney.presenter.impl;

import shared.app.feature.addmoney.view.viewholder.NewCardView;

/** The "use a new card" row has nothing to fill. */
public class NewCardPresenter {

    public final NewCardView mView;

    public NewCardPresenter(NewCardView view) {
        this.mView = view;
    }
}
