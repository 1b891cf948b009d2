/*
 * The photo capture screen drives its presenter through this contract. The implementation shown
 * reads the side to shoot from setCaptureMode, so that call comes before start.
 */
package core.app.feature.ekyc.presenter;

import java.io.File;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.ekyc.view.contract.PhotoCaptureView;

/** The ID and document photo taker. */
public interface PhotoCapturePresenter extends ViewAttachablePresenter<PhotoCaptureView> {

    /** capture_both, capture_front_only, capture_back_only or capture_docs. */
    void setCaptureMode(String captureMode);

    void start();

    void requestCameraPermission();

    void onPhotoTaken(File photo);

    void onUsePhoto(String path);

    void onRetakePhoto();

    void onBackPressed();
}
