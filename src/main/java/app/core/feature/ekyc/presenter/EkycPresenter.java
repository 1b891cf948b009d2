package app.core.feature.ekyc.presenter;

import com.ixmemex.domain.model.Ekyc;

import java.io.File;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.ekyc.view.fragment.EkycView;

/** The eKYC summary: what the application says, and its filing. */
public interface EkycPresenter extends ViewAttachablePresenter<EkycView> {

    void loadEkyc(Ekyc ekyc);

    void loadConfirmationDetails();

    /** Files the application, photos and video included. */
    void handleNextClick();

    File getIdPhotoFirstFile();

    File getBackIdPhotoFirstFile();

    File getIdPhotoSecondFile();

    File getBackIdPhotoSecondFile();

    File getParentalConsentFile();

    File getParentIdFile();

    File getBirthCertificateFile();

    File getLivenessVideoFile();
}
