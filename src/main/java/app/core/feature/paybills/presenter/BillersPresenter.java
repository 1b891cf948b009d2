package app.core.feature.paybills.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.paybills.view.contract.BillersListener;

/**
 * All billers, shown as tiles or a list, filtered as the user types.
 */
public interface BillersPresenter extends ViewAttachablePresenter<BillersListener> {

    void onViewReady();

    void loadBillers();

    void filterBillers(String query);

    void toggleViewMode();

    void onOptionsMenuCreated();

    void selectBiller(String billerId);
}
