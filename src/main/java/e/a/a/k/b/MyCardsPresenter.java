package e.a.a.k.b;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.k.c.d.MyCardsView;

/** The list of the account's linked cards. */
public interface MyCardsPresenter extends ViewAttachablePresenter<MyCardsView> {
    void loadCards();

    void onLinkCardRequested();
}
