/*
 * Adds the Upgrade Plus errors, one per required field check, and the step change to the shared
 * personal details form.
 */
package app.core.feature.upgrade.view.contract;

import com.ixmemex.domain.model.UpgradePlus;

/** The Upgrade Plus personal details form. */
public interface UpgradePlusPersonalView extends PersonalDetailsForm {

    void setIncomeSource(String incomeSource);
    void setWorkNature(String workNature);
    void showFirstNameError();
    void showLastNameError();
    void showPlaceOfBirthError();
    void showIncomeSourceError();
    void showOtherIncomeSourceError();
    void showWorkNatureError();
    void showEmploymentDetailError();
    void showOtherWorkNatureError();
    void showDateOfBirthError();
    void setUpgradePlus(UpgradePlus upgradePlus);
    /**
     * Called only after the form is checked and kept.
     */
    void navigateToNextStep();
}
