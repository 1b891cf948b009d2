/*
 * Takes ID or document photos for the mode set by setCaptureMode, which picks the first side. A
 * photo just taken waits in taken until Use or Retake. Use files it as front or back, and in
 * capture_both mode a used front moves on to the back. finishWithPhotos receives both fields and
 * the mode. A document photo is filed as front.
 */
package core.app.feature.ekyc.presenter.impl;

import android.Manifest;

import java.io.File;

import app.core.base.mvp.BasePresenter;
import core.app.feature.ekyc.presenter.PhotoCapturePresenter;
import core.app.feature.ekyc.view.contract.PhotoCaptureView;

/**
 * Takes the photos a capture mode asks for: both sides of an ID (front, then back), one side,
 * or one document. Each photo is shown for Use or Retake; the screen ends once the last is used.
 */
public class DefaultPhotoCapturePresenter extends BasePresenter<PhotoCaptureView> implements PhotoCapturePresenter {

    public static final String FRONT = "front";
    public static final String BACK = "back";
    public static final String DOCUMENT = "document";

    public String captureMode;
    public File front;
    public File back;
    public File taken;
    private String side;

    @Override
    public void setCaptureMode(String captureMode) {
        this.captureMode = captureMode;
        // Matching ignores case. capture_back_only gives BACK and capture_docs gives DOCUMENT;
        // capture_both, capture_front_only and any other value, null included, give FRONT.
        side = "capture_back_only".equalsIgnoreCase(captureMode) ? BACK
                : "capture_docs".equalsIgnoreCase(captureMode) ? DOCUMENT : FRONT;
    }

    @Override
    public void start() {
        if (!view.hasCameraPermission()) {
            view.hidePostCaptureActions();
            view.showDenyPermissionGroup();
            return;
        }
        view.hideDenyPermissionGroup();
        // A non-null taken means a photo still waits for Use or Retake, so its actions come back
        // instead of a new preview.
        if (taken == null) {
            view.hidePostCaptureActions();
            view.showInstructions(side);
            view.startPreview();
        } else {
            view.showPostCaptureActions();
        }
    }

    @Override
    public void requestCameraPermission() {
        addDisposables(view.permissionResults()
                .filter(permission -> Manifest.permission.CAMERA.equals(permission.name))
                .subscribe(permission -> {
                    if (permission.granted) {
                        start();
                    } else {
                        view.showDenyPermissionGroup();
                    }
                }));
    }

    @Override
    public void onPhotoTaken(File photo) {
        taken = photo;
        view.showPostCaptureActions();
    }

    @Override
    public void onUsePhoto(String path) {
        // The file comes from the given path, not from taken, and taken is cleared.
        File photo = new File(path);
        taken = null;
        // FRONT and DOCUMENT both land in front.
        if (BACK.equals(side)) {
            back = photo;
        } else {
            front = photo;
        }
        // In capture_both mode, using the front switches side to BACK and restarts the preview.
        // Using the back then falls through to finish with both files.
        if (FRONT.equals(side) && "capture_both".equalsIgnoreCase(captureMode)) {
            side = BACK;
            view.hidePostCaptureActions();
            view.showInstructions(side);
            view.startPreview();
            return;
        }
        // In single-side modes, the side not shot stays null unless an earlier use set it.
        view.finishWithPhotos(front, back, captureMode);
    }

    @Override
    public void onRetakePhoto() {
        // Only the pending photo's file is deleted; photos already used are kept.
        if (taken != null) {
            taken.delete();
            taken = null;
        }
        view.hidePostCaptureActions();
        view.showInstructions(side);
        view.startPreview();
    }

    @Override
    public void onBackPressed() {
        view.cancel();
    }
}
