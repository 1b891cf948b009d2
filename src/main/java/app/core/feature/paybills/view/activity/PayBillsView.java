package app.core.feature.paybills.view.activity;

import com.ixmemex.domain.model.Billable;
import com.ixmemex.domain.model.Favorite;

/**
 * The pay bills host as its presenter sees it: which screen to open first, from the intent's billable or favorite.
 */
public interface PayBillsView {

    void showBillersCategory();

    void showBillersFragment();

    void showPayBillsForBillable(Billable billable);

    Billable getBillable();

    Favorite getFavorite();

    void editFavorite(Favorite favorite);

    String getDeepLinkData();
}
