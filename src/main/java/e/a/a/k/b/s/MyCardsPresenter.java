package e.a.a.k.b.s;

import app.core.base.mvp.BasePresenter;
import e.a.a.k.b.CardActionPresenter;
import e.a.a.k.c.a.MyCardsView;

/** Opens the my cards screen on its list of cards. */
public class MyCardsPresenter extends BasePresenter<MyCardsView> implements CardActionPresenter {

    @Override
    public void start() {
        view.showMyCards();
    }
}
