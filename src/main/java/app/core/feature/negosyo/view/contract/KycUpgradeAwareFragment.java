/*
 * Declares what the personal step of the customer KYC exposes beyond PersonalDetailsForm: setters
 * for work nature, income source and phone number, one error method per field, and the upgrade
 * offer.
 */
package app.core.feature.negosyo.view.contract;

import com.ixmemex.domain.model.UpgradePlus;

import app.core.feature.upgrade.view.contract.PersonalDetailsForm;

/** The customer KYC's personal step, as its presenter reads and fills it. */
public interface KycUpgradeAwareFragment extends PersonalDetailsForm {

    void setWorkNature(String workNature);

    void setIncomeSource(String incomeSource);

    void setPhoneNumber(String phoneNumber);

    void showFirstNameError();

    void showPhoneNumberError();

    void showPlaceOfBirthCityError();

    void showPlaceOfBirthCountryError();

    void showWorkNatureError();

    void showIncomeSourceError();

    void showEmploymentDetailError();

    void showNationalityError();

    void showCountryValidationError();

    /**
     * NegosyoKycPersonalPresenterImpl calls this only after every field check passes and the form
     * has been kept.
     */
    void showUpgradeOfferAndProceed();

    void setUpgradePlus(UpgradePlus upgradePlus);
}
