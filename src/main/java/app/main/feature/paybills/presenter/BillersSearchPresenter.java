/*
 * The favorite count set here is what selectBiller forwards; searchBillers and setSearching drive
 * a query and its in-progress state.
 */
package app.main.feature.paybills.presenter;

import com.ixmemex.domain.model.FavoriteCount;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.feature.paybills.view.screen.PayBillsSearchView;

/**
 * The biller search.
 */
public interface BillersSearchPresenter extends ViewAttachablePresenter<PayBillsSearchView> {

    void setFavoriteCount(FavoriteCount favoriteCount);

    void setSearching(boolean searching);

    void searchBillers(String query);

    void selectBiller(String billerId);
}
