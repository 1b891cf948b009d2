/*
 * Hosts the eKYC video call, built around a presenter created from AppConfig that calls back to
 * show the call fragment, the alternative fragment after a rejection, and several dialogs.
 * Fragments and dialogs report back through listener methods, several of which forward to
 * presenter.endCall. onSessionStarting pauses the navigator's session timeout and cancels its
 * timer, and endVideoCall restarts the timer and unlocks the session, so the two calls are meant
 * to come in pairs. Back during a call in state 0 ends the call instead of leaving the screen.
 */
package com.ixmemex.ui.ekyc.view.activity.impl;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.ui.ekyc.view.dialog.impl.EkycInQueueDialogFragment;
import com.ixmemex.ui.ekyc.view.dialog.impl.EkycSuccessDialogFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycVideoCallAlternativeFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycVideoCallFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.navigation.ActivityNavigator;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.ui.ekyc.presenter.VideoCallPresenter;
import app.core.ui.ekyc.presenter.impl.VideoCallPresenterImpl;
import app.core.ui.ekyc.view.host.VideoCallView;
import e.f.c.a.ImageLoader;

public class EkycVideoActivity extends BaseActivity implements VideoCallView,
    EkycVideoCallFragment.Listener, EkycVideoCallAlternativeFragment.Listener,
    EkycSuccessDialogFragment.SuccessDismissListener {

  public VideoCallPresenter presenter;

  public ActivityNavigator interactionTracker;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ekycvideo);

    // Dependencies are taken from the current activity component
    AppComponent.ActivityComponentImpl component =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    this.appConfig = component.appComponent.appConfigProvider.get();
    // The same config is fetched again for the presenter's constructor.
    AppConfig config = component.appComponent.appConfigProvider.get();
    VideoCallPresenterImpl videoCallPresenter = new VideoCallPresenterImpl(config);
    Preconditions.checkNotNull(videoCallPresenter,
        "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = videoCallPresenter;
    this.interactionTracker = component.appComponent.activityNavigatorProvider.get();

    // Attached before start so that start's callbacks reach this activity.
    this.presenter.attachView(this);

    // start runs only on a fresh launch; after recreation the fragment manager restores the shown
    // fragment.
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
    interactionTracker.trackInteraction(this);
  }

  @Override
  public void showVideoCallScreen() {
    ImageLoader.replaceFragment(this, R.id.activity_ekycvideo_container, new EkycVideoCallFragment());
  }


  @Override
  public void showCallLaterDialog(String helplineNumber) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    // Inflated with a null parent because the view is placed into the dialog through setView.
    View content = getLayoutInflater().inflate(R.layout.dialog_ekycvideo_calllater, null);

    builder.setView(content);
    AlertDialog dialog = builder.create();
    dialog.setOwnerActivity(this);
    // Touches outside do not close the dialog, so it can only be left through its two buttons.
    dialog.setCanceledOnTouchOutside(false);

    ((TextView) content.findViewById(R.id.text_ekycvideo_calllater_header)).setText(
        getString(R.string.ekycvideo_calllater_header, helplineNumber));

    Button closeButton = content.findViewById(R.id.button_ekycvideo_calllater_close);
    closeButton.setOnClickListener(v -> {
      // The tap is tracked as CALL_LATER against the owner activity set above, and then the dialog
      // and the activity are both closed.
      analyticsTracker.track(dialog.getOwnerActivity(), AnalyticsEvent.create(getScreenType())
          .withAction(AnalyticsEvent.EventAction.TAP).setLabel(AnalyticsEvent.EventLabel.CALL_LATER));
      dialog.dismiss();
      finish();
    });

    Button returnButton = content.findViewById(R.id.button_ekycvideo_calllater_return);
    returnButton.setOnClickListener(v -> {
      // Returning only dismisses the dialog, so the user stays on the call screen.
      dialog.dismiss();
    });

    dialog.show();
  }

  /** Waiting for an agent: the in-queue dialog says so until the user closes it. */
  @Override
  public void onWaitingForAgent() {
    new EkycInQueueDialogFragment().show(getSupportFragmentManager(), "ekyc_in_queue_dialog");
  }

  @Override
  public void onCallLater() {
    showCallLaterDialog(getString(R.string.ekycvideo_helpline));
  }

  /** The agent checked the user: the success dialog, which can send the code again. */
  @Override
  public void showVideoCallSuccess() {
    new EkycSuccessDialogFragment().show(getSupportFragmentManager(), "ekyc_success_dialog");
  }

  @Override
  public void onSuccessDismissed() {
    // Dismissing the success dialog ends the call through the presenter.
    presenter.endCall();
  }

  @Override
  public void showVideoCallRejected() {
    // The back stack is cleared so that the alternative screen replaces the call screen entirely.
    ImageLoader.clearBackStack(this);
    ImageLoader.replaceFragment(this, R.id.activity_ekycvideo_container,
        new EkycVideoCallAlternativeFragment());
  }

  @Override
  public void showVideoCallFailed() {
    // The retake dialog can be closed only with OK, which just dismisses it.
    AlertDialog dialog = new AlertDialog.Builder(this).create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.setTitle(getString(R.string.ekycvideo_callfailed_retake_title));
    dialog.setMessage(getString(R.string.ekycvideo_callfailed_retake_message));
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.text_ok),
        new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
          }

        });
    dialog.show();
  }

  @Override
  public void showNetworkErrorDialog() {
    // The message is the header followed directly by the body, with no separator added.
    String fullErrorMessage = getString(R.string.ekycvideo_calllatercard_header)
        .concat(getString(R.string.ekycvideo_calllatercard_body));
    showErrorDialog(fullErrorMessage);
  }

  @Override
  public void showCallErrorDialog() {
    showErrorDialog(getString(R.string.ekycvideo_calllatercard_header));
  }

  /**
   * Shared by the network and call error dialogs; the only difference between them is the message
   * text.
   */
  public final void showErrorDialog(String msg) {
    AlertDialog dialog = new AlertDialog.Builder(this).create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.setTitle(getString(R.string.error));
    dialog.setMessage(msg);
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.text_ok),
        new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialogInterface, int which) {
            dialogInterface.dismiss();
          }

        });
    dialog.show();
  }

  @Override
  public void closeScreen() {
    finish();
  }

  @Override
  public void onBackPressed() {
    String videoCallTag = ImageLoader.getFragmentTag(this, EkycVideoCallFragment.class);
    EkycVideoCallFragment videoCallFragment =
        (EkycVideoCallFragment) getSupportFragmentManager().findFragmentByTag(videoCallTag);
    // Back is consumed and the call ended only when the call fragment is visible and its callState
    // is 0; in any other case the default back handling runs.
    if (videoCallFragment != null && videoCallFragment.isVisible() &&
        videoCallFragment.callState == 0) {
      presenter.endCall();
      return;
    }

    super.onBackPressed();
  }

  @Override
  public void cancelVideoCall() {
    presenter.endCall();
  }

  @Override
  public void endVideoCall() {
    ActivityNavigator navigator = this.interactionTracker;
    // The flag is cleared and the timer restarted before the interaction is recorded and the
    // session unlocked, undoing what onSessionStarting paused.
    navigator.sessionTimeoutPaused = false;
    navigator.sessionTimer.start();
    navigator.trackInteraction(this);
    navigator.sessionLocked = false;
  }

  @Override
  public void retryVideoCall() {
    interactionTracker.retry(this);
  }

  @Override
  public void onSessionStarting() {
    ActivityNavigator navigator = this.interactionTracker;
    // Pausing the flag and cancelling the timer stop the session timeout from running during the
    // call.
    navigator.sessionTimeoutPaused = true;
    navigator.sessionTimer.cancel();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        navigateUp();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void showCancelConfirmDialog() {
    AlertDialog dialog = new AlertDialog.Builder(this).create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.setTitle(getString(R.string.ekycvideo_callcancel_confirm_title));
    dialog.setMessage(getString(R.string.ekycvideo_callcancel_confirm_message));
    dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.text_ok),
        (dialogInterface, which) -> dialogInterface.dismiss());
    dialog.show();
  }

  @Override
  public void onCallUs() {
    Intent intent = new Intent("android.intent.action.DIAL");
    // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
    intent.setData(Uri.parse("tel:(+632)55500000"));
    startActivity(intent);
  }

  @Override
  public int getSdkVersion() {
    return Build.VERSION.SDK_INT;
  }

  @Override
  public int getRequestCode() {
    return 18;
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {}

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.VIDEO_CALL;
  }
}
