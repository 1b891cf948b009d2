package e.a.a.k.b;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.k.c.a.MyCardsView;

/** The my cards screen's presenter. */
public interface CardActionPresenter extends ViewAttachablePresenter<MyCardsView> {
    void start();
}
