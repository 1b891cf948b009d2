package e.a.a.k.b.s;

import app.core.base.mvp.BasePresenter;
import e.a.a.k.b.CardPresenter;
import e.a.a.k.c.a.LinkCardView;

/** Opens the link card screen on the physical card's activation form. */
public class LinkCardPresenter extends BasePresenter<LinkCardView> implements CardPresenter {

    @Override
    public void start() {
        view.showActivatePhysicalCard();
    }
}
