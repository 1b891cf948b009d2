/*
 * These are the calls the application presenter makes on its screen: the filed fields, labels
 * chosen by status, retry and error prompts, and navigation by status. getHiddenVisibility
 * supplies the value that visibility changes are compared against.
 */
package app.main.features.upgrade.view.contract;

import java.io.File;

/** The filed Upgrade Plus application, as the backend keeps it, with what comes next for it. */
public interface UpgradePlusViewApplicationView {

    int getHiddenVisibility();

    void showRetry();

    void showRetryError(String errorMessage);

    void showReferenceId(String referenceId);

    void showSpielAndButtonLabels();

    void showAlternateLabels();

    void showName(String name);

    void showNationality(String nationality);

    void showBirthDate(String birthDate);

    void showBirthPlace(String birthPlace);

    void showGovernmentIdNumber(String governmentIdNumber);

    /**
     * Receives the ID photo's URL as filed.
     */
    void showGovernmentIdImageUrl(String url);

    void showGovernmentIdImage(File image);

    void showPresentAddress(String presentAddress);

    void showPermanentAddress(String permanentAddress);

    void showWorkNature(String workNature);

    void showIncomeSource(String incomeSource);

    void showEmploymentDetails();

    /**
     * Receives the application's employment detail text.
     */
    void showEmploymentDetail(String employerName);

    void hideEmploymentDetails();

    void showDialog(String message);

    void showNetworkError();

    /**
     * Receives the application's status string unchanged.
     */
    void navigateToNext(String userStatus);

    String getOsVersion();
}
