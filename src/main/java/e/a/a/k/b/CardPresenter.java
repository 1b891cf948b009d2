package e.a.a.k.b;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.k.c.a.LinkCardView;

/** The link card screen's presenter. */
public interface CardPresenter extends ViewAttachablePresenter<LinkCardView> {
    void start();
}
