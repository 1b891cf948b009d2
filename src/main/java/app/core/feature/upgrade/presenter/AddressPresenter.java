/*
 * Presenter for the Upgrade Plus address step, attached to an AddressView; the application passes
 * in and out through setUpgradePlus and getUpgradePlus.
 */
package app.core.feature.upgrade.presenter;

import com.ixmemex.domain.model.UpgradePlus;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.upgrade.view.contract.AddressView;

public interface AddressPresenter extends ViewAttachablePresenter<AddressView> {

    void initializeAddress();

    void loadCountries();

    void setSameAsPresentAddress(boolean same);

    void onNextClicked();

    UpgradePlus getUpgradePlus();

    void setUpgradePlus(UpgradePlus upgradePlus);
}
