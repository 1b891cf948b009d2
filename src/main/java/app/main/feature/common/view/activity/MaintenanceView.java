package app.main.feature.common.view.activity;

/**
 * The maintenance screen's host as its presenter drives it.
 */
public interface MaintenanceView {

    void showMaintenanceFragment();
}
