/*
 * The review fragment's contract, driven field by field by its presenter. It has show calls for
 * each part of the application, a toggle for the employment section, an alert for a lost
 * connection against an inline message for other refusals, and goBack once the application is
 * filed.
 */
package app.core.ui.upgrade.view.fragment;

import com.ixmemex.domain.model.UpgradePlus;

import java.io.File;

/** The Upgrade Plus review: the whole application, in collapsible sections, before it is filed. */
public interface UpgradePlusReviewApplicationView {

    void showDescription();

    void showName(String name);

    void showNationality(String nationality);

    void showBirthDate(String birthDate);

    void showBirthPlace(String birthPlace);

    void showGovernmentIdImage(File governmentIdImageFile);

    void loadGovernmentIdImage(String governmentIdImageUrl);

    void showPresentAddress(String presentAddress);

    void showPermanentAddress(String permanentAddress);

    void showIncomeSource(String incomeSource);

    void showWorkNature(String workNature);

    void showEmploymentSection();

    void hideEmploymentSection();

    void showEmploymentDetail(String employmentDetail);

    void showGovernmentIdNumber(String governmentIdNumber);

    void showNextButtonLabel();

    void showAlert(String errorMessage);

    /**
     * The visibility value that counts as hidden; the presenter compares the personal section's
     * reported visibility with it.
     */
    int getGoneVisibility();

    String getSdkVersion();

    void showUpgradePlus(UpgradePlus upgradePlus);

    void goBack();

    void showErrorMessage(String errorMessage);
}
