package e.a.a.l.b;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.l.c.a.NegosyoDashboardView;

/** The agent dashboard's host presenter. */
public interface NegosyoDashboardPresenter extends ViewAttachablePresenter<NegosyoDashboardView> {

    /** The drawer's promos entry: the deals page. */
    void openPromos();
}
