/*
 * Runs the KYC steps for a padala customer and verification passed in the launching Intent:
 * personal details, address, identification with camera capture, and confirmation, each shown as a
 * fragment in negosyo_kyc_fragment_container. KycPresenter is built in onCreate from the KYC
 * component's repositories and holds the UpgradePlus offer. That offer survives recreation through
 * the saved state and is handed to fragments in attachFragment. Camera photos are written to a
 * temporary file, scaled when the camera returns, passed to the presenter and then deleted.
 * finishWithResult returns result code 4 to the caller with customer, verification and
 * registration extras.
 */
package com.ixmemex.ui.negosyo.view.activity.impl;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerRegistration;
import com.ixmemex.domain.model.PadalaCustomerVerification;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.UpgradePlus;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.negosyo.view.dialog.impl.NegosyoKYCSuccessDialogFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoKycAddressFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoKycConfirmationFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoKycIdentificationFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.NegosyoKycPersonalFragment;
import com.ixmemex.ui.upgrade.view.dialog.impl.GovernmentIdDetailDialogFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.source.ActivityModule2;
import app.core.domain.repository.ConfirmationDependencies;
import app.core.data.repository.IdentificationDependencies;
import app.core.domain.repository.IncomeRepository;
import app.core.domain.repository.WorkRepository;
import core.app.di.component.AppComponent;
import app.core.ui.negosyo.presenter.KycPresenter;
import app.core.ui.negosyo.presenter.impl.KycModule;
import app.core.ui.negosyo.view.activity.KycView;
import app.core.feature.negosyo.view.contract.KycAddressAwareFragment;
import app.core.ui.kyc.view.contract.KycConfirmationAwareFragment;
import app.core.ui.kyc.view.contract.KycConfirmationView;
import app.core.feature.negosyo.view.contract.KycUpgradeAwareFragment;
import e.f.c.a.ImageLoader;
import e.o.a.a;

