/*
 * Runs a back-camera preview and shot for one capture mode, with a DefaultPhotoCapturePresenter
 * driving the steps through the PhotoCaptureView methods. onCreate takes the activity as the host
 * and attaches the presenter, set to the "capture_mode" argument, and onStart calls
 * presenter.start. The preview runs only while there is both an open camera and a ready surface,
 * so startPreview and surfaceCreated each try to start it, and the later of the two succeeds. A
 * taken picture is written to the cache and handed to presenter.onPhotoTaken. The presenter's
 * finishWithPhotos or cancel then ends the flow through the host, and onStop releases the camera.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;

import com.ixmemex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.feature.ekyc.presenter.PhotoCapturePresenter;
import core.app.feature.ekyc.presenter.impl.DefaultPhotoCapturePresenter;
import core.app.feature.ekyc.view.contract.PhotoCaptureView;
import e.f.c.a.ImageLoader;
import io.reactivex.rxjava3.core.Observable;
import stubs.device.CameraFeed;

/**
 * Photographs an ID or a document with the back camera, for the eKYC IDs step: the preview, the
 * shot, then Use or Retake. Photos go to the app's cache ("Image"), which a new flow clears.
 */
public class EKycPhotoCaptureFragment extends BaseFragment implements PhotoCaptureView, SurfaceHolder.Callback {

    /** The host, which ends with the photos as its result. */
    public interface PhotoCaptureHost extends BaseView {
        void onPhotosCaptured(File front, File back, String captureMode);

        void onCaptureCancelled();
    }

    public View mPreviewWindowView;
    public TextView mTextViewCaptureInstructions;
    public TextView mTextViewBlurryImageWarningSpiel;
    public Group mConstraintGroupDenyPermission;
    public Group mConstraintGroupPostCaptureActions;
    public SurfaceView mSurfaceViewPhotoPreview;
    public ImageView mCapturePhotoImageView;

    public PhotoCapturePresenter presenter;
    public PhotoCaptureHost host;
    /**
     * Non-null from startPreview until releaseCamera; showPreviewOnSurface and releaseCamera both
     * test it.
     */
    public Camera camera;
    /**
     * The last shot's file, or null when saving it failed.
     */
    public File photoFile;
    /**
     * True between surfaceCreated and surfaceDestroyed; the preview is attached only while it
     * holds.
     */
    public boolean surfaceReady;

