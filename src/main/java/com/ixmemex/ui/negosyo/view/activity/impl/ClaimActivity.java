/*
 * Hosts the claim flow. It builds its presenter in onCreate, attaches it after the layout is set
 * and detaches it in onDestroy, and in between it shows fragments, dialogs and navigation as the
 * presenter and its fragments call back. Customer checks move through a chain of dialogs and
 * through the ActivityNavigator, which opens the verification screens. Their results return to
 * onActivityResult, where request 300 with result 3 carries an OTP outcome and request 301 with
 * result 4 a KYC outcome, and both are handed back to the presenter.
 */
package com.ixmemex.ui.negosyo.view.activity.impl;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerRegistration;
import com.ixmemex.domain.model.PadalaCustomerVerification;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.VerifyPadalaCode;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.negosyo.view.dialog.impl.ClaimSuccessDialogFragment;
import com.ixmemex.ui.negosyo.view.dialog.impl.NegosyoCustomerNotRegisteredDialogFragment;
import com.ixmemex.ui.negosyo.view.dialog.impl.NegosyoCustomerVerifyRegisteredDialogFragment;
import com.ixmemex.ui.negosyo.view.fragment.impl.ClaimDetailsFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.navigation.ActivityNavigator;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.ui.negosyo.presenter.ClaimPresenter;
import app.core.ui.negosyo.presenter.impl.ClaimModule;
import app.core.ui.negosyo.view.activity.ClaimView;
import e.f.c.a.ImageLoader;

