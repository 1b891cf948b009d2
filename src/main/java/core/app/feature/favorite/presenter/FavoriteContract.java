package core.app.feature.favorite.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.favorite.view.activity.FavoriteView;

/**
 * The favorites screen's first step: the interstitial on first use, else the list.
 */
public interface FavoriteContract extends ViewAttachablePresenter<FavoriteView> {

    void init();
}
