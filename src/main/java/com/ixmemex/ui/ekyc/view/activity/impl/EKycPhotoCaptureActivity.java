/*
 * Hosts the photo-capture fragment and turns its outcome into this activity's result. On a fresh
 * start it puts a capture fragment built from the "capture_mode" extra into the container. When
 * "should_show_tutorial" is true it also shows the tutorial dialog over it. The fragment reports
 * back through PhotoCaptureHost, and both callbacks set a result and finish.
 */
package com.ixmemex.ui.ekyc.view.activity.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.ui.ekyc.view.dialog.impl.EkycPhotoCaptureTutorialDialogFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EKycPhotoCaptureFragment;

import java.io.File;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.util.AnalyticsEvent;
import e.f.c.a.ImageLoader;

/**
 * Takes the photos of an ID or a document for the eKYC IDs step. Extras: "capture_mode" and
 * "should_show_tutorial" (the how-to first); result: "front_photo_file_path",
 * "back_photo_file_path" and "capture_mode".
 */
public class EKycPhotoCaptureActivity extends BaseActivity implements EKycPhotoCaptureFragment.PhotoCaptureHost {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ekyc_photo_capture);
        this.analyticsTracker = ComponentProvider.getAppComponent().analyticsTrackerProvider.get();
        this.appConfig = ComponentProvider.getAppComponent().appConfigProvider.get();
        // Only on a fresh start: after recreation the fragment manager restores the fragment and
        // the dialog itself, and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            ImageLoader.replaceFragment(this, R.id.activity_ekyc_photo_capture_container,
                    EKycPhotoCaptureFragment.newInstance(getIntent().getStringExtra("capture_mode")));
            if (getIntent().getBooleanExtra("should_show_tutorial", false)) {
                new EkycPhotoCaptureTutorialDialogFragment()
                        .show(getSupportFragmentManager(), "ekyc_photo_capture_tutorial_dialog");
            }
        }
    }

    @Override
    public void onPhotosCaptured(File front, File back, String captureMode) {
        Intent result = new Intent();
        // A missing side is sent as a null path. For example, back == null puts null under
        // "back_photo_file_path", so the caller must check each extra.
        result.putExtra("front_photo_file_path", front != null ? front.getPath() : null);
        result.putExtra("back_photo_file_path", back != null ? back.getPath() : null);
        result.putExtra("capture_mode", captureMode);
        // The mode is echoed back, so the caller can tell which capture these files belong to.
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onCaptureCancelled() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        return AnalyticsEvent.EventSource.EKYC;
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        // Every fragment change hides the activity's toolbar.
        setToolbarVisible(false);
    }
}
