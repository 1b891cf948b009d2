package app.main.feature.paybills.view.screen;

import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.Biller;
import java.util.List;

/**
 * The biller search as its presenter drives it: results as a list or grid, empty and error states.
 */
public interface PayBillsSearchView {

    void showListResults();

    void showGridResults();

    void onRefresh();

    void showNetworkError(String message);

    void showServerError(String message);

    void showEmptyState();

    void showResults();

    void submitBillers(List<Biller> billers);

    void onFavoritePay(String billerId, FavoriteCount favoriteCount);

    void onFavoriteView(String billerId, FavoriteCount favoriteCount);
}
