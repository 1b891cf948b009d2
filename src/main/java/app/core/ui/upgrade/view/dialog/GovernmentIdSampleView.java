package app.core.ui.upgrade.view.dialog;

import io.reactivex.rxjava3.core.Observable;

/** The ID photo's source dialog: it opens the camera or the library once the permissions allow. */
public interface GovernmentIdSampleView {

    void openCamera();

    void openLibrary();

    Observable<e.o.a.a> requestStoragePermissions();

    Observable<e.o.a.a> requestCameraPermissions();
}
