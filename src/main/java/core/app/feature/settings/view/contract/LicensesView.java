package core.app.feature.settings.view.contract;

/**
 * The licences page as its presenter sees it.
 */
public interface LicensesView {

    void loadLicenses();
}
