/*
 * Hosts the liveness video step in one container, either recording a new video or previewing an
 * existing one. The presenter is attached in onCreate and detached in onDestroy, and it calls back
 * showLivenessCapture or showLivenessPreview, asking the activity for isPreviewMode and
 * getSelectedVideoFilePath, which both read launch intent extras. When recording ends,
 * onVideoRecorded deletes the file named by the "current_video_file_path" extra and returns the
 * new file's path to the caller as the activity result. Dependencies come from the shared activity
 * component, and onDestroy clears that component reference.
 */
package com.ixmemex.ui.ekyc.view.activity.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.ui.ekyc.view.dialog.impl.EkycLivenessCaptureTutorialDialogFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EKycLivenessCaptureFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EKycLivenessVideoPreviewFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.StringUtils;
import core.app.di.component.AppComponent;
import app.core.ui.ekyc.presenter.VideoPreviewView;
import app.core.ui.ekyc.presenter.impl.VideoPreviewPresenter;
import app.core.ui.ekyc.view.host.LivenessVideoView;
import e.f.c.a.ImageLoader;

import java.io.File;

public class EKycLivenessVideoActivity extends BaseActivity implements LivenessVideoView,
    EKycLivenessCaptureFragment.LivenessListener, EKycLivenessVideoPreviewFragment.VideoPreviewHostCallbacks {

  /**
   * Built in onCreate and null before it; onDestroy relies on it having been set.
   */
  public VideoPreviewView presenter;

  public ActivityNavigator interactionTracker;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_livenessvideo);

    // Dependencies are taken from the current activity component
    AppComponent.ActivityComponentImpl component =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    // analyticsTracker and appConfig are inherited fields and are filled here from the app
    // component.
    this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    this.appConfig = component.appComponent.appConfigProvider.get();
    VideoPreviewPresenter videoPreviewPresenter = new VideoPreviewPresenter();
    Preconditions.checkNotNull(videoPreviewPresenter,
        "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = videoPreviewPresenter;
    this.interactionTracker = component.appComponent.activityNavigatorProvider.get();

    // The view is attached before start so that the presenter's first callback has an activity to
    // reach.
    this.presenter.attachView(this);

    // start runs only on a fresh launch; after recreation the fragment manager restores the
    // fragment that was already shown.
    if (savedInstanceState == null) {
      this.presenter.start();
    }
  }

  @Override
  public void onDestroy() {
    ComponentProvider.getInstance().activityComponent = null;
    this.presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    // Every user touch is reported to the navigator with this activity.
    interactionTracker.trackInteraction(this);
  }

  @Override
  public void showLivenessCapture() {
    ImageLoader.replaceFragment(this, R.id.activity_liveness_video_container,
        new EKycLivenessCaptureFragment());
  }

  @Override
  public void showLivenessPreview(String videoPath) {
    // The file shown comes from the launch intent's "selected_video_file_path" extra, not from
    // videoPath, and the fragment receives it under "liveness_video_file_path".
    String videoFilePath =
        getIntent().getStringExtra("selected_video_file_path");

    Fragment fragment = new EKycLivenessVideoPreviewFragment();
    Bundle arguments = new Bundle();
    arguments.putString("liveness_video_file_path", videoFilePath);
    fragment.setArguments(arguments);

    ImageLoader.replaceFragment(this, R.id.activity_liveness_video_container, fragment);
  }

  @Override
  public void onVideoRecorded(File videoFile) {
    // A null or missing file finishes without setResult, so the caller receives the default
    // RESULT_CANCELED and keeps its previous video.
    if (videoFile != null && videoFile.exists()) {
      // delete video file of initial capture request if it is existing
      String initialVideoFilePath =
          getIntent().getStringExtra("current_video_file_path");
      // The old file is deleted only when the caller passed a non-empty path;
      // EkycActivity.resetCaptureState passes its current video, so a retake replaces that file on
      // disk.
      if (!StringUtils.isEmpty(initialVideoFilePath)) {
        File initialVideoFile = new File(initialVideoFilePath);
        initialVideoFile.delete();
      }

      Intent resultData = new Intent();
      // EkycActivity reads this key in its request-code 201 branch.
      resultData.putExtra("liveness_video_file_path", videoFile.toString());

      setResult(Activity.RESULT_OK, resultData);
      finish();
    } else {
      finish();
    }
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.EKYC;
  }

  @Override
  public String getSelectedVideoFilePath() {
    return getIntent().getStringExtra("selected_video_file_path");
  }

  @Override
  public boolean isPreviewMode() {
    // Defaults to false, so a launch without the extra, as from resetCaptureState, records;
    // openLivenessVideo sets it to true.
    return getIntent().getBooleanExtra("is_preview_mode", false);
  }

  @Override
  public void onRetakeRequested() {
    // A retake opens the tutorial dialog instead of going straight back to capture.
    new EkycLivenessCaptureTutorialDialogFragment()
        .show(getSupportFragmentManager(), "ekyc_liveness_capture_tutorial_dialog");
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {
    // The toolbar stays hidden for every fragment in this activity.
    setToolbarVisible(false);
  }
}
