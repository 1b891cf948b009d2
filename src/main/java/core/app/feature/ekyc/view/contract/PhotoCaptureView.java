package core.app.feature.ekyc.view.contract;

import java.io.File;

import io.reactivex.rxjava3.core.Observable;

/** The ID and document photo taker, as its presenter drives it. */
public interface PhotoCaptureView {

    boolean hasCameraPermission();

    Observable<e.o.a.a> permissionResults();

    void showDenyPermissionGroup();

    void hideDenyPermissionGroup();

    void startPreview();

    /** What to photograph now: the ID's front, its back, or the document. */
    void showInstructions(String side);

    void showPostCaptureActions();

    void hidePostCaptureActions();

    /** Ends the screen with the photos taken: the front, the back, either may be null. */
    void finishWithPhotos(File front, File back, String captureMode);

    void cancel();
}
