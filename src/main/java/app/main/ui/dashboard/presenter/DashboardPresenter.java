package app.main.ui.dashboard.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.ui.dashboard.view.fragment.DashboardView;

/** The agent dashboard's presenter. */
public interface DashboardPresenter extends ViewAttachablePresenter<DashboardView> {

    /** The balance and the first page of activities, behind the loading view. */
    void loadInitialData();

    /** The balance and the first page of activities again, behind the pull-to-refresh indicator. */
    void refresh();

    void onRetry();

    /** The next page of activities, once the list was scrolled to its end. */
    void loadMoreActivities();

    void onActivityClicked(String id);

    void setLoading(boolean loading);

    void onPadalaClicked();

    void onClaimClicked();

    void onSellLoadClicked();

    void onBannerAdClicked();

    /** "Add money" on the empty activity list. */
    void openAddMoney();
}