public class ClaimActivity extends BaseActivity
        implements ClaimView, ClaimDetailsFragment.Listener, NegosyoCustomerNotRegisteredDialogFragment.NotRegisteredCallback,
        NegosyoCustomerVerifyRegisteredDialogFragment.VerifyRegisteredCallback,
        ClaimSuccessDialogFragment.ClaimSuccessCallback {

    /**
     * Holds the claim logic; activity results are forwarded to it.
     */
    public ClaimPresenter claimPresenter;
    /**
     * Opens the verification screens and records user interaction.
     */
    public ActivityNavigator activityPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inject dependencies from the activity component
        AppComponent.ActivityComponentImpl component =
                (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
        // These fields are filled before super.onCreate, so they are already set when
        // BaseActivity's onCreate runs.
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        this.sessionManager = component.appComponent.activityNavigatorProvider.get();
        this.activityPresenter = component.appComponent.activityNavigatorProvider.get();

        ClaimModule presenter = new ClaimModule();
        // A freshly constructed object is never null, so this check always passes.
        Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        claimPresenter = presenter;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim);
        // The presenter is attached only after setContentView, so any view call it makes straight
        // away finds the layout inflated.
        claimPresenter.attachView(this);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Each touch, key or trackball event reaches here, which lets the navigator record
        // activity on this screen.
        activityPresenter.trackInteraction(this);
    }

    @Override
    public void onDestroy() {
        ComponentProvider.getInstance().kycActivityComponent = null;
        // Detached before super.onDestroy, so the presenter is released from this view before
        // teardown continues.
        claimPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        return AnalyticsEvent.EventSource.CLAIM;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; it is handled here and the event is
        // consumed.
        if (item.getItemId() == android.R.id.home) {
            navigateUp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        setHomeButtonVisible(true);
        setToolbarVisible(true);
        // Only the details step sets a title; for any other fragment the previous title stays
        // while the toolbar and home button are shown.
        if (fragment instanceof ClaimDetailsFragment) {
            setToolbarTitle(R.string.how_will_you_claim_the_transaction);
        }
    }

    @Override
    public void showClaimDetails() {
        // Replaces whatever is in claim_fragment_container with a new details fragment.
        ImageLoader.replaceFragment(this, R.id.claim_fragment_container, new ClaimDetailsFragment());
    }

    @Override
    public void onFailure(String reference, IxmeMexError errorModel) {
        // Uses the same error_dialog tag as showMessage.
        ErrorDialogFragment.newInstance(reference, errorModel).show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void showMessage(String title, String message) {
        ErrorDialogFragment.newInstance(title, message).show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void restartActivity() {
        // Launches a new instance of this screen and then finishes the current one, which restarts
        // the claim flow.
        startActivity(new Intent(getApplicationContext(), ClaimActivity.class));
        finish();
    }

    @Override
    public void verifyCustomer(PadalaCustomer padalaCustomer, PadalaCustomerVerification verification) {
        activityPresenter.openVerify(this, padalaCustomer, verification);
    }

    @Override
    public void onNotRegisteredDismissed(PadalaCustomer padalaCustomer, PadalaCustomerVerification verification) {
        // Opens the same verification screen as showOtpScreen, with the CLAIM source.
        activityPresenter.openVerification(this, padalaCustomer, verification, "CLAIM");
    }

    @Override
    public void showOtpScreen(PadalaCustomer padalaCustomer, PadalaCustomerVerification verification) {
        activityPresenter.openVerification(this, padalaCustomer, verification, "CLAIM");
    }

    @Override
    public void onVerifySuccess(PadalaCustomer padalaCustomer, PadalaCustomerVerification verification) {
        // A successful verify shows the not-registered dialog; dismissing that dialog then opens
        // verification through onNotRegisteredDismissed.
        NegosyoCustomerNotRegisteredDialogFragment.newInstance(padalaCustomer, verification).show(getSupportFragmentManager(), "customer_not_registered_dialog");
    }

    @Override
    public void onConfirmSuccess(PadalaCustomer padalaCustomer, PadalaCustomerVerification verification) {
        // Passes the lowercase claim source, unlike the CLAIM string used when opening
        // verification.
        NegosyoCustomerVerifyRegisteredDialogFragment.newInstance(padalaCustomer, verification, "claim").show(getSupportFragmentManager(), "customer_registered_dialog");
    }

    @Override
    public void showOtpSuccessDialog(PadalaCustomer padalaCustomer, VerifyPadalaCode verifyPadalaCode) {
        // The dialog gets the customer and padala_code_verification arguments; the KYC variant
        // below passes padala_customer_registration instead, and each variant uses its own tag.
        ClaimSuccessDialogFragment successDialogFragment = new ClaimSuccessDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("padala_customer", padalaCustomer);
        args.putParcelable("padala_code_verification", verifyPadalaCode);
        successDialogFragment.setArguments(args);

        successDialogFragment.show(getSupportFragmentManager(), "success_dialog_from_otp");
    }

    @Override
    public void showKycSuccessDialog(PadalaCustomer padalaCustomer, PadalaCustomerRegistration registration) {
        ClaimSuccessDialogFragment successDialogFragment = new ClaimSuccessDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("padala_customer", padalaCustomer);
        args.putParcelable("padala_customer_registration", registration);
        successDialogFragment.setArguments(args);

        successDialogFragment.show(getSupportFragmentManager(), "success_dialog_from_kyc");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Without an Intent there are no extras to read, so any result with null data is ignored,
        // whatever its codes.
        if (null == data) {
            return;
        }

        switch (requestCode) {
            // Request 300 is acted on only with result code 3. Its three extras are forwarded as
            // they are, and any of them is null if the returned Intent lacks that key.
            case 300:
                if (resultCode == 3) {
                    PadalaCustomer customer = data.getParcelableExtra("padala_customer");
                    PadalaCustomerVerification verification = data.getParcelableExtra("padala_customer_verification");
                    VerifyPadalaCode code = data.getParcelableExtra("padala_code_verification");

                    claimPresenter.handleOtpResult(customer, verification, code);
                }
                break;
            case 301:
                // Request 301 is acted on only with result code 4, the code
                // NegosyoKycActivity.finishWithResult sets, and it reads the same padala_customer
                // and padala_customer_registration keys that method puts.
                if (resultCode == 4) {
                    PadalaCustomer customer = data.getParcelableExtra("padala_customer");
                    PadalaCustomerRegistration registration = data.getParcelableExtra("padala_customer_registration");
                    claimPresenter.handleKycResult(customer, registration);
                }
                break;
            default:
                break;
        }
    }
}
