/*
 * Declares the identification step's presenter: the registration it is handed and hands back, the
 * ID type choices, filling the step from the registration, and checking the step on Next.
 */
package app.core.ui.kyc.presenter;

import com.ixmemex.domain.model.UpgradePlus;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.kyc.view.contract.KycConfirmationAwareFragment;

/** The customer KYC's identification step. */
public interface IdentificationPresenter extends ViewAttachablePresenter<KycConfirmationAwareFragment> {

    void loadData();

    void start();

    void onNextClick();

    UpgradePlus getUpgradePlus();

    void setUpgradePlus(UpgradePlus upgradePlus);
}
