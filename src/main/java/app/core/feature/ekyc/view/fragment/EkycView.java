/*
 * Contract for the eKYC summary screen. It has one setter per personal and ID field, File-based
 * previews for the ID photos, supporting documents and liveness video, and show/hide pairs for
 * parts an applicant may lack, such as employment detail, expiration dates, back-of-ID photos and
 * the second ID. The submission result and errors also come back through it. Only declarations are
 * here, so which parts appear is decided by the caller.
 */
package app.core.feature.ekyc.view.fragment;

import com.ixmemex.domain.model.Ekyc;
import com.ixmemex.domain.model.IxmeMexError;
import java.io.File;

/** The eKYC summary before submitting, as its presenter fills it and reports the submission. */
public interface EkycView {

    /**
     * Takes the whole Ekyc model at once, beside the per-field setters below that each take one
     * field as a string.
     */
    void loadEkyc(Ekyc ekycModel);
    void setName(String name);
    void setNationality(String nationality);
    void setBirthDate(String birthDate);
    void setBirthPlace(String birthPlace);
    void setPresentAddress(String presentAddress);
    void setPermanentAddress(String permanentAddress);
    void setIncomeSource(String incomeSource);
    void setWorkNature(String workNature);
    void setEmploymentDetail(String employmentDetail);
    void showEmploymentDetail();
    void hideEmploymentDetail();
    void setIdNumberFirst(String idNumberFirst);
    void setIdExpirationDateFirst(String idExpirationDateFirst);
    void hideIdExpirationDateFirst();
    void setIdTypeFirst(String idTypeFirst);
    /**
     * Previews are handed over as local File objects rather than URLs, and the liveness video
     * below is passed as a File too.
     */
    void showIdPhotoFirst(File idPhotoFileFirst);
    void showBackIdPhotoFirst(File backIdPhotoFileFirst);
    void hideBackIdPhotoFirst();
    void setIdNumberSecond(String idNumberSecond);
    void setIdExpirationDateSecond(String idExpirationDateSecond);
    void hideIdExpirationDateSecond();
    void setIdTypeSecond(String idTypeSecond);
    void showSecondIdGroup();
    void showIdPhotoSecond(File idPhotoFileSecond);
    void showBackIdPhotoSecond(File backIdPhotoFileSecond);
    void hideBackIdPhotoSecond();
    void showBirthCertificateGroup();
    void showParentIdGroup();
    void showParentalConsentGroup();
    void showLivenessVideoGroup();
    void showParentalConsent(File parentalConsentFile);
    void showParentIdPhoto(File parentIdPhotoFile);
    void showBirthCertificate(File birthCertificateFile);
    void showLivenessThumbnail(File livenessVideoFile);
    /** The filing succeeded under this reference number. */
    void forwardMessage(String message);
    void showError(IxmeMexError errorModel);
    void activateZeroRating2();
    void deactivateZeroRating2();
}
