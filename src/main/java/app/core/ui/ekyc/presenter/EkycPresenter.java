package app.core.ui.ekyc.presenter;

import com.ixmemex.domain.model.Ekyc;

import java.io.File;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.ekyc.view.host.EkycActivityView;

/** The eKYC flow: where it starts, and the application its steps fill in. */
public interface EkycPresenter extends ViewAttachablePresenter<EkycActivityView> {

    /** Opens the review of a filed application (its video call once checked), else the consent, else the benefits. */
    void start();

    Ekyc getEkyc();

    void setEkyc(Ekyc ekyc);

    void requestCameraPermission(int requestCode, String captureMode, boolean shouldShowTutorial);

    void setFirstIdFront(File file);

    void setFirstIdBack(File file);

    void setSecondIdFront(File file);

    void setSecondIdBack(File file);

    /** BIRTH_CERTIFICATE, PARENT_GUARDIAN_ID or PARENTAL_CONSENT. */
    void setSupportingDocument(String type, File file);

    void setLivenessVideo(File file);
}
