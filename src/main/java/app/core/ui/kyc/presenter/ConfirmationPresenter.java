/*
 * Declares what the customer KYC summary's presenter offers its screen: filling the summary,
 * sending the registration on Next, and reading back the held registration's government ID number
 * and photo.
 */
package app.core.ui.kyc.presenter;

import com.ixmemex.domain.model.UpgradePlus;

import java.io.File;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.kyc.view.contract.KycConfirmationView;

/** The customer KYC's summary, which sends the registration. */
public interface ConfirmationPresenter extends ViewAttachablePresenter<KycConfirmationView> {

    void start();

    void onNextClicked();

    void updatePersonalVisibility(int visibility);

    String getGovernmentIdNumber();

    File getGovernmentIdFile();

    void setUpgradePlus(UpgradePlus upgradePlus);
}
