/*
 * Declares what the agent dashboard screen offers: the collapsing scroll, the balance, the
 * activity list with its load-more and refresh indicators, dialogs and snackbars, and the agent's
 * services. It also hands back the screen's own texts: the empty, retry and title messages.
 */
package app.main.ui.dashboard.view.fragment;

import com.ixmemex.domain.model.AccountBalance;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UserActivity;

import java.util.List;

import app.core.domain.model.RecentItem;

/** The agent dashboard's content: the balance, the banners, the activity list and the agent's services. */
public interface DashboardView {

    void enableCollapsingScroll();

    void disableCollapsingScroll();

    void openActivityDetail(UserActivity activity);

    void showBalance(AccountBalance balance);

    /**
     * Takes a list of any RecentItem subtype, so one call can carry activities and other dashboard
     * items together.
     */
    void updateActivities(List<? extends RecentItem> dashboardItems);

    /**
     * The text shown when there are no activities to list.
     */
    String getEmptyMessage();

    String getRetryMessage();

    void showMessage(String message);

    String getScreenTitle();

    void showErrorDialog(IxmeMexError error);

    void showAlertDialog(String title, String message);

    void showLoadMore();

    void hideLoadMore();

    void showDialogWithTitle(String title, String message);

    void showLoading();

    void hideLoading();

    void showRefreshIndicator();

    void hideRefreshIndicator();

    void showDialogWithMessage(String title, String message);

    /**
     * Opening a service and requesting one are separate calls; each one leaves to the screen how
     * the service starts.
     */
    void openPadala();

    void onSellLoadRequested();

    void onClaimRequested();

    void openCashIn();

    void onRefreshDelayed();

    void showRetrySnackbar();

    void onLinkSelected(String link);

    void showSnackbar(String message);

    void showLoadingTemporarily();

    void showCarouselButtons();

    void hideCarouselButtons();
}
