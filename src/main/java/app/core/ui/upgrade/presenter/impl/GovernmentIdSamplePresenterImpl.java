package app.core.ui.upgrade.presenter.impl;

import android.Manifest;

import app.core.base.mvp.BasePresenter;
import app.core.ui.upgrade.presenter.GovernmentIdSamplePresenter;
import app.core.ui.upgrade.view.dialog.GovernmentIdSampleView;

/**
 * Opens the camera only once the camera and storage permissions are both granted, the library once
 * storage is; a permission still missing leaves the dialog open (the system asks for it).
 */
public class GovernmentIdSamplePresenterImpl extends BasePresenter<GovernmentIdSampleView>
        implements GovernmentIdSamplePresenter {

    @Override
    public void onViewReady() {
        // The dialog's choices are fixed; nothing to load.
    }

    @Override
    public void takePhoto() {
        // Every answer is awaited (not just up to the first refusal), so each missing permission is asked for.
        addDisposables(view.requestCameraPermissions()
                .toList()
                .subscribe(permissions -> {
                    boolean granted = true;
                    for (e.o.a.a permission : permissions) {
                        granted &= permission.granted;
                    }
                    if (granted && view != null) {
                        view.openCamera();
                    }
                }));
    }

    @Override
    public void chooseFromLibrary() {
        addDisposables(view.requestStoragePermissions()
                .filter(permission -> Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission.name)
                        && permission.granted)
                .firstElement()
                .subscribe(permission -> {
                    if (view != null) {
                        view.openLibrary();
                    }
                }));
    }
}
