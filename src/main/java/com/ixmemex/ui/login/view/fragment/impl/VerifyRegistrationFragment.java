/*
 * Drives the OTP step that confirms a new registration, passing each verification, resend and
 * error event between its presenter and the host activity, which must implement
 * VerifyRegistrationCallback. The fragment builds its presenter in onCreate and starts it in
 * onViewCreated, once the bound views exist. A code reaches the presenter in one of two ways: from
 * SMS Retriever, after this fragment is handed to the activity as the SMS listener, or typed into
 * the code field and submitted with the keyboard's Done action. The base class's resend timer is
 * started in onResume and cancelled in onPause.
 */
package com.ixmemex.ui.login.view.fragment.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.ixmemex.R;
import com.ixmemex.common.base.AbstractBaseOTPFragmentImpl;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseView;
import app.core.shared.base.OtpPresenter;
import core.app.common.receiver.SmsRetrieverReceiver;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.domain.repository.AuthRepository;
import core.app.domain.repository.EkycProfileStore;
import core.app.domain.repository.OtpRepository;
import core.app.feature.login.presenter.VerifyRegistrationPresenter;
import core.app.feature.login.presenter.impl.VerifyRegistrationPresenterImpl;
import core.app.feature.login.view.contract.OtpVerificationView;
import app.support.view.text.EditTextUtils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class VerifyRegistrationFragment extends AbstractBaseOTPFragmentImpl implements OtpVerificationView, SmsRetrieverReceiver.SmsRetrieverListener {

    @BindView(R.id.TextViewDescription)
    public TextView mTextViewDescription;

    public VerifyRegistrationCallback callback;
    public VerifyRegistrationPresenter presenter;

    @Override
    public void setDescription(String identifier) {
        // The identifier fills the format placeholder in text_code_sent_to_x, so that string must
        // keep one placeholder for it; a second placeholder would make String.format throw
        // MissingFormatArgumentException.
        mTextViewDescription.setText(String.format(getString(R.string.text_code_sent_to_x), identifier));
    }

    @Override
    public void onTokenReceived(String code) {
        // Codes delivered through the SMS listener go straight to verification, without waiting
        // for the Done action.
        presenter.verifyCode(code);
    }

    @Override
    public void onResendRequested() {
        presenter.resendCode();
    }

    @Override
    public void onRegistrationVerified() {
        callback.onRegistrationVerified();
    }

    @Override
    public OtpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showIxmeMexErrorWithTitle(IxmeMexError ixmeMexError) {
        // Both error paths go to the activity. This one passes the generic title, while
        // showIxmeMexError passes an empty string as the title.
        callback.showError(getString(R.string.text_error_title_generic), ixmeMexError);
    }

    @Override
    public void showIxmeMexError(IxmeMexError ixmeMexError) {
        callback.showError("", ixmeMexError);
    }

    @Override
    public void showMessageDialog(String message) {
        // The positive button asks the presenter to send a new code, so Try again on this dialog
        // or on showGenericError's dialog requests a fresh OTP instead of retrying the last
        // verification.
        callback.showDialog(
                getString(R.string.text_error_title_generic),
                message,
                getString(R.string.text_try_again),
                view -> VerifyRegistrationFragment.this.presenter.resendCode()
        );
    }

    @Override
    public void showGenericError() {
        callback.showDialog(
                getString(R.string.text_error_title_generic),
                getString(R.string.text_error_generic),
                getString(R.string.text_try_again),
                view -> VerifyRegistrationFragment.this.presenter.resendCode()
        );
    }

    @Override
    public void hideProgress() {
        callback.hideProgress();
    }

    @Override
    public void onOtpStart(AnalyticsEvent event) {
        // Runs the base start-of-OTP handling first, then logs a separate complete-registration
        // event tagged with the registration method. That event is therefore logged when the OTP
        // step starts, not when onRegistrationVerified fires.
        super.onOtpStart(event);
        Bundle params = EditTextUtils.createBundle(
            "fb_registration_method",
            "App Android"
        );
        analyticsTracker.logEvent(getActivity(), "fb_mobile_complete_registration", params);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // The host activity must implement VerifyRegistrationCallback; any other host fails here
        // with a ClassCastException.
        callback = (VerifyRegistrationCallback) getActivity();
        // The current fragment component must be an OtpFragmentComponent. The analytics tracker
        // and all four presenter dependencies come from its app component.
        AppComponent.OtpFragmentComponent component = (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        EkycProfileStore ekycProfileStore = AppComponent.getEkycProfileStore(component.appComponent);
        OtpRepository otpRepository = AppComponent.getOtpRepository(component.appComponent);
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        AuthRepository authRepository = AppComponent.getAuthRepository(component.appComponent);
        VerifyRegistrationPresenterImpl verifyPresenter = new VerifyRegistrationPresenterImpl(
                ekycProfileStore,
                otpRepository,
                appConfig,
                authRepository
        );
        Preconditions.checkNotNull(verifyPresenter, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = verifyPresenter;
        // The presenter is attached before any view exists; it is only started in onViewCreated,
        // after the bound views are available.
        verifyPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verify_registration, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar Up item is handled here, by delegating to the activity's back handling;
        // any other item falls through to the default.
        if (item.getItemId() != android.R.id.home) return super.onOptionsItemSelected(item);
        getActivity().onBackPressed();
        return true;
    }

    @Override
    public void onDestroy() {
        // The activity callback is released before the presenter detaches its view, and both
        // happen before the base class tears down.
        callback.release();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        cancelResendTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        callback.onFragmentResumed(this);
        // Paired with cancelResendTimer in onPause, so each return to the foreground starts the
        // resend timer again.
        startResendTimer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();
        // This fragment receives link clicks from the resend text view, which is a field of the
        // base class.
        mHtmlTextViewResendCode.setOnLinkClickListener(this);

        final Context context = getContext();
        final SmsRetrieverClient client = SmsRetriever.getClient(context);
        // If starting SMS Retriever fails, the success listener never fires and the fragment is
        // never registered with the activity. In that case the code has to be typed in and
        // submitted with the Done action.
        Task<Void> task = client.startSmsRetriever();

        // Once SMS retrieval has started, the activity forwards received codes to this fragment
        OnSuccessListener<Void> onSuccessListener = new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                callback.setListener(VerifyRegistrationFragment.this);
            }
        };
        // The listener runs on the main thread, so the activity callback is only called from the
        // UI thread.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        return AnalyticsEvent.AnalyticsScreen.VERIFY;
    }

    @OnEditorAction({ R.id.EditTextVerificationCode })
    public boolean onVerificationCodeEditorAction(int actionId) {
        // Only the Done action submits the code. Returning true consumes that action, while
        // returning false lets any other IME action keep its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.submitCode();
            return true;
        }
        return false;
    }

    /**
     * Contract the host activity must fulfil: it is given the SMS listener, shows progress, errors
     * and dialogs, and is told when registration is verified and when the fragment is destroyed.
     */
    public interface VerifyRegistrationCallback extends BaseView {
        void onRegistrationVerified();
        void setListener(SmsRetrieverReceiver.SmsRetrieverListener listener);
        void release();
        void hideProgress();
        void showError(String title, IxmeMexError ixmeMexError);
        void showDialog(String title, String message, String positiveText, View.OnClickListener onPositiveClickListener);
    }
}
