/*
 * Fills the confirmation screen from the application handed to loadEkyc and then files it.
 * Submitting collects the eight document files into an ordered map and has the document repository
 * encode them. It then passes the encoded documents to the eKYC repository's submit. The result
 * comes back on the main thread, where the view either gets the reference number or shows the
 * error. The submitting flag and the held application are the only state shared between calls, so
 * loadEkyc has to run before everything else.
 */
package app.core.feature.ekyc.presenter.impl;

import com.ixmemex.domain.model.Ekyc;
import com.ixmemex.domain.model.IxmeMexError;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import app.core.base.mvp.BasePresenter;
import app.core.common.util.DateUtils;
import app.core.data.config.AppConfig;
import app.core.data.repository.DocumentRepository;
import app.core.data.repository.EkycRepository;
import app.core.data.repository.SessionRepository;
import app.core.data.repository.SettingsRepository;
import app.core.data.repository.UserProfileRepository;
import app.core.feature.ekyc.presenter.EkycPresenter;
import app.core.feature.ekyc.view.fragment.EkycView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows the application as it will be filed, and files it: the photos and the video are read and
 * sent with the form's fields. The upload runs with zero-rating on, so it costs the user no data,
 * and zero-rating goes off again whatever the answer.
 */
public class EkycPresenterImpl extends BasePresenter<EkycView> implements EkycPresenter {

    public final UserProfileRepository userProfileRepository;
    public final EkycRepository ekycRepository;
    public final DocumentRepository documentRepository;
    public final SessionRepository sessionRepository;
    public final SettingsRepository settingsRepository;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;
    /**
     * Set only by loadEkyc. While it is null, loadConfirmationDetails and handleNextClick return
     * at once, but the file getters below read it without a check.
     */
    public Ekyc ekyc;
    /**
     * True from the moment a submission starts until its stream finishes through doFinally, so
     * taps on Next in between are ignored.
     */
    private boolean submitting;

