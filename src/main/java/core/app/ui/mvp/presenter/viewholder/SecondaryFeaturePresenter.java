package core.app.ui.mvp.presenter.viewholder;

import core.app.ui.mvp.view.viewholder.SecondaryFeatureContract;

/**
 * Presenter of a services-grid tile, made with the tile's view holder.
 */
public class SecondaryFeaturePresenter {

    public final SecondaryFeatureContract view;

    public SecondaryFeaturePresenter(SecondaryFeatureContract view) {
        this.view = view;
    }
}
