/*
 * Drives the eKYC application flow around one Ekyc model held by the presenter, which tells this
 * activity which screen to show. Steps are added or replaced as fragments in a single container,
 * and attachFragment hands the presenter's current Ekyc to each step that needs it. Photos and the
 * liveness video are captured in separate activities started for result, and onActivityResult maps
 * request codes 101 to 105 and 201 onto presenter setters. The Ekyc survives recreation because
 * onSaveInstanceState stores it under "ekyc" and onCreate passes it back instead of calling start.
 * onFragmentChanged then sets the toolbar title or hides the toolbar for each fragment type.
 */
package com.ixmemex.ui.ekyc.view.activity.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_Ekyc;
import com.ixmemex.domain.model.Ekyc;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.common.view.dialog.impl.SuccessDialogFragment;
import com.ixmemex.ui.ekyc.view.dialog.impl.EkycIdDetailDialogFragment;
import com.ixmemex.ui.ekyc.view.dialog.impl.EkycSuccessDialogFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycAddressFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycBenefitsFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycConfirmationFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycIdListFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycIdentificationFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycPersonalFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycReminderFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycReviewApplicationFragment;
import com.ixmemex.ui.ekyc.view.fragment.impl.EkycSuccessFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.StringUtils;
import app.core.data.config.AppConfig;
import app.core.domain.repository.ConfirmationDependencies;
import app.core.domain.repository.ConfirmationStore;
import app.core.domain.repository.ConsentStore;
import app.core.data.repository.EkycDocumentStore;
import app.core.domain.repository.LivenessStore;
import core.app.di.component.AppComponent;
import app.core.ui.ekyc.presenter.EkycPresenter;
import app.core.ui.ekyc.presenter.impl.EkycPresenterImpl;
import app.core.ui.ekyc.view.host.EkycActivityView;
import app.core.feature.ekyc.view.contract.EkycVideoCallAlternativeView;
import mobile.app.feature.ekyc.view.contract.EkycSuccessView;
import core.app.features.ekyc.view.contract.EkycAddressView;
import core.app.feature.ekyc.view.contract.EkycPersonalView;
import app.core.feature.ekyc.view.fragment.EkycIdentificationView;
import mobile.app.feature.ekyc.view.contract.EkycReviewApplicationView;
import app.core.feature.ekyc.view.fragment.EkycView;
import core.app.feature.ekyc.view.contract.LivenessView;
import app.core.ui.ekyc.view.screen.consent.ConsentScreenFragment;
import io.reactivex.rxjava3.core.Observable;
import e.f.c.a.ImageLoader;

import java.io.File;


