/*
 * Drives the pay bills home screen: it loads categories and favorites, opens search, and reacts to
 * a chosen category or favorite. It reports to a CategoryListener view.
 */
package app.core.feature.paybills.presenter;

import com.ixmemex.domain.model.BillerCategory;
import com.ixmemex.domain.model.Favorite;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.paybills.view.contract.CategoryListener;

/**
 * The pay bills home: categories and the favorites strip.
 */
public interface BillersCategoryPresenter extends ViewAttachablePresenter<CategoryListener> {

    void onViewReady();

    void getCategories();

    void loadFavorites();

    void onSearchClicked();

    void selectCategory(BillerCategory category);

    void selectFavorite(Favorite favorite);
}
