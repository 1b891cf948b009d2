/*
 * Runs the sign-in screen, a mobile number and password form. Its presenter drives validation,
 * login and credential confirmation, while this fragment does the view work and passes navigation
 * to the host activity through LoginNavigator. onCreate builds LoginPresenterImpl from the
 * EkycProfileStore, app config and auth repository of the otp fragment component and attaches it.
 * onViewCreated casts the activity to the navigator and starts the presenter, and onDestroyView
 * drops the navigator, so navigator-backed methods work only while a view exists. Arguments from
 * newInstance carry an error and a dialog title that the presenter can read and clear.
 */
package com.ixmemex.ui.login.view.fragment.impl;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.login.view.dialog.impl.ConfirmCredentialDialogFragment;

import app.core.ComponentProvider;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.domain.repository.AuthRepository;
import core.app.domain.repository.EkycProfileStore;
import core.app.feature.login.di.OtpModule;
import core.app.feature.login.presenter.LoginPresenter;
import core.app.feature.login.presenter.impl.LoginPresenterImpl;
import core.app.feature.login.view.contract.LoginView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import core.app.common.util.Preconditions;
import core.app.common.watcher.CardFieldValidator;
import app.support.view.text.EditTextUtils;

public class LoginFragment extends BaseFragment implements LoginView {

    @BindView(R.id.constraintLayoutLoginInput)
    public ConstraintLayout mLoginInputLayout;
    @BindView(R.id.nestedScrollViewInfoLayout)
    public NestedScrollView mScrollLayout;
    @BindView(R.id.imageViewLoginBackground)
    public ImageView mBackgroundImage;
    @BindView(R.id.editTextMobileNumber)
    public EditText mEditTextMobileNumber;
    @BindView(R.id.editTextPassword)
    public EditText mEditTextPassword;
    @BindView(R.id.textViewMobileNumberError)
    public TextView mTextViewMobileNumberError;
    @BindView(R.id.textInputLayoutPassword)
    public TextInputLayout mTextInputLayoutPassword;

    /**
     * Host activity, set in onViewCreated and nulled in onDestroyView; calls outside that span
     * throw a NullPointerException.
     */
    public LoginNavigator navigator;
    public LoginPresenter presenter;
    /**
     * Fetched in onCreate and read by isKeyguardSecure.
     */
    public KeyguardManager keyguardManager;

    /**
     * Both validators read this at check time and validate only while it is true. A login tap sets
     * it, clearPassword sets it to false.
     */
    public boolean passwordCleared = false;

    /**
     * Stores error and title under the keys that getError, clearArguments and showError read; a
     * null error is stored as null, so getError then returns null.
     */
    public static LoginFragment newInstance(final String title, IxmeMexError error) {
        Bundle args = new Bundle();
        args.putParcelable("error", error);
        args.putString("title", title);
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        setHasOptionsMenu(true);

        keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);

        AppComponent.OtpFragmentComponent component =
                (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        OtpModule module = component.otpModule;
        EkycProfileStore ekycProfileStore = AppComponent.getEkycProfileStore(component.appComponent);
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        AuthRepository authRepository = AppComponent.getAuthRepository(component.appComponent);
        // A missing otp module stops creation with a NullPointerException before the presenter is
        // built.
        if (module == null) {
            throw null;
        }
        LoginPresenterImpl presenterImpl = new LoginPresenterImpl(ekycProfileStore, appConfig, authRepository);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        presenterImpl.attachView(this);
    }