public class EkycActivity extends BaseActivity
    implements EkycActivityView, EkycPersonalFragment.EkycPersonalHost, EkycAddressFragment.Host,
    EkycIdentificationFragment.IdentificationNavigator, EkycConfirmationFragment.Navigator,
    EkycSuccessDialogFragment.SuccessDismissListener, EkycSuccessFragment.SuccessListener,
    EkycReviewApplicationFragment.ReviewApplicationListener,
    EkycBenefitsFragment.FragmentCallback, EkycReminderFragment.ReminderNavigator,
    EkycIdListFragment.EkycIdListHost, ConsentScreenFragment.ConsentListener {

  public EkycPresenter presenter;

  public ActivityNavigator interactionTracker;

  /**
   * Only read in onActivityResult, where it is deleted and reset to null on any result the
   * branches above do not handle.
   */
  public File tempFile;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_ekyc);

    // Dependencies are taken from the current activity component
    AppComponent.ActivityComponentImpl component =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    this.appConfig = component.appComponent.appConfigProvider.get();
    // The presenter takes five stores from the app component plus AppConfig.
    LivenessStore livenessStore = AppComponent.getLivenessStore(component.appComponent);
    ConfirmationStore confirmationStore = AppComponent.getConfirmationStore(component.appComponent);
    ConsentStore consentStore = AppComponent.getConsentStore(component.appComponent);
    ConfirmationDependencies confirmationDependencies =
        AppComponent.provideConfirmationDependencies(component.appComponent);
    EkycDocumentStore ekycDocumentStore = AppComponent.provideEkycDocumentStore(component.appComponent);
    AppConfig config = component.appComponent.appConfigProvider.get();
    EkycPresenterImpl ekycPresenter = new EkycPresenterImpl(livenessStore, confirmationStore,
        consentStore, confirmationDependencies, ekycDocumentStore, config);
    Preconditions.checkNotNull(ekycPresenter,
        "Cannot return null from a non-@Nullable @Provides method");
    this.presenter = ekycPresenter;
    this.interactionTracker = component.appComponent.activityNavigatorProvider.get();

    // The view must be attached before setEkyc or start, since both can make the presenter call
    // back into this activity.
    this.presenter.attachView(this);

    // On recreation the saved Ekyc is handed back and start is skipped; if nothing was saved,
    // getParcelable yields null and setEkyc receives null.
    if (savedInstanceState != null) {
      Ekyc ekyc = savedInstanceState.getParcelable("ekyc");
      presenter.setEkyc(ekyc);
    } else {
      presenter.start();
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    Ekyc ekyc = presenter.getEkyc();
    // Nothing is stored when the presenter has no Ekyc yet.
    if (ekyc != null) {
      outState.putParcelable("ekyc", ekyc);
    }

    super.onSaveInstanceState(outState);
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
    this.interactionTracker.trackInteraction(this);
  }

  @Override
  public void submitAddress() {
    // The steps follow in order: benefits' next opens personal, personal opens address, and
    // address opens identification.
    ImageLoader.addFragment(this, R.id.activity_ekyc_container, new EkycIdentificationFragment());
  }

  @Override
  public void openCaptureScreen(int requestCode, String captureMode, boolean shouldShowTutorial) {
    // With camera permission the photo capture activity starts with the given request code, whose
    // value later selects the branch in onActivityResult; without it the presenter receives the
    // same three arguments to handle the permission request.
    if (ImageLoader.hasPermission(EkycActivity.this, Manifest.permission.CAMERA)) {
      Intent intent = new Intent(getApplicationContext(), EKycPhotoCaptureActivity.class);
      intent.putExtra("capture_mode", captureMode);
      intent.putExtra("should_show_tutorial", shouldShowTutorial);
      startActivityForResult(intent, requestCode);
      return;
    }

    presenter.requestCameraPermission(requestCode, captureMode, shouldShowTutorial);
  }

  @Override
  public void onPersonalInfoSubmitted() {
    ImageLoader.addFragment(this, R.id.activity_ekyc_container, new EkycAddressFragment());
  }

  @Override
  public void returnHome() {
    this.interactionTracker.navigateToHome(this, true);
  }

  @Override
  public void onSuccessDismissed() {
    finish();
  }

  @Override
  public void onNextButtonClicked() {
    ImageLoader.addFragment(this, R.id.activity_ekyc_container, new EkycPersonalFragment());
  }

  @Override
  public void clearCapturedDocs() {
    // The back stack is cleared before the confirmation step, so the earlier steps are no longer
    // on it.
    ImageLoader.clearBackStack(this);
    ImageLoader.addFragment(this, R.id.activity_ekyc_container, new EkycConfirmationFragment());
  }

  @Override
  public void onNextClicked() {
    ImageLoader.addFragment(this, R.id.activity_ekyc_container, new EkycReminderFragment());
  }

  @Override
  public void goBack() {
    this.interactionTracker.navigateBack(this);
  }

  @Override
  public void onDownloadConsentFormRequested() {
    ImageLoader.addFragment(this, R.id.activity_ekyc_container, new EkycIdListFragment());
  }

  @Override
  public void setEkyc(Ekyc ekyc) {
    presenter.setEkyc(ekyc);
  }

  @Override
  public void resetCaptureState() {
    // The Ekyc is cast to its generated AutoValue class to read livenessVideo directly, so getEkyc
    // must return a non-null instance of that class here.
    File livenessVideo = (($$AutoValue_Ekyc) presenter.getEkyc()).livenessVideo;
    String currentVideoFilePath = livenessVideo != null ? livenessVideo.toString() : null;
    Intent intent = new Intent(getApplicationContext(), EKycLivenessVideoActivity.class);
    // Passing the current path lets the video activity delete the old file once a new one is
    // recorded; a null path is skipped there.
    intent.putExtra("current_video_file_path", currentVideoFilePath);
    // Request code 201 is the one onActivityResult reads back as the liveness video.
    startActivityForResult(intent, 201);
  }

  @Override
  public void showConsentScreen() {
    ImageLoader.replaceFragment(this, R.id.activity_ekyc_container, new ConsentScreenFragment());
  }

  @Override
  public void downloadConsentForm() {
    this.interactionTracker.openUrl(EkycActivity.this,
        "https://www.company.example/downloads/ParentalConsentForm-KYCUpgrade.pdf");
  }

  @Override
  public void showBenefitsScreen() {
    ImageLoader.replaceFragment(this, R.id.activity_ekyc_container, new EkycBenefitsFragment());
  }

  @Override
  public void showReviewApplicationScreen() {
    // The back stack is cleared before the review screen replaces the container.
    ImageLoader.clearBackStack(this);
    ImageLoader.replaceFragment(this, R.id.activity_ekyc_container,
        new EkycReviewApplicationFragment());
  }

  @Override
  public void showVideoCallScreen() {
    this.interactionTracker.openEkycVideoCall(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // This branch needs RESULT_OK and a photo request code from 101 to 105; 101 and 102 are the
    // two government IDs and 103 to 105 the supporting documents.
    if (resultCode == Activity.RESULT_OK && requestCode >= 101 && requestCode <= 105) {
      String frontPhotoFilePath = data.getStringExtra("front_photo_file_path");
      // An empty or missing path gives a null file rather than a File for an empty name.
      File frontPhotoFile = StringUtils.isEmpty(frontPhotoFilePath) ? null
          : new File(frontPhotoFilePath);

      String backPhotoFilePath = data.getStringExtra("back_photo_file_path");
      File backPhotoFile = StringUtils.isEmpty(backPhotoFilePath) ? null : new File(backPhotoFilePath);

      String captureMode = data.getStringExtra("capture_mode");

      boolean isFrontPhotoFileCreated = frontPhotoFile != null && frontPhotoFile.exists();
      boolean isBackPhotoFileCreated = backPhotoFile != null && backPhotoFile.exists();

      // At least one file must exist on disk; otherwise the result is dropped and the presenter is
      // not called.
      if (isFrontPhotoFileCreated || isBackPhotoFileCreated) {
        switch (requestCode) {
          case 101:
            // The mode is compared ignoring case: "capture_back_only" sets the back only,
            // "capture_both" sets both sides, and any other mode, null included, sets the front
            // only. With "capture_both" and only the back file present, setFirstIdFront still
            // receives a null front.
            if ("capture_back_only".equalsIgnoreCase(captureMode)) {
              presenter.setFirstIdBack(backPhotoFile);
            } else if ("capture_both".equalsIgnoreCase(captureMode)) {
              presenter.setFirstIdFront(frontPhotoFile);
              presenter.setFirstIdBack(backPhotoFile);
            } else {
              presenter.setFirstIdFront(frontPhotoFile);
            }
            break;
          case 102:
            // Same mode rules as 101, applied to the second ID.
            if ("capture_back_only".equalsIgnoreCase(captureMode)) {
              presenter.setSecondIdBack(backPhotoFile);
            } else if ("capture_both".equalsIgnoreCase(captureMode)) {
              presenter.setSecondIdFront(frontPhotoFile);
              presenter.setSecondIdBack(backPhotoFile);
            } else {
              presenter.setSecondIdFront(frontPhotoFile);
            }
            break;
          case 103:
            // Each supporting document is one page and always uses the front photo file.
            presenter.setSupportingDocument("BIRTH_CERTIFICATE", frontPhotoFile);
            break;
          case 104:
            presenter.setSupportingDocument("PARENT_GUARDIAN_ID", frontPhotoFile);
            break;
          case 105:
            presenter.setSupportingDocument("PARENTAL_CONSENT", frontPhotoFile);
            break;
          default: // do nothing
        }
      }
    } else if (resultCode == Activity.RESULT_OK && requestCode == 201) {
      // The path is the one EKycLivenessVideoActivity put under "liveness_video_file_path".
      File livenessVideoFile = new File(
          data.getStringExtra("liveness_video_file_path"));
      presenter.setLivenessVideo(livenessVideoFile);
    } else {
      // Otherwise, delete the temporary file if it exists
      if (this.tempFile != null && this.tempFile.exists()) {
        this.tempFile.delete();
        this.tempFile = null;
      }
    }
  }

  @Override
  public void openImage(String name, File file) {
    EkycIdDetailDialogFragment fragment = new EkycIdDetailDialogFragment();
    Bundle arguments = new Bundle();
    // The name is stored under "government_id_url" and the file as a Serializable for the detail
    // dialog.
    arguments.putString("government_id_url", name);
    arguments.putSerializable("government_id_file", file);
    fragment.setArguments(arguments);
    fragment.show(getSupportFragmentManager(), "government_id_details_dialog");
  }

  @Override
  public void showMessageDialog(String title, String message) {
    SuccessDialogFragment.newInstance(title, message)
        .show(getSupportFragmentManager(), "success_dialog");
  }

  @Override
  public void showToast(String referenceNumber) {
    // The container is replaced with the success fragment carrying the reference number; no toast
    // is shown.
    ImageLoader.replaceFragment(this, R.id.activity_ekyc_container,
        EkycSuccessFragment.newInstance(referenceNumber));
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
  public void showErrorMessage(String message, IxmeMexError error) {
    ErrorDialogFragment.newInstance(message, error)
        .show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void openLivenessVideo(File liveVideoFile) {
    Intent intent = new Intent(getApplicationContext(), EKycLivenessVideoActivity.class);
    intent.putExtra("is_preview_mode", true);
    // The video activity opens in preview mode with the absolute path and is started without a
    // request code, so it returns nothing here.
    intent.putExtra("selected_video_file_path", liveVideoFile.getAbsolutePath());
    startActivity(intent);
  }

  @Override
  public Observable<e.o.a.a> getLifecycleObservable() {
    return new e.o.a.d(this).a(Manifest.permission.CAMERA);
  }

  @Override
  public void onBackPressed() {
    // With the success fragment visible, back finishes the activity instead of going back to
    // earlier steps; otherwise the default back handling runs.
    String successFragmentTag = ImageLoader.getFragmentTag(this, EkycSuccessFragment.class);
    EkycSuccessFragment ekycSuccessFragment =
        (EkycSuccessFragment) getSupportFragmentManager().findFragmentByTag(successFragmentTag);
    if (ekycSuccessFragment != null && ekycSuccessFragment.isVisible()) {
      finish();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    return AnalyticsEvent.EventSource.EKYC;
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {
    // Toolbar, home button and title are shown again on every change before the type checks,
    // because a previous fragment may have hidden the toolbar.
    setToolbarVisible(true);
    setHomeButtonVisible(true);
    setTitleVisible(true);

    // The first matching type wins; review and EkycView share one title, the video call
    // alternative and liveness views hide the toolbar, and any other fragment gets the reminder
    // title.
    if (fragment instanceof EkycPersonalView) {
      setToolbarTitle(R.string.ekyc_share_details);
    } else if (fragment instanceof EkycAddressView) {
      setToolbarTitle(R.string.ekyc_address);
    } else if (fragment instanceof EkycIdentificationView) {
      setToolbarTitle(R.string.ekyc_government_id);
    } else if (fragment instanceof EkycReviewApplicationView || fragment instanceof EkycView) {
      setToolbarTitle(R.string.ekyc_application_review);
    } else if (fragment instanceof EkycSuccessView) {
      setToolbarTitle(R.string.ekyc_confirmation);
    } else if (fragment instanceof EkycVideoCallAlternativeView || fragment instanceof LivenessView) {
      setToolbarVisible(false);
    } else {
      setToolbarTitle(R.string.ekyc_sunday_reminder);
    }
  }

  @Override
  public void attachFragment(Fragment fragment) {
    // Only these four view types receive the Ekyc, with EkycView going through loadEkyc; any other
    // fragment gets nothing.
    if (fragment instanceof EkycPersonalView) {
      ((EkycPersonalView) fragment).setEkyc(presenter.getEkyc());
    } else if (fragment instanceof EkycAddressView) {
      ((EkycAddressView) fragment).setEkyc(presenter.getEkyc());
    } else if (fragment instanceof EkycIdentificationView) {
      ((EkycIdentificationView) fragment).setEkyc(presenter.getEkyc());
    } else if (fragment instanceof EkycView) {
      ((EkycView) fragment).loadEkyc(presenter.getEkyc());
    }
  }

  @Override
  public void clearCachedMedia() {
    // Captured media sits in the "Video" and "Image" folders under the app cache directory, and
    // each folder is removed only if it exists.
    File cachedVideoDir = new File(getCacheDir(), "Video");
    File cachedImageDir = new File(getCacheDir(), "Image");

    if (cachedVideoDir.exists()) {
      deleteRecursively(cachedVideoDir);
    }

    if (cachedImageDir.exists()) {
      deleteRecursively(cachedImageDir);
    }
  }

  public final void deleteRecursively(File file) {
    // Children are deleted first because File.delete removes only empty directories; listFiles can
    // return null, and the results of delete are ignored.
    if (file.isDirectory() && file.listFiles() != null) {
      for (File child : file.listFiles()) {
        deleteRecursively(child);
      }
    }

    file.delete();
  }
}
