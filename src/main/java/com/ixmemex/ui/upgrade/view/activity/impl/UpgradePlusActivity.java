/*
 * Hosts the Upgrade Plus steps in one container and keeps the UpgradePlus application object that
 * the personal, address, ID and review views work on. Step fragments call back through the
 * listener interfaces this class implements: each "next" callback adds the following step,
 * attachView hands the shared application to a step when its view is created, and savePlus takes
 * an updated application back. A fresh start asks the repository whether an application was filed,
 * to choose the first screen; after recreation the application and reference id come back from the
 * saved bundle instead. The ID photo arrives through onActivityResult, is written under the cache
 * directory and set on the application.
 */
package com.ixmemex.ui.upgrade.view.activity.impl;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.UpgradePlus;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusAddressFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusBenefitsFragment;
import com.ixmemex.ui.upgrade.view.dialog.impl.GovernmentIdSampleDialogFragment;
import com.ixmemex.ui.upgrade.view.dialog.impl.InQueueDialogFragment;
import com.ixmemex.ui.upgrade.view.dialog.impl.UpgradePlusSuccessDialogFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusIdentificationFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusReviewApplicationFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusSuccessFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusVideoCallFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusViewApplicationFragment;
import com.ixmemex.ui.upgrade.view.fragment.impl.UpgradePlusPersonalFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import app.core.feature.upgrade.view.contract.AddressView;
import app.core.feature.upgrade.view.contract.UpgradePlusPersonalView;
import app.core.data.repository.UpgradeRepository;
import app.core.feature.upgrade.view.fragment.UpgradePlusIdentificationView;
import app.core.ui.upgrade.view.fragment.UpgradePlusReviewApplicationView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;
import stubs.device.CameraFeed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The Upgrade Plus flow (the account upgrade for profiles not on the "v2" eKYC flow): benefits,
 * personal details, address, the government ID, the review and its submit, then the video call that
 * checks the ID. It keeps the application between the steps; one already filed opens on its own screen.
 */