    /**
     * Bound to the password field's keyboard action. Done submits the login and consumes the
     * event; any other action returns false so default handling continues.
     */
    @OnEditorAction(R.id.editTextPassword)
    public boolean onPasswordEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.login();
            return true;
        }

        return false;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        navigator.onFragmentResumed(this);
    }

    @Override
    public void onDestroyView() {
        // Removes any color filter on the mobile field's background before the view is torn down.
        this.mEditTextMobileNumber.getBackground().clearColorFilter();

        navigator = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigator = (LoginNavigator) getActivity(); // cleared in onDestroyView
        presenter.onViewReady();
    }

    @Override
    public void applyLayoutMargins() {
        // Sets the offsets rather than adding to them. With a 40px dimension the input block sits
        // 40px down and the scroll view 40px up, and repeated calls leave the same layout. The
        // casts require a ConstraintLayout parent for the input block and a CoordinatorLayout
        // parent for the scroll view.
        int margin = getResources().getDimensionPixelSize(R.dimen.top_translate_intro);
        ((ConstraintLayout.LayoutParams)mLoginInputLayout.getLayoutParams()).topMargin = margin;
        ((CoordinatorLayout.LayoutParams)mScrollLayout.getLayoutParams()).topMargin = -margin;
        mBackgroundImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void goBack() {
        navigator.onBackPressed();
    }

    @Override
    public void goToMain() {
        navigator.goToNextStep();
    }

    @Override
    public void submitMobile(String mobileNumber) {
        navigator.submitMobile(mobileNumber);
    }

    @Override
    public void openWebLink(String url, String title) {
        navigator.openForgotPassword();
    }

    @Override
    public String getDeepLinkData() {
        // Returns the launching intent's data as a string, or null when the activity was started
        // without data.
        return getActivity().getIntent().getDataString();
    }

    @Override
    public void markDeepLinkHandled(String data) {
        // Tags the screen's analytics event as coming from a deep link, then clears the intent
        // data so getDeepLinkData returns null afterwards and the same link is not read again.
        analyticsEvent.attributes.put(AnalyticsEvent.EventKey.FROM_DEEP_LINK.key, "true");
        getActivity().getIntent().setData(null);
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        // mobileNumber must be non-null, because its length is used to place the cursor at the end
        // of the text.
        this.mEditTextMobileNumber.setText(mobileNumber);
        this.mEditTextMobileNumber.setSelection(mobileNumber.length());
    }

    @Override
    public String getMobileNumber() {
        return EditTextUtils.getText(this.mEditTextMobileNumber);
    }

    @Override
    public String getPassword() {
        return EditTextUtils.getText(this.mEditTextPassword);
    }

    @Override
    public String getMobileNumberWithPrefix() {
        // Builds the string from +63 followed by the trimmed field text, so surrounding spaces in
        // the field never reach the result.
        return EditTextUtils.newBuilder("+63")
                .append(mEditTextMobileNumber.getText().toString().trim())
                .toString();
    }

    @Override
    public void clearPassword() {
        // Resetting the flag before emptying the field means the text change this causes is not
        // validated, so clearing the password shows no error.
        passwordCleared = false;
        this.mEditTextPassword.setText("");
    }

    @Override
    public void bindValidators() {
        // One check shared by both validators reads passwordCleared on each call, so flipping the
        // field later changes validation without binding again.
        CardFieldValidator.ValidityCheck skipLengthCheckCondition = () -> passwordCleared;

        CardFieldValidator mobileNumberValidator = new CardFieldValidator(this.mEditTextMobileNumber, this.mTextViewMobileNumberError);
        mobileNumberValidator.errorCallback = this::showMobileNumberError;
        mobileNumberValidator.validityCheck = skipLengthCheckCondition;
        // Watchers are added, not replaced, so each call to bindValidators attaches another pair.
        this.mEditTextMobileNumber.addTextChangedListener(mobileNumberValidator);

        // The password validator gets only the TextInputLayout, and its error path goes through
        // showPasswordError.
        CardFieldValidator passwordValidator = new CardFieldValidator(this.mTextInputLayoutPassword);
        passwordValidator.errorCallback = this::showPasswordError;
        passwordValidator.validityCheck = skipLengthCheckCondition;
        this.mEditTextPassword.addTextChangedListener(passwordValidator);
    }

    @Override
    public void showMobileNumberError() {
        CardFieldValidator.showError(
                this.mEditTextMobileNumber,
                mTextViewMobileNumberError,
                getString(R.string.invalid_mobile_number, getString(R.string.registered_to))
        );
    }

    @Override
    public void showPasswordError() {
        mTextInputLayoutPassword.setHintEnabled(false);
        mTextInputLayoutPassword.setError(getString(R.string.invalid_mobile_number, getString(R.string.registered_to_password)));
    }

    @Override
    public void showConfirmCredential(final String errorCode) {
        // A new dialog is built on each call and shown under the tag confirm_credential in the
        // child fragment manager, so it belongs to this fragment.
        ConfirmCredentialDialogFragment dialogFragment = new ConfirmCredentialDialogFragment();
        // errorCode is captured and returned unchanged with the answer: accept gives
        // onConfirmCredential(true, errorCode) and reject gives (false, errorCode), each after
        // logging an ACCEPT or REJECT tap event.
        dialogFragment.listener = new ConfirmCredentialDialogFragment.ConfirmCredentialListener() {
            @Override
            public void onConfirm() {
                LoginFragment fragment = LoginFragment.this;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(LoginFragment.this.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.ACCEPT_CONFIRM_CREDENTIAL);
                tracker.track(activity, event);
                LoginFragment.this.presenter.onConfirmCredential(true, errorCode);
            }

            @Override
            public void onCancel() {
                LoginFragment fragment = LoginFragment.this;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(LoginFragment.this.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.REJECT_CONFIRM_CREDENTIAL);
                tracker.track(activity, event);
                LoginFragment.this.presenter.onConfirmCredential(false, errorCode);
            }
        };
        dialogFragment.show(getChildFragmentManager(), "confirm_credential");
    }

    @Override
    public void showConfirmCredentialFlag(final boolean resetPassword) {
        // Same dialog flow as showConfirmCredential, but it passes the resetPassword flag to
        // onConfirmCredentialFlag instead of an error code.
        ConfirmCredentialDialogFragment dialogFragment = new ConfirmCredentialDialogFragment();
        dialogFragment.listener = new ConfirmCredentialDialogFragment.ConfirmCredentialListener() {
            @Override
            public void onConfirm() {
                LoginFragment fragment = LoginFragment.this;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(LoginFragment.this.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.ACCEPT_CONFIRM_CREDENTIAL);
                tracker.track(activity, event);
                LoginFragment.this.presenter.onConfirmCredentialFlag(true, resetPassword);
            }

            @Override
            public void onCancel() {
                LoginFragment fragment = LoginFragment.this;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(LoginFragment.this.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.REJECT_CONFIRM_CREDENTIAL);
                tracker.track(activity, event);
                LoginFragment.this.presenter.onConfirmCredentialFlag(false, resetPassword);
            }
        };
        dialogFragment.show(getChildFragmentManager(), "confirm_credential");
    }

    @Override
    public IxmeMexError getError() {
        // Null when no arguments were set, or after clearArguments has removed the error.
        return getArguments() != null ? getArguments().getParcelable("error") : null;
    }

    @Override
    public void clearArguments() {
        // Removes both keys, so later getError returns null and showError falls back to the
        // sign_in title.
        if (getArguments() != null) {
            getArguments().remove("error");
            getArguments().remove("title");
        }
    }

    @Override
    public boolean isKeyguardSecure() {
        // True only when the keyguard is secure and the device runs API level 23 (M) or higher.
        return this.keyguardManager.isKeyguardSecure() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    public void showError(IxmeMexError error) {
        // With no arguments or no title the dialog uses the sign_in string; after clearArguments,
        // for example, the title is always sign_in.
        final String title = getArguments() == null ? null : getArguments().getString("title");
        navigator.showErrorDialog(title == null ? getString(R.string.sign_in) : title, error);
    }

    @Override
    public void openSecurityPrompt() {
        navigator.openSecurityPrompt();
    }

    /**
     * Every navigation request from this screen ends in one of these methods on the host activity.
     */
    public interface LoginNavigator extends BaseView {
        void showErrorDialog(String title, IxmeMexError errorCode);

        void onBackPressed();

        void goToNextStep();

        void submitMobile(String mobile);

        void openSecurityPrompt();

        void openForgotPassword();
    }

    @Override
    public void showToast(String message) {
        analyticsTracker.trackMessage(getContext(), message);
    }
}
