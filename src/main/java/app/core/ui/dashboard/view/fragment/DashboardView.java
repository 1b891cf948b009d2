package app.core.ui.dashboard.view.fragment;

import com.ixmemex.domain.model.AccountBalance;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.WhitelistedLoan;

import java.util.List;

import app.core.domain.model.RecentItem;
import app.core.domain.model.SecondaryFeatureModel;
import io.reactivex.rxjava3.core.Observable;

/**
 * The home tab as its presenter drives it: the balance, the recent activities, the services
 * grid, the "just for you" carousel and the announcements.
 */
public interface DashboardView {

    /** The grant state of the app's permissions, as the screen sees it. */
    Observable<e.o.a.a> lifecycleProvider();

    /** The permissions the home screen uses. */
    String[] getPermissions();

    void setDefaultBackground();

    void setAlternateBackground();

    /** Animates the balance out of ({@code show} false) or into view. */
    void toggleBalanceVisibility(boolean show);

    /** Shows the balance hidden, at once. */
    void collapseBalance();

    void showBalance(AccountBalance accountBalance);

    void showVerifiedBadge();

    void showPendingBadge();

    void startRefreshing();

    void stopRefreshing();

    void clearRecentActivities();

    void updateRecentActivities(List<? extends RecentItem> items);

    void showRecentActivities();

    void showViewAll();

    void hideViewAll();

    void updateFeatures(List<SecondaryFeatureModel> items);

    void showTooltip(String content);

    void showJustForYou();

    void hideJustForYou();

    void showJustForYouTitle();

    void hideJustForYouTitle();

    void addLoanActivity(WhitelistedLoan loan);

    /** Asks the ad network for the carousel's ads. */
    void loadAds();

    void clearAllData();

    void showAnnouncementLoading();

    void hideAnnouncementLoading();

    void showRewardsFeature();

    void hideRewardsFeature();

    void showYearInReview();

    void hideYearInReview();

    /** A failed load, with Retry. */
    void showRetryAction();

    void showSnackbar(String message);

    void showError(IxmeMexError error);

    /** Asks the shell to load the account again shortly (after a change it should see). */
    void requestRefreshDelayed();

    /** Opens an app link or a web page through the shell. */
    void openDeepLink(String deepLink);

    /** Opens a web link outside the app. */
    void openLink(String linkUrl);

    void openLoan(WhitelistedLoan loan);

    void onHeaderAction();

    void onBalanceAction();

    void onAccountAction();

    void onRetry();

    float getDensity();
}
