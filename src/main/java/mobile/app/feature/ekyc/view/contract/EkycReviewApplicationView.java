/*
 * Declares every call the review presenter makes on its screen. Setters fill each field and
 * document photo, and show/hide pairs toggle the optional parts. Further calls cover loading,
 * errors, the resent-code dialog and leaving a screen whose application is no longer pending.
 */
package mobile.app.feature.ekyc.view.contract;

import com.ixmemex.domain.model.IxmeMexError;

/** The review of a filed eKYC application, as its presenter fills it. */
public interface EkycReviewApplicationView {

    /**
     * Called at the start of each fetch of the application.
     */
    void setLoadingView();
    void setValidationCode(String validationCode);
    void setName(String name);
    void setNationality(String nationality);
    void setBirthDate(String birthDate);
    void setBirthPlace(String birthPlace);
    void setIncomeSource(String incomeSource);
    void setWorkNature(String workNature);
    void setPresentAddress(String presentAddress);
    void setPermanentAddress(String permanentAddress);
    void setFirstIdType(String type);
    void setFirstIdNumber(String number);
    void setFirstIdExpiry(String expiry);
    void setFirstIdPhoto(String photoPath);
    void setFirstIdBackPhoto(String photoPath);
    void showSecondId();
    void hideSecondId();
    void setSecondIdType(String type);
    void setSecondIdNumber(String number);
    void setSecondIdExpiry(String expiry);
    void setSecondIdPhoto(String photoPath);
    void setSecondIdBackPhoto(String photoPath);
    void showBirthCertificate();
    void hideBirthCertificate();
    void setBirthCertificatePhoto(String photoPath);
    void showParentId();
    void hideParentId();
    void setParentIdPhoto(String photoPath);
    void showParentalConsent();
    void hideParentalConsent();
    void setParentalConsentPhoto(String photoPath);
    void showFirstIdType();
    void hideFirstIdType();
    void showFirstIdExpiry();
    void hideFirstIdExpiry();
    void hideFirstIdBack();
    void showSecondIdExpiry();
    void hideSecondIdExpiry();
    void hideSecondIdBack();
    /**
     * Called after all fields and sections of one load are set.
     */
    void refresh();
    /**
     * Called when the fetched application's status is not pending.
     */
    void goBack();
    /**
     * Used for a failed request for a new validation code.
     */
    void showError(IxmeMexError error);
    void showAlertDialog();
    /**
     * Carries the message of a non-network load failure.
     */
    void showRetryMessage(String message);
    /**
     * Used when loading failed with an IOException.
     */
    void showLoadError();
}