public class UpgradePlusActivity extends BaseActivity
        implements UpgradePlusBenefitsFragment.BenefitsFragmentListener, UpgradePlusPersonalFragment.Navigator,
        UpgradePlusAddressFragment.AddressFragmentListener, UpgradePlusIdentificationFragment.UpgradePlusIdentificationHost,
        UpgradePlusReviewApplicationFragment.ReviewApplicationCallback, UpgradePlusSuccessFragment.SuccessCallback,
        UpgradePlusSuccessDialogFragment.Listener, UpgradePlusVideoCallFragment.CallHost,
        UpgradePlusViewApplicationFragment.ApplicationHost, GovernmentIdSampleDialogFragment.Callbacks {

    /**
     * Request codes that onActivityResult uses to tell a camera result from a library pick;
     * results with any other code are ignored there.
     */
    static final int REQUEST_ID_CAMERA = 301;
    static final int REQUEST_ID_LIBRARY = 302;
    // The ID photo's viewer is another part's too.
    static final String ID_VIEWER = "com.ixmemex.ui.upgrade.view.dialog.impl.GovernmentIdDetailDialogFragment";

    /**
     * The application being filled in, saved under "upgrade" in the instance state; savePlus may
     * swap in a new instance, so views must read it through attachView, not keep an old copy.
     */
    public UpgradePlus upgradePlus;
    /**
     * Used both to report user activity (onUserInteraction, clearSession) and to navigate: URLs,
     * help, the dialer and home.
     */
    public ActivityNavigator interactionTracker;
    /**
     * Read twice: on a fresh start to pick the first screen, and after the review to get the filed
     * application's reference id.
     */
    public UpgradeRepository upgradeRepository;
    /** The filed application's reference id, which the video call gives the agent. */
    public String referenceId;
    /**
     * Holds both repository subscriptions so onDestroy can dispose them before a late answer tries
     * to change fragments.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_plus);

        // The cast assumes ComponentProvider hands out the generated component type; onDestroy
        // sets the provider's upgrade component back to null.
        AppComponent.UpgradeComponentImpl component =
                (AppComponent.UpgradeComponentImpl) ComponentProvider.getInstance().getUpgradeComponent();
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        this.appConfig = component.appComponent.appConfigProvider.get();
        this.interactionTracker = component.appComponent.activityNavigatorProvider.get();
        this.upgradeRepository = AppComponent.getUpgradeRepository(component.appComponent);

        // After recreation no repository call is made and no fragment is placed, because the
        // fragment manager restores the step that was shown.
        if (savedInstanceState != null) {
            upgradePlus = savedInstanceState.getParcelable("upgrade");
            referenceId = savedInstanceState.getString("reference_id");
        } else {
            // The container stays empty until the repository answers or fails.
            upgradePlus = new UpgradePlus();
            // A user who filed an application sees it; anyone else (or when it cannot be read) starts the flow.
            disposables.add(upgradeRepository.getApplication()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(application -> {
                        // Kept so the video call can later be started with this id, even when the
                        // user opens the filed application instead of the flow.
                        referenceId = application.referenceId;
                        // Only a status of "none" (nothing filed) starts at benefits; any other
                        // status, e.g. "submitted", shows the filed application. A failed read
                        // falls back to benefits.
                        ImageLoader.replaceFragment(this, R.id.activity_upgrade_plus_container, "none".equals(application.status)
                                ? new UpgradePlusBenefitsFragment() : new UpgradePlusViewApplicationFragment());
                    }, throwable -> ImageLoader.replaceFragment(this, R.id.activity_upgrade_plus_container,
                            new UpgradePlusBenefitsFragment())));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match what onCreate reads back on recreation.
        outState.putParcelable("upgrade", upgradePlus);
        outState.putString("reference_id", referenceId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // Disposing first means no repository callback runs against the destroyed activity.
        disposables.clear();
        // Clearing the shared component means its dependencies are not reused once this flow ends.
        ComponentProvider.getInstance().upgradeComponent = null;
        super.onDestroy();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Each touch resets the session's idle tracking; clearSession does the same while a call
        // runs without touches.
        this.interactionTracker.trackInteraction(this);
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        return AnalyticsEvent.EventSource.EKYC;
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        // Every fragment gets the toolbar, home button and title; the title is chosen by the view
        // contract the fragment implements, with the Upgrade Plus title for all others.
        setToolbarVisible(true);
        setHomeButtonVisible(true);
        setTitleVisible(true);
        if (fragment instanceof UpgradePlusPersonalView) {
            setToolbarTitle(R.string.ekyc_share_details);
        } else if (fragment instanceof AddressView) {
            setToolbarTitle(R.string.ekyc_address);
        } else {
            setToolbarTitle(R.string.upgrade_plus_title);
        }
    }

    @Override
    public void proceed() {
        // proceed, navigateToNextStep, goToNextStep and onUpgradeProceed add the personal,
        // address, ID and review steps in that order, so the flow's order rests on which step
        // calls which callback.
        ImageLoader.addFragment(this, R.id.activity_upgrade_plus_container, new UpgradePlusPersonalFragment());
    }

    @Override
    public void navigateToNextStep() {
        ImageLoader.addFragment(this, R.id.activity_upgrade_plus_container, new UpgradePlusAddressFragment());
    }

    @Override
    public void goToNextStep() {
        ImageLoader.addFragment(this, R.id.activity_upgrade_plus_container, new UpgradePlusIdentificationFragment());
    }

    @Override
    public void onUpgradeProceed() {
        ImageLoader.addFragment(this, R.id.activity_upgrade_plus_container, new UpgradePlusReviewApplicationFragment());
    }

    /** The application is filed: its reference id (as the backend keeps it) on the success screen, with no way back. */
    @Override
    public void finishReview() {
        // The application is read again, not taken from a field, so the success screen shows the
        // id the repository returns after submission.
        disposables.add(upgradeRepository.getApplication()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(application -> {
                    // Popping with a null name and POP_BACK_STACK_INCLUSIVE empties the whole back
                    // stack, so Back from the success screen cannot reach the filled-in steps.
                    getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    ImageLoader.replaceFragment(this, R.id.activity_upgrade_plus_container,
                            UpgradePlusSuccessFragment.newInstance(application.referenceId));
                }, throwable -> showErrorMessage(
                        com.ixmemex.domain.model.IxmeMexError.from(throwable).message())));
    }

    @Override
    public void showErrorMessage(String message) {
        // Same dialog as the photo error, under the generic eKYC error title.
        showErrorDialog3(getString(R.string.ekyc_error_title), message);
    }

    /** The ID photo, larger, in the ID viewer. */
    @Override
    public void uploadGovernmentId(String governmentIdNumber, File file) {
        // The viewer is created by the fragment factory from the class name in ID_VIEWER rather
        // than by a direct constructor call.
        DialogFragment dialog = (DialogFragment) getSupportFragmentManager().getFragmentFactory()
                .instantiate(getClassLoader(), ID_VIEWER);
        Bundle arguments = new Bundle();
        // The File goes in as a Serializable under the key the viewer reads back in onViewCreated.
        arguments.putSerializable("government_id_file", file);
        dialog.setArguments(arguments);
        dialog.show(getSupportFragmentManager(), "government_id_detail");
    }

    /** After the success screen: the note that the reference id went by email, which can be sent again. */
    @Override
    public void navigateToNext(String referenceId) {
        // The filed application's screen passes its status: one that waits for its call goes there.
        if (getSupportFragmentManager().findFragmentById(R.id.activity_upgrade_plus_container)
                instanceof UpgradePlusViewApplicationFragment) {
            // Here the argument is a status, not an id: "submitted" restarts the call with the
            // referenceId kept from onCreate; any other value closes the activity.
            if ("submitted".equals(referenceId)) {
                retry();
            } else {
                finish();
            }
            return;
        }
        // From the success screen the argument is the id itself; it replaces the kept one, so
        // onDismissed and retry start the call with it.
        this.referenceId = referenceId;
        new UpgradePlusSuccessDialogFragment().show(getSupportFragmentManager(), "upgrade_plus_success");
    }

    @Override
    public void showApplicationErrorDialog(String title, String message) {
        // Uses its own tag, "application_error", apart from the "error_dialog" tag used by
        // showErrorDialog3.
        ErrorDialogFragment.newInstance(title, message).show(getSupportFragmentManager(), "application_error");
    }

    @Override
    public void showErrorDialog(String title, String message) {
        showErrorDialog3(title, message);
    }

    @Override
    public void onDismissed() {
        // The call screen replaces whatever is in the container, using the kept referenceId.
        ImageLoader.replaceFragment(this, R.id.activity_upgrade_plus_container,
                UpgradePlusVideoCallFragment.newInstance(referenceId));
    }

    /** A call may run long without a touch: the session's idle timer starts again with it. */
    @Override
    public void clearSession() {
        interactionTracker.trackInteraction(this);
    }

    @Override
    public void goBack() {
        finish();
    }

    /** The call waits for an agent: the in-queue note, which closes itself when one answers. */
    @Override
    public void showWaiting() {
        new InQueueDialogFragment().show(getFragmentManager(), "upgrade_plus_in_queue");
    }

    /** The call is over and done with: back to the app. */
    @Override
    public void showNext() {
        interactionTracker.navigateToHome(this, true);
    }

    @Override
    public void openDownloadForm() {
        // The form, checklist, privacy and accepted-ID links come from string resources and all
        // open through the navigator.
        interactionTracker.openUrl(this, getString(R.string.upgrade_plus_download_form_url));
    }

    @Override
    public void openCheckList() {
        interactionTracker.openUrl(this, getString(R.string.upgrade_plus_check_list_url));
    }

    @Override
    public void openPrivacy() {
        interactionTracker.openUrl(this, getString(R.string.upgrade_plus_privacy_url));
    }

    @Override
    public void showHelpScreen() {
        interactionTracker.showHelp(this);
    }

    /** The support line, in the phone's dialer. */
    @Override
    public void showSupportScreen() {
        // A tel: URI goes through the same openUrl call as the web links.
        interactionTracker.openUrl(this, "tel:(+632)55500000");
    }

    @Override
    public void retry() {
        // Replaces the current screen with a new call screen; the id is the kept referenceId, not
        // one passed in.
        ImageLoader.replaceFragment(this, R.id.activity_upgrade_plus_container,
                UpgradePlusVideoCallFragment.newInstance(referenceId));
    }

    /** The call can wait: the application stays filed, and the user is back in the app. */
    @Override
    public void onCallLater() {
        finish();
    }

    @Override
    public void openIdPicturePicker() {
        new GovernmentIdSampleDialogFragment().show(getSupportFragmentManager(), "government_id_sample");
    }

    /** The photo-source dialog's camera choice: the device's camera app takes the ID's photo. */
    @Override
    public void onTakePhoto() {
        // No output URI is given, so the camera app returns only a small bitmap in the result's
        // "data" extra, which thumbnailOf reads.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_ID_CAMERA);
    }

    /** The photo-source dialog's library choice: a picture already on the device. */
    @Override
    public void onChooseFromLibrary() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_ID_LIBRARY);
    }

    /** The photo-source dialog's link to the IDs that are accepted. */
    @Override
    public void onViewGovernmentIdList() {
        interactionTracker.openUrl(this, getString(R.string.upgrade_plus_id_list_url));
    }

    /** The ID photo, kept in the cache's images (which a new flow clears) and shown on the ID step. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and unknown request codes leave the application and the shown step
        // unchanged.
        if (resultCode != RESULT_OK || (requestCode != REQUEST_ID_CAMERA && requestCode != REQUEST_ID_LIBRARY)) {
            return;
        }
        // The millisecond timestamp in the name gives each photo its own file, e.g.
        // upgrade_id_<millis>.jpg, so a new pick never overwrites the file an open step shows.
        File directory = new File(getCacheDir(), "Image");
        File photo = new File(directory, "upgrade_id_" + System.currentTimeMillis() + ".jpg");
        try {
            // A failed mkdirs while the directory is still missing becomes an IOException, so it
            // takes the same error path as a failed write.
            if (!directory.exists() && !directory.mkdirs()) {
                throw new IOException("no directory " + directory);
            }
            try (OutputStream out = new FileOutputStream(photo)) {
                if (requestCode == REQUEST_ID_CAMERA) {
                    // The camera's JPEG bytes pass through CameraFeed.develop before they are
                    // written.
                    out.write(CameraFeed.develop(thumbnailOf(data)));
                } else {
                    // The picked content is copied in 8 KB chunks until read reports the end; both
                    // streams are closed by try-with-resources.
                    try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                        byte[] buffer = new byte[8192];
                        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
        } catch (IOException | RuntimeException e) {
            // RuntimeExceptions are caught as well, e.g. the NullPointerException from a null
            // result intent; the application keeps its earlier photo and the user sees the photo
            // error.
            Log.e("UpgradePlusActivity", "The ID photo was not saved", e);
            showErrorDialog3(getString(R.string.ekyc_error_title), getString(R.string.upgrade_plus_identification_error_photo));
            return;
        }
        // Only a fully written file reaches the application; the shown step is refreshed only when
        // it is the ID view, and any other step gets the file through attachView.
        upgradePlus.governmentIdFile = photo;
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.activity_upgrade_plus_container);
        if (shown instanceof UpgradePlusIdentificationView) {
            ((UpgradePlusIdentificationView) shown).showGovernmentIdPhoto(photo);
        }
    }

    // The camera app's small picture, when it gives one (no output file is asked for).
    private static byte[] thumbnailOf(@Nullable Intent data) {
        // Null when there is no intent, no extras or no "data" bitmap; otherwise the bitmap as
        // JPEG at quality 90.
        Bitmap bitmap = data != null && data.getExtras() != null ? (Bitmap) data.getExtras().get("data") : null;
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }

    /** Hands the kept application to a step as its view is made. */
    @Override
    public void attachView(Fragment view) {
        // Each contract gets the same shared instance through its own method; fragments of any
        // other type get nothing.
        if (view instanceof UpgradePlusPersonalView) {
            ((UpgradePlusPersonalView) view).setUpgradePlus(upgradePlus);
        } else if (view instanceof AddressView) {
            ((AddressView) view).updateUpgradePlus(upgradePlus);
        } else if (view instanceof UpgradePlusIdentificationView) {
            ((UpgradePlusIdentificationView) view).submitUpgradePlus(upgradePlus);
        } else if (view instanceof UpgradePlusReviewApplicationView) {
            ((UpgradePlusReviewApplicationView) view).showUpgradePlus(upgradePlus);
        }
    }

    @Override
    public void onFragmentViewCreated(Fragment fragment) {
        // Every created fragment view goes through attachView, which picks by type.
        attachView(fragment);
    }

    @Override
    public void savePlus(UpgradePlus upgradePlus) {
        // A null argument is ignored, so the current application is kept.
        if (upgradePlus != null) {
            this.upgradePlus = upgradePlus;
        }
    }

    @Override
    public void showErrorDialog3(String title, String message) {
        // The "error_dialog" tag is shared by showErrorMessage, showErrorDialog and the
        // photo-error path.
        ErrorDialogFragment.newInstance(title, message).show(getSupportFragmentManager(), "error_dialog");
    }
}
