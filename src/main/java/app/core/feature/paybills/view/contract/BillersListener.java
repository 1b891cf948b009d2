package app.core.feature.paybills.view.contract;

import com.ixmemex.domain.model.Biller;
import java.util.List;

/**
 * The list of all billers as its presenter drives it: tiles or list, errors, and the biller picked.
 */
public interface BillersListener {

    void onDeepLinkConsumed(String categoryId);

    String getDeepLinkData();

    void handleGenericError();

    void showErrorMessage(String message);

    void showConnectionError(String message);

    void showServerError(String message);

    void showBillers(List<Biller> list);

    void showTilesView();

    void showListView();

    void navigateToCategory(String categoryId);

    void showContentView();
}
