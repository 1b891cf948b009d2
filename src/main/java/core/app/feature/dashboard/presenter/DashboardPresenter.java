package core.app.feature.dashboard.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.dashboard.view.contract.DashboardView;

/**
 * Drives the home screen's shell: its first load, its tabs, the scanner and the links it opens.
 */
public interface DashboardPresenter extends ViewAttachablePresenter<DashboardView> {

    /** The first load of a fresh start: the link the screen was opened with, then the account. */
    void loadInitialData();

    /** Fetches the profile, balance and recent activity again. */
    void refresh();

    void onInboxTabSelected();

    void onShopTabSelected();

    /** Opens what {@code link} names: an app link (exampleapp://...) or a web page. */
    void handleLink(String link);

    void onScanClicked();
}
