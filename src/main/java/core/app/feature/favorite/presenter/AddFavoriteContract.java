package core.app.feature.favorite.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.favorite.view.activity.AddFavoriteView;

/**
 * The add-favorite screen's first step: the form for what the caller paid or sent.
 */
public interface AddFavoriteContract extends ViewAttachablePresenter<AddFavoriteView> {

    void init();
}