    public static EKycPhotoCaptureFragment newInstance(String captureMode) {
        EKycPhotoCaptureFragment fragment = new EKycPhotoCaptureFragment();
        Bundle arguments = new Bundle();
        arguments.putString("capture_mode", captureMode);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsTracker = ComponentProvider.getAppComponent().analyticsTrackerProvider.get();
        // The activity must implement PhotoCaptureHost, or this cast throws.
        host = (PhotoCaptureHost) getActivity();
        presenter = new DefaultPhotoCapturePresenter();
        // The mode is set before attachView, so the presenter already has it when it first sees
        // the view.
        presenter.setCaptureMode(requireArguments().getString("capture_mode"));
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ekyc_photo_capture, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTextViewBlurryImageWarningSpiel.setVisibility(View.GONE);
        // The surface callback may come before or after startPreview; showPreviewOnSurface handles
        // both orders.
        mSurfaceViewPhotoPreview.getHolder().addCallback(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        host.onFragmentResumed(this);
    }

    @Override
    public void onStop() {
        // Releasing in onStop frees the camera while the screen is hidden, and clearing the field
        // makes a later startPreview open a fresh camera.
        releaseCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.EKYC;
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        showPreviewOnSurface();
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        // The preview keeps its size.
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceReady = false;
    }

    @Override
    public boolean hasCameraPermission() {
        return ImageLoader.hasPermission(requireContext(), Manifest.permission.CAMERA);
    }

    @Override
    public Observable<e.o.a.a> permissionResults() {
        return new e.o.a.d(requireActivity()).a(Manifest.permission.CAMERA);
    }

    @Override
    public void showDenyPermissionGroup() {
        // The capture button is hidden while the denial message shows, so no shot can be taken
        // without the permission.
        mConstraintGroupDenyPermission.setVisibility(View.VISIBLE);
        mCapturePhotoImageView.setVisibility(View.GONE);
    }

    @Override
    public void hideDenyPermissionGroup() {
        mConstraintGroupDenyPermission.setVisibility(View.GONE);
    }

    /** Opens the back camera; its preview shows once the surface is there. */
    @Override
    public void startPreview() {
        // A camera is opened only if none is held, so repeated calls reuse it.
        if (camera == null) {
            camera = Camera.open(getBackCameraId());
        }
        showPreviewOnSurface();
        mCapturePhotoImageView.setEnabled(true);
        mCapturePhotoImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showInstructions(String side) {
        // BACK and FRONT each get their own prompt; any other side, including null, gets the
        // document prompt.
        mTextViewCaptureInstructions.setText(DefaultPhotoCapturePresenter.BACK.equals(side)
                ? R.string.ekyc_photo_back : DefaultPhotoCapturePresenter.FRONT.equals(side)
                ? R.string.ekyc_photo_front : R.string.ekyc_photo_document);
    }

    @Override
    public void showPostCaptureActions() {
        mConstraintGroupPostCaptureActions.setVisibility(View.VISIBLE);
        // After a shot the capture button stays hidden, even after hidePostCaptureActions, until
        // startPreview shows it again.
        mCapturePhotoImageView.setVisibility(View.GONE);
    }

    @Override
    public void hidePostCaptureActions() {
        mConstraintGroupPostCaptureActions.setVisibility(View.GONE);
    }

    @Override
    public void finishWithPhotos(File front, File back, String captureMode) {
        host.onPhotosCaptured(front, back, captureMode);
    }

    @Override
    public void cancel() {
        host.onCaptureCancelled();
    }

    /** The shot: its JPEG goes to a new file in the cache, which Use then hands on. */
    public void onPictureTaken(byte[] data, Camera shotCamera) {
        // Each shot gets a new file named by the current milliseconds, e.g.
        // ekyc_photo_<millis>.jpg, so an earlier shot is never overwritten.
        File directory = new File(requireContext().getCacheDir(), "Image");
        photoFile = new File(directory, "ekyc_photo_" + System.currentTimeMillis() + ".jpg");
        try {
            // The directory is created on first use, and failing to create it is handled like a
            // failed write.
            if (!directory.exists() && !directory.mkdirs()) {
                throw new IOException("no directory " + directory);
            }
            try (FileOutputStream out = new FileOutputStream(photoFile)) {
                // The file holds the bytes from CameraFeed.develop(data), not the raw bytes the
                // callback received.
                out.write(CameraFeed.develop(data));
            }
        } catch (IOException e) {
            // On failure photoFile is cleared and the capture button re-enabled so the user can
            // shoot again; the presenter is not told.
            Log.e("EKycPhotoCapture", "The photo was not saved", e);
            photoFile = null;
            mCapturePhotoImageView.setEnabled(true);
            return;
        }
        presenter.onPhotoTaken(photoFile);
    }

    /**
     * Static, since closing the dialog uses nothing from the fragment.
     */
    public static void onPermissionDialogNegativeClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /** The camera was turned down for good: the app's settings are where it is allowed. */
    public void onPermissionDialogPositiveClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        // A package: URI with this app's package name opens this app's own system settings page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", requireContext().getPackageName(), null));
        startActivity(intent);
    }

    private void showPreviewOnSurface() {
        // Needs both a held camera and a live surface; a call missing either returns quietly, and
        // the other event starts the preview later.
        if (camera == null || !surfaceReady) {
            return;
        }
        // A failed setPreviewDisplay is only logged, which leaves the preview blank.
        try {
            camera.setPreviewDisplay(mSurfaceViewPhotoPreview.getHolder());
            camera.startPreview();
        } catch (IOException e) {
            Log.e("EKycPhotoCapture", "The preview did not start", e);
        }
    }

    private void releaseCamera() {
        // The preview stops before release. The null check makes a second call, or onStop with no
        // camera opened, do nothing.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private static int getBackCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the first back-facing id in id order. For example, with cameras 0 (front) and 1
        // (back) the result is 1; with no back camera it falls back to 0.
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return id;
            }
        }
        return 0;
    }
}
