package app.core.ui.kyc.view.contract;

import com.ixmemex.domain.model.UpgradePlus;

import java.io.File;
import java.util.List;

import app.core.data.model.IdType;

/** The customer KYC's identification step (ID type and number, the two photos), as its presenter uses it. */
public interface KycConfirmationAwareFragment {

    void showGovernmentIdPhotoRequiredError();

    void showCustomerPhotoRequiredError();

    void showIdNumberRequiredError();

    void showIdTypeRequiredError();

    void showCustomerPhotoPreview(File file);

    void showGovernmentIdPhotoPreview(File file);

    void showIdTypeDialog(List<IdType> idTypes);

    void setIdNumber(String idNumber);

    void setIdType(String idType);

    String getIdNumber();

    String getIdType();

    File getGovernmentIdFile();

    File getCustomerPhotoFile();

    void setUpgradePlus(UpgradePlus upgradePlus);

    void onIdentificationComplete();
}
