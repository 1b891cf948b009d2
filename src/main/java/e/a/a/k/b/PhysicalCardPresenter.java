package e.a.a.k.b;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.k.c.a.PhysicalCardView;

/** A physical card screen's presenter. */
public interface PhysicalCardPresenter extends ViewAttachablePresenter<PhysicalCardView> {
    void start();
}
