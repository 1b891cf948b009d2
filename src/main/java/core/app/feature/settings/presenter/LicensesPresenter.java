/*
 * Contract of the licences screen's presenter; start begins loading the page into its
 * LicensesView.
 */
package core.app.feature.settings.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.settings.view.contract.LicensesView;

public interface LicensesPresenter extends ViewAttachablePresenter<LicensesView> {

    void start();
}
