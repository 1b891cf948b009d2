package e.a.a.z.b.l;

import core.app.common.base.UpdaterView;
import e.a.a.z.b.TravelTeaserPresenter;

/** Holds the teaser while it shows; the teaser loads nothing, so starting it has nothing to do. */
public class TravelTeaserPresenterImpl implements TravelTeaserPresenter {

    private UpdaterView view;

    @Override
    public void attachView(UpdaterView view) {
        this.view = view;
    }

    @Override
    public void start() {
        // The teaser's texts and buttons are in its layout.
    }

    @Override
    public void detachView() {
        view = null;
    }
}
