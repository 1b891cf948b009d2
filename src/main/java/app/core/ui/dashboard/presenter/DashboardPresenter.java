package app.core.ui.dashboard.presenter;

import com.ixmemex.domain.model.WhitelistedLoan;

import java.util.List;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.domain.model.AdItem;
import app.core.ui.dashboard.view.fragment.DashboardView;

/**
 * Drives the home tab.
 */
public interface DashboardPresenter extends ViewAttachablePresenter<DashboardView> {

    /** Shows what the tab knows already (hidden balance, services, last activities, offers). */
    void start();

    /** Loads the balance and recent activities fresh. */
    void refresh();

    /** Loads again after a failed load. */
    void retry();

    /** The tab goes: its loads stop. */
    void release();

    void dismissActivity(String id);

    /** The carousel's ad slots. */
    List<AdItem> getAds();

    void onBalanceToggleClicked();

    void setBalanceAnimating(boolean animating);

    void setBalanceHidden(boolean hidden);

    void onSwipeToPayments();

    void onSwipeToShop();

    /** A carousel card's link. */
    void openDeepLink(String deepLink);

    /** A tapped ad's link: the app's own links open their screen, others the browser. */
    void handleAdLink(String link);

    void openLoan(WhitelistedLoan loan);

    void onYearInReviewClicked();
}
