/*
 * Declares the address step's presenter, attached to a KycAddressAwareFragment: it fills the form,
 * loads the choices, toggles the permanent address, checks the step on Next and holds the
 * UpgradePlus being built.
 */
package app.core.feature.negosyo.presenter;

import com.ixmemex.domain.model.UpgradePlus;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.negosyo.view.contract.KycAddressAwareFragment;

/** The customer KYC's address step. */
public interface NegosyoKycAddressPresenter extends ViewAttachablePresenter<KycAddressAwareFragment> {

    void setUp();

    void loadData();

    void setPermanentAddressSameAsPresent(boolean same);

    void onNextClicked();

    UpgradePlus getUpgradePlus();

    void setUpgradePlus(UpgradePlus upgradePlus);
}