import java.io.File;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class NegosyoKycActivity extends BaseActivity
        implements KycView, NegosyoKycPersonalFragment.PersonalFragmentHost, NegosyoKycAddressFragment.Host,
        NegosyoKycIdentificationFragment.IdentificationListener,
        NegosyoKycConfirmationFragment.ConfirmationListener, NegosyoKYCSuccessDialogFragment.KycSuccessCallback {

    /**
     * Records user interaction on this screen.
     */
    public ActivityNavigator activityPresenter;

    /**
     * Holds the KYC state, including the UpgradePlus offer that is saved and restored with the
     * activity.
     */
    public KycPresenter kycPresenter;

    /**
     * The file the camera writes into. openCamera sets it, and onActivityResult or a failure in
     * openCamera deletes or clears it, so it is non-null only while a capture may be pending.
     */
    public File photoFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inject dependencies from the activity component
        AppComponent.KycActivityComponent component =
                (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
        // These fields are filled before super.onCreate, so they are already set when
        // BaseActivity's onCreate runs.
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        this.sessionManager = component.appComponent.activityNavigatorProvider.get();

        ActivityModule2 activityModule2 = AppComponent.getActivityModule2(component.appComponent);
        ConfirmationDependencies confirmationDependencies = AppComponent.provideConfirmationDependencies(component.appComponent);
        IncomeRepository incomeRepository = AppComponent.getIncomeRepository(component.appComponent);
        WorkRepository workRepository = AppComponent.getWorkRepository(component.appComponent);
        IdentificationDependencies identificationDependencies = AppComponent.getIdentificationDependencies(component.appComponent);
        KycModule presenter = new KycModule(activityModule2, confirmationDependencies,
                incomeRepository, workRepository, identificationDependencies);
        // A freshly constructed object is never null, so this check always passes.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        this.kycPresenter = presenter;
        this.activityPresenter = component.appComponent.activityNavigatorProvider.get();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_negosyo_kyc);
        // Attached before the offer is restored, so the restored UpgradePlus is set on an attached
        // presenter.
        this.kycPresenter.attachView(this);

        // A bundle exists only on recreation; on a first launch nothing is restored here.
        if (savedInstanceState != null) {
            this.kycPresenter.setUpgradePlus((UpgradePlus) savedInstanceState.getParcelable("upgrade"));
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        this.activityPresenter.trackInteraction(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        UpgradePlus upgradePlus = this.kycPresenter.getUpgradePlus();

        // Nothing is saved when there is no offer; onCreate then reads null from the missing key.
        if (null != upgradePlus) {
            outState.putParcelable("upgrade", upgradePlus);
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        ComponentProvider.getInstance().kycActivityComponent = null;
        this.kycPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        return AnalyticsEvent.EventSource.CUSTOMER_DETAILS;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            navigateUp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        // Every step shows the close button, home button and toolbar; only confirmation gets the
        // claim_transaction title, and all other steps get physical_id.
        setCloseButtonVisible(true);
        setHomeButtonVisible(true);
        setToolbarVisible(true);

        if (fragment instanceof NegosyoKycConfirmationFragment) {
            setToolbarTitle(R.string.claim_transaction);
        } else {
            setToolbarTitle(R.string.physical_id);
        }
    }

    @Override
    public Observable<a> getLifecycleProvider() {
        return ImageLoader.activityEvents(this);
    }

    @Override
    public PadalaCustomerVerification getCustomerVerification() {
        // Reads from the launching Intent's extras: it throws NullPointerException if the Intent
        // has no extras at all, and returns null if only this key is missing.
        return getIntent().getExtras().getParcelable("padala_customer_verification");
    }

    @Override
    public PadalaCustomer getPadalaCustomer() {
        return getIntent().getExtras().getParcelable("padala_customer");
    }

    @Override
    public void saveRegistration(PadalaCustomerRegistration registration) {
        // The success dialog takes the customer from the launching Intent, not from the
        // registration.
        NegosyoKYCSuccessDialogFragment dialogFragment =
                NegosyoKYCSuccessDialogFragment.newInstance(
                        (PadalaCustomer) getIntent().getExtras().getParcelable("padala_customer"), registration);
        dialogFragment.show(getSupportFragmentManager(), "negosyo_kyc_success_dialog");
    }

    @Override
    public void showUpgradeOffer(UpgradePlus upgradePlus) {
        // Only stores the offer in the presenter; fragments receive it later, when attachFragment
        // runs.
        this.kycPresenter.setUpgradePlus(upgradePlus);
    }

    @Override
    public void openCamera(int requestCode) {
        // Without camera permission no capture starts; instead the presenter is asked to request
        // permission with the same requestCode.
        if (ImageLoader.hasPermission(this, Manifest.permission.CAMERA)) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            try {
                File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                // A timestamped name in the app's external Pictures directory, such as
                // IMG_<millis>.jpg. getExternalFilesDir returns null when external storage is
                // unavailable, and the resulting exception lands in the catch below.
                this.photoFile = new File(storageDir.getPath() + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg");
                // getUriForFile throws IllegalArgumentException if no provider with this authority
                // covers the path; that is also caught below.
                Uri imageUri = FileProvider.getUriForFile(
                        this, getApplicationContext().getPackageName() + ".fileprovider", this.photoFile);

                // On API 21 and below, the URI permission is granted directly to each activity
                // that can handle the capture intent.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    List<ResolveInfo> resInfoList =
                            getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resInfoList) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        grantUriPermission(packageName, imageUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    }
                }

                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            } catch (Exception e) {
                Log.e("NegosyoKyc", "The camera cannot write the photo", e);
                this.photoFile = null;
                Toast.makeText(getApplicationContext(), "Unable to open the camera.", Toast.LENGTH_SHORT).show();
                return;
            }

            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                startActivityForResult(cameraIntent, requestCode);
            } else {
                Toast.makeText(getApplicationContext(), "This device does not have a camera.", Toast.LENGTH_SHORT).show();
            }
        } else {
            this.kycPresenter.requestPermission(requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result with a pending file is processed; a set photoFile is what marks
        // a capture started by openCamera.
        if (resultCode == RESULT_OK && null != this.photoFile) {
            String filePath = this.photoFile.getAbsolutePath();

            Uri cameraUri = FileProvider.getUriForFile(
                    this, getApplicationContext().getPackageName() + ".fileprovider", this.photoFile);

            // The presenter receives the result of ImageLoader.scaleImage with 320, not the
            // original photo.
            File compressedFile = ImageLoader.scaleImage(320, filePath);

            // Request 106 goes to onGovernmentIdCaptured and 107 to onCustomerPhotoCaptured; for
            // any other code the photo is still scaled, then ignored and deleted.
            switch (requestCode) {
                case 106:
                    this.kycPresenter.onGovernmentIdCaptured(compressedFile);
                    break;
                case 107:
                    this.kycPresenter.onCustomerPhotoCaptured(compressedFile);
                    break;
            }

            // The original photo is deleted after scaling; the scaled file is left for the
            // presenter.
            this.photoFile.delete();
            this.photoFile = null;
        } else if (null != this.photoFile && this.photoFile.exists()) {
            this.photoFile.delete();
            this.photoFile = null;
        }
    }

    @Override
    public void navigateBack() {
        // Adds a new identification fragment on top of the container rather than replacing what is
        // there.
        ImageLoader.addFragment(this, R.id.negosyo_kyc_fragment_container, new NegosyoKycIdentificationFragment());
    }

    @Override
    public void showGovernmentIdPreview(String successText, File file) {
        GovernmentIdDetailDialogFragment dialog = new GovernmentIdDetailDialogFragment();

        Bundle args = new Bundle();
        args.putString("government_id_number", successText);
        args.putSerializable("government_id_file", file);
        dialog.setArguments(args);

        dialog.show(getSupportFragmentManager(), "government_id_details_dialog");
    }

    @Override
    public void attachFragment(Fragment fragment) {
        // Each fragment gets the offer through the first of four contracts it implements, checked
        // in this order; a fragment that matches none gets nothing.
        if (fragment instanceof KycUpgradeAwareFragment) {
            ((KycUpgradeAwareFragment) fragment).setUpgradePlus(this.kycPresenter.getUpgradePlus());
        } else if (fragment instanceof KycAddressAwareFragment) {
            ((KycAddressAwareFragment) fragment).forwardUpgradePlus(this.kycPresenter.getUpgradePlus());
        } else if (fragment instanceof KycConfirmationAwareFragment) {
            ((KycConfirmationAwareFragment) fragment).setUpgradePlus(this.kycPresenter.getUpgradePlus());
        } else if (fragment instanceof KycConfirmationView) {
            ((KycConfirmationView) fragment).setUpgradePlus(this.kycPresenter.getUpgradePlus());
        }
    }

    @Override
    public void showPersonalStep() {
        ImageLoader.replaceFragment(this, R.id.negosyo_kyc_fragment_container, new NegosyoKycPersonalFragment());
    }

    @Override
    public void proceedToNextStep() {
        // Adds the address step over the personal step rather than replacing it.
        ImageLoader.addFragment(this, R.id.negosyo_kyc_fragment_container, new NegosyoKycAddressFragment());
    }

    @Override
    public void onIdentificationDone() {
        // The keyboard is hidden before the confirmation step is added.
        ImageLoader.hideKeyboard(this);
        ImageLoader.addFragment(this, R.id.negosyo_kyc_fragment_container, new NegosyoKycConfirmationFragment());
    }

    @Override
    public void showDialog(String errorReference, String message) {
        ErrorDialogFragment.newInstance(errorReference, message).show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void finishWithResult(
            PadalaCustomer padalaCustomer, PadalaCustomerRegistration registration) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("padala_customer", padalaCustomer);
        // The caller receives the customer, the verification from the launching Intent and the
        // registration; ClaimActivity reads the first and last of these under request 301.
        resultIntent.putExtra("padala_customer_verification",
                (PadalaCustomerVerification) getIntent().getExtras().getParcelable("padala_customer_verification"));
        resultIntent.putExtra("padala_customer_registration", registration);

        // Result code 4 is the value ClaimActivity.onActivityResult checks for request 301.
        setResult(4, resultIntent);
        finish();
    }

    @Override
    public void showErrorMessage(String errorReference, IxmeMexError error) {
        ErrorDialogFragment.newInstance(errorReference, error).show(getSupportFragmentManager(), "error_dialog");
    }
}
