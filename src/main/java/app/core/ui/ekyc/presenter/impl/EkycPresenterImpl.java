/*
 * Picks the eKYC entry screen from the stored application's status and the consent flag, and holds
 * the Ekyc draft that the capture steps fill. start must run first, as it clears the view's cached
 * media and creates the draft that the setters write into. Camera access is checked against the
 * permission results the view streams before a capture screen opens.
 */
package app.core.ui.ekyc.presenter.impl;

import android.Manifest;

import com.ixmemex.domain.model.Ekyc;
import com.ixmemex.domain.model.IxmeMexError;

import java.io.File;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.data.repository.EkycDocumentStore;
import app.core.domain.repository.ConfirmationDependencies;
import app.core.domain.repository.ConfirmationStore;
import app.core.domain.repository.ConsentStore;
import app.core.domain.repository.LivenessStore;
import app.core.ui.ekyc.presenter.EkycPresenter;
import app.core.ui.ekyc.view.host.EkycActivityView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Starts the eKYC flow on the screen the user's state calls for, and keeps the application the
 * steps fill in, with the photos and the video the capture screens bring back.
 */
public class EkycPresenterImpl extends BasePresenter<EkycActivityView> implements EkycPresenter {

    public final LivenessStore livenessStore;
    public final ConfirmationStore confirmationStore;
    public final ConsentStore consentStore;
    public final ConfirmationDependencies ageRules;
    public final EkycDocumentStore documentStore;
    public final AppConfig appConfig;
    /**
     * Null until start or setEkyc gives it a value, and the set methods write into it without a
     * null check.
     */
    public Ekyc ekyc;

    public EkycPresenterImpl(LivenessStore livenessStore, ConfirmationStore confirmationStore, ConsentStore consentStore,
            ConfirmationDependencies ageRules, EkycDocumentStore documentStore, AppConfig appConfig) {
        this.livenessStore = livenessStore;
        this.confirmationStore = confirmationStore;
        this.consentStore = consentStore;
        this.ageRules = ageRules;
        this.documentStore = documentStore;
        this.appConfig = appConfig;
    }

    @Override
    public void start() {
        // Cached media is cleared and a fresh draft is created before the lookup, so a restarted
        // flow keeps no earlier files.
        view.clearCachedMedia();
        ekyc = Ekyc.create();
        // Loads on the io scheduler, handles the result on the main thread and keeps the
        // subscription with the presenter's disposables.
        addDisposables(documentStore.getApplication()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(application -> {
                    // The status decides the screen: pending saves the reference number and
                    // validation code before opening the review, for_video_call opens the call,
                    // and any other status, null included, falls through to the first step.
                    if ("pending".equals(application.status)) {
                        confirmationStore.save(application.referenceNumber, application.validationCode);
                        view.showReviewApplicationScreen();
                    } else if ("for_video_call".equals(application.status)) {
                        view.showVideoCallScreen();
                    } else {
                        showFirstStep();
                    }
                }, error -> {
                    // The form still opens; filing twice is refused by the backend.
                    view.showErrorMessage(null, IxmeMexError.from(error));
                    showFirstStep();
                }));
    }

    /**
     * If consent was already given the flow goes straight to the benefits screen; otherwise the
     * consent screen comes first.
     */
    private void showFirstStep() {
        if (consentStore.isConsentGiven()) {
            view.showBenefitsScreen();
        } else {
            view.showConsentScreen();
        }
    }

    @Override
    public Ekyc getEkyc() {
        return ekyc;
    }

    @Override
    public void setEkyc(Ekyc ekyc) {
        // A null argument keeps the current draft.
        if (ekyc != null) {
            this.ekyc = ekyc;
        }
    }

    @Override
    public void requestCameraPermission(int requestCode, String captureMode, boolean shouldShowTutorial) {
        // Takes the first camera entry from the view's permission stream; if the stream completes
        // without one, the fallback built with false stands in, so the user gets the settings
        // message.
        addDisposables(view.getLifecycleObservable()
                .filter(permission -> Manifest.permission.CAMERA.equals(permission.name))
                .first(new e.o.a.a(Manifest.permission.CAMERA, false))
                .subscribe(permission -> {
                    if (permission.granted) {
                        view.openCaptureScreen(requestCode, captureMode, shouldShowTutorial);
                    } else {
                        view.showMessageDialog(null,
                                "Allow the app to use the camera in your phone's settings to take your photos.");
                    }
                }));
    }

    @Override
    public void setFirstIdFront(File file) {
        ekyc.firstIdFront = file;
    }

    @Override
    public void setFirstIdBack(File file) {
        ekyc.firstIdBack = file;
    }

    @Override
    public void setSecondIdFront(File file) {
        ekyc.secondIdFront = file;
    }

    @Override
    public void setSecondIdBack(File file) {
        ekyc.secondIdBack = file;
    }

    @Override
    public void setSupportingDocument(String type, File file) {
        // Unknown types are ignored and leave the draft unchanged; a null type throws
        // NullPointerException from the string switch.
        switch (type) {
            case "BIRTH_CERTIFICATE":
                ekyc.birthCertificate = file;
                break;
            case "PARENT_GUARDIAN_ID":
                ekyc.parentId = file;
                break;
            case "PARENTAL_CONSENT":
                ekyc.parentalConsent = file;
                break;
            default: // not a document the application takes
        }
    }

    @Override
    public void setLivenessVideo(File file) {
        // The file is stored only when livenessStore.isRecording accepts it; otherwise the draft
        // keeps its previous video.
        if (livenessStore.isRecording(file)) {
            ekyc.livenessVideo = file;
        }
    }
}
