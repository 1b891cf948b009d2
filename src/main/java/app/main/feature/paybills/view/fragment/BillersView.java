/*
 * Declares what the screen listing one category's billers must do for its presenter: set the
 * title, show the billers, a network or server error, loading or content, and open a biller or
 * favorite with its favorite count.
 */
package app.main.feature.paybills.view.fragment;

import com.ixmemex.domain.model.Biller;
import com.ixmemex.domain.model.FavoriteCount;
import java.util.List;

/**
 * The billers of one category as their presenter drives them.
 */
public interface BillersView {

    void onRetry();

    void setActionBarTitle(String title);

    void showBillers(List<Biller> billers);

    void showNetworkError(String message);

    void showServerError(String message);

    void openBiller(String id, FavoriteCount favoriteCount);

    void openFavorite(String billerId, FavoriteCount favoriteCount);

    void showContentView();

    void showLoadingView();
}
