/*
 * loadBillers keeps the category and favorite count, so retry can repeat the same load and
 * selectBiller can pass the count on when opening a biller.
 */
package app.main.feature.paybills.presenter;

import com.ixmemex.domain.model.BillerCategory;
import com.ixmemex.domain.model.FavoriteCount;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.paybills.view.fragment.BillersView;

/**
 * The billers of one category.
 */
public interface BillersPresenter extends ViewAttachablePresenter<BillersView> {

    void loadBillers(BillerCategory category, FavoriteCount favoriteCount);

    void retry();

    void selectBiller(String billerId);

    void destroy();
}