    public EkycPresenterImpl(UserProfileRepository userProfileRepository, EkycRepository ekycRepository,
            DocumentRepository documentRepository, SessionRepository sessionRepository,
            SettingsRepository settingsRepository, AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.userProfileRepository = userProfileRepository;
        this.ekycRepository = ekycRepository;
        this.documentRepository = documentRepository;
        this.sessionRepository = sessionRepository;
        this.settingsRepository = settingsRepository;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void loadEkyc(Ekyc ekyc) {
        this.ekyc = ekyc;
    }

    @Override
    public void loadConfirmationDetails() {
        if (ekyc == null) {
            return;
        }
        // The middle name brings its own trailing space only when present, so "Ana", null, "Cruz"
        // gives "Ana Cruz"; trim drops any edge spaces.
        view.setName((ekyc.firstName + " " + (ekyc.middleName != null ? ekyc.middleName + " " : "") + ekyc.lastName).trim());
        view.setNationality(ekyc.nationality);
        // A missing birth date shows as an empty string rather than hiding the field.
        view.setBirthDate(ekyc.birthDate != null ? DateUtils.formatDisplay(ekyc.birthDate) : "");
        view.setBirthPlace(EkycRepository.address(ekyc.birthPlaceCity, ekyc.birthPlaceCountry));
        String present = EkycRepository.address(ekyc.presentLine1, ekyc.presentLine2, ekyc.presentLocality,
                ekyc.presentCity, ekyc.presentState, ekyc.presentZipCode, ekyc.presentCountry);
        view.setPresentAddress(present);
        // When the permanent address is flagged as the same, the present string built above is
        // reused instead of being formatted again.
        view.setPermanentAddress(ekyc.permanentSameAsPresent ? present : EkycRepository.address(ekyc.permanentLine1,
                ekyc.permanentLine2, ekyc.permanentLocality, ekyc.permanentCity, ekyc.permanentState,
                ekyc.permanentZipCode, ekyc.permanentCountry));
        // A free-text "other" value, when set, wins over the picked option; the work-nature line
        // below follows the same rule.
        view.setIncomeSource(ekyc.otherIncomeSource != null ? ekyc.otherIncomeSource : ekyc.incomeSource);
        view.setWorkNature(ekyc.otherWorkNature != null ? ekyc.otherWorkNature : ekyc.workNature);
        if (ekyc.employmentDetail != null) {
            view.setEmploymentDetail(ekyc.employmentDetail);
            view.showEmploymentDetail();
        } else {
            view.hideEmploymentDetail();
        }
        // The type label is set only when a type exists, but the number is set either way, even if
        // it is null.
        if (ekyc.firstIdType != null) {
            view.setIdTypeFirst(ekyc.firstIdType.getDisplayName());
        }
        view.setIdNumberFirst(ekyc.firstIdNumber);
        if (ekyc.firstIdExpiry != null) {
            view.setIdExpirationDateFirst(DateUtils.formatDisplay(ekyc.firstIdExpiry));
        } else {
            view.hideIdExpirationDateFirst();
        }
        // The front photo has no hide branch, whereas a missing back photo is hidden explicitly.
        if (ekyc.firstIdFront != null) {
            view.showIdPhotoFirst(ekyc.firstIdFront);
        }
        if (ekyc.firstIdBack != null) {
            view.showBackIdPhotoFirst(ekyc.firstIdBack);
        } else {
            view.hideBackIdPhotoFirst();
        }
        // The whole second-ID group is touched only when a second type exists; without one, this
        // method leaves it as the view already has it.
        if (ekyc.secondIdType != null) {
            view.showSecondIdGroup();
            view.setIdTypeSecond(ekyc.secondIdType.getDisplayName());
            view.setIdNumberSecond(ekyc.secondIdNumber);
            if (ekyc.secondIdExpiry != null) {
                view.setIdExpirationDateSecond(DateUtils.formatDisplay(ekyc.secondIdExpiry));
            } else {
                view.hideIdExpirationDateSecond();
            }
            if (ekyc.secondIdFront != null) {
                view.showIdPhotoSecond(ekyc.secondIdFront);
            }
            if (ekyc.secondIdBack != null) {
                view.showBackIdPhotoSecond(ekyc.secondIdBack);
            } else {
                view.hideBackIdPhotoSecond();
            }
        }
        // The optional groups are shown when their file exists and are never hidden here, so their
        // hidden state must come from the view's defaults.
        if (ekyc.birthCertificate != null) {
            view.showBirthCertificateGroup();
            view.showBirthCertificate(ekyc.birthCertificate);
        }
        if (ekyc.parentId != null) {
            view.showParentIdGroup();
            view.showParentIdPhoto(ekyc.parentId);
        }
        if (ekyc.parentalConsent != null) {
            view.showParentalConsentGroup();
            view.showParentalConsent(ekyc.parentalConsent);
        }
        if (ekyc.livenessVideo != null) {
            view.showLivenessVideoGroup();
            view.showLivenessThumbnail(ekyc.livenessVideo);
        }
    }

    @Override
    public void handleNextClick() {
        if (submitting || ekyc == null) {
            return;
        }
        submitting = true;
        // LinkedHashMap keeps this insertion order for encode. Every key is put even when its file
        // is null, as for an absent second ID.
        Map<String, File> files = new LinkedHashMap<>();
        files.put("firstIdFront", ekyc.firstIdFront);
        files.put("firstIdBack", ekyc.firstIdBack);
        files.put("secondIdFront", ekyc.secondIdFront);
        files.put("secondIdBack", ekyc.secondIdBack);
        files.put("birthCertificate", ekyc.birthCertificate);
        files.put("parentId", ekyc.parentId);
        files.put("parentalConsent", ekyc.parentalConsent);
        files.put("livenessVideo", ekyc.livenessVideo);
        // Zero-rating goes on before the upload starts. Each subscribe branch turns it off, but
        // only while a view is still attached.
        view.activateZeroRating2();
        // Encoding runs first and its output feeds submit. Results are observed on the main
        // thread, and doFinally clears the flag after success, error or disposal.
        addDisposables(documentRepository.encode(files)
                .flatMap(documents -> ekycRepository.submit(ekyc, documents))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> submitting = false)
                .subscribe(application -> {
                    if (view != null) {
                        view.deactivateZeroRating2();
                        // The reference number of the filed application is passed on to the view.
                        view.forwardMessage(application.referenceNumber);
                    }
                }, error -> {
                    if (view != null) {
                        view.deactivateZeroRating2();
                        view.showError(IxmeMexError.from(error));
                    }
                }));
    }

    /**
     * Each getter returns the file held on the loaded application and therefore needs loadEkyc to
     * have run.
     */
    @Override
    public File getIdPhotoFirstFile() {
        return ekyc.firstIdFront;
    }

    @Override
    public File getBackIdPhotoFirstFile() {
        return ekyc.firstIdBack;
    }

    @Override
    public File getIdPhotoSecondFile() {
        return ekyc.secondIdFront;
    }

    @Override
    public File getBackIdPhotoSecondFile() {
        return ekyc.secondIdBack;
    }

    @Override
    public File getParentalConsentFile() {
        return ekyc.parentalConsent;
    }

    @Override
    public File getParentIdFile() {
        return ekyc.parentId;
    }

    @Override
    public File getBirthCertificateFile() {
        return ekyc.birthCertificate;
    }

    @Override
    public File getLivenessVideoFile() {
        return ekyc.livenessVideo;
    }
}
