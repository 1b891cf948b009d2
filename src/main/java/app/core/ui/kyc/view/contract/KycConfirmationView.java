/*
 * Declares what the summary screen offers its presenter: a setter for each shown field of the
 * customer's registration, the two photos, showing or hiding the employment detail row, errors,
 * the outcome of a sent registration, and the verification that goes out with it.
 */
package app.core.ui.kyc.view.contract;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.PadalaCustomerRegistration;
import com.ixmemex.domain.model.PadalaCustomerVerification;
import com.ixmemex.domain.model.UpgradePlus;

import java.io.File;

/** The customer KYC's last step: the summary, and the registration it sends. */
public interface KycConfirmationView {

    void setMobileNumber(String mobileNumber);

    void setName(String fullName);

    void setNationality(String nationality);

    void setBirthPlace(String birthPlace);

    void setBirthDate(String birthDate);

    void showGovernmentIdPhoto(File file);

    void showCustomerPhoto(File file);

    void setPresentAddress(String address);

    void setPermanentAddress(String address);

    void setIncomeSource(String incomeSource);

    void setWorkNature(String workNature);

    /**
     * Followed by showEmploymentDetail; when the detail is empty, the presenter calls only
     * hideEmploymentDetail.
     */
    void setEmploymentDetail(String employmentDetail);

    void showEmploymentDetail();

    void hideEmploymentDetail();

    void setGovernmentIdType(String id);

    void setGovernmentIdNumber(String idNumber);

    void showError(IxmeMexError ixmeMexError);

    int getTotalSteps();

    void setUpgradePlus(UpgradePlus upgradePlus);

    /**
     * Called on the main thread with the registration the send returned.
     */
    void onRegistrationSuccess(PadalaCustomerRegistration registration);

    /**
     * Read by the presenter on Next and sent along with the registration.
     */
    PadalaCustomerVerification getVerification();
}
