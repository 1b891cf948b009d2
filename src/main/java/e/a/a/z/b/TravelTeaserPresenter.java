package e.a.a.z.b;

import core.app.common.base.UpdaterView;

/** The travel teaser's presenter: the teaser's content is fixed, its buttons go to the host. */
public interface TravelTeaserPresenter {

    void attachView(UpdaterView view);

    void start();

    void detachView();
}
