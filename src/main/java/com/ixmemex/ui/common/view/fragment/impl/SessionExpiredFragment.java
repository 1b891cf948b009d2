/*
 * Lets a user whose session has ended sign in again, either with a password or with the device
 * screen lock, while the screen shows their name and number. onCreate builds a
 * SessionExpiredPresenter from the account, credentials and profile repositories and the app
 * config, then attaches this fragment. onViewCreated starts the presenter and each onResume
 * resumes it. The presenter drives the screen through the view methods here, such as setName,
 * showPasswordLogin, showScreenLockPrompt and completeAuthentication. Most outcomes go to the host
 * activity through SessionExpiredCallbacks. The binding class wires the buttons to presenter calls
 * and sets loginRequested, which the password validator reads.
 */
package com.ixmemex.ui.common.view.fragment.impl;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.common.watcher.CardFieldValidator;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.domain.repository.AccountRepository;
import core.app.domain.repository.CredentialsRepository;
import core.app.domain.repository.ProfileRepository;
import core.app.feature.common.module.PresenterModule;
import core.app.feature.common.presenter.SessionExpiredPresenterContract;
import core.app.feature.common.presenter.impl.SessionExpiredPresenter;
import core.app.feature.common.view.contract.SessionExpiredView;

public class SessionExpiredFragment extends BaseFragment implements SessionExpiredView {

    @BindView(R.id.session_expired_mBackgroundImage)
    public ImageView mBackgroundImage;

    @BindView(R.id.session_expired_mTextViewName)
    public TextView mTextViewName;

    @BindView(R.id.session_expired_mTextViewNumber)
    public TextView mTextViewNumber;

    @BindView(R.id.session_expired_mTextInputPassword)
    public TextInputLayout mTextInputLayoutPassword;

    @BindView(R.id.session_expired_mEditTextPassword)
    public EditText mEditTextPassword;

    @BindView(R.id.session_expired_mButtonLogin)
    public Button mButtonLogin;

    @BindView(R.id.session_expired_mButtonScreenLock)
    public Button mButtonScreenLock;

    @BindView(R.id.session_expired_mTextViewUsePasswordInstead)
    public TextView mTextViewUsePasswordInstead;

    @BindView(R.id.session_expired_mGroupUseScreenLock)
    public Group mGroupUseScreenLock;

    @BindView(R.id.session_expired_mGroupUsePassword)
    public Group mGroupUsePassword;

    public SessionExpiredPresenterContract presenter;
    public SessionExpiredCallbacks listener;
    /**
     * Fetched from the host activity in onCreate. It is used both to test for a secure lock and to
     * build the confirm-credential intent.
     */
    public KeyguardManager keyguardManager;

    /**
     * Starts false and is set to true only by the login button's click handler in the binding. The
     * password validator's check returns it, and the IME Done action calls login without changing
     * it.
     */
    public boolean loginRequested = false;

    public SessionExpiredFragment() {
        // Required empty constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.screenTrackingEnabled = true;

        // The cast throws ClassCastException if the host does not implement
        // SessionExpiredCallbacks. The keyguard lookup below also goes through the activity, so
        // both assume the fragment is attached.
        this.listener = (SessionExpiredCallbacks) this.getActivity();
        this.keyguardManager = (KeyguardManager) this.getActivity().getSystemService(
            Context.KEYGUARD_SERVICE);

        AppComponent.OtpFragmentComponent component =
            (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
        this.analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        PresenterModule presenterModule = component.presenterModule;
        AccountRepository accountRepository = AppComponent.getAccountRepository(component.appComponent);
        CredentialsRepository credentialsRepository = component.appComponent.provideCredentialsRepository();
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        ProfileRepository profileRepository = AppComponent.getProfileRepository(component.appComponent);
        // A missing presenter module stops onCreate with a NullPointerException. By then the
        // repositories have been fetched, but the presenter has not been built.
        if (presenterModule == null) {
            throw null;
        }
        SessionExpiredPresenter sessionExpiredPresenter = new SessionExpiredPresenter(
            accountRepository, credentialsRepository, appConfig, profileRepository);
        Preconditions.checkNotNull(sessionExpiredPresenter,
            "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = sessionExpiredPresenter;
        // The presenter is attached before the layout is inflated, so view calls that touch bound
        // widgets only work once start() runs from onViewCreated.
        sessionExpiredPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host hears of the resume first, and then the presenter resumes; this order is fixed
        // here.
        this.listener.onFragmentResumed(this);
        this.presenter.resume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.presenter.start();
    }

    @OnEditorAction(R.id.session_expired_mEditTextPassword)
    public boolean onPasswordEditorAction(int actionId) {
        boolean handled = false;

        // Only the Done action triggers login and reports the event as handled. Any other action
        // returns false, so the EditText keeps its default handling for it.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this.presenter.login();
            handled = true;
        }

        return handled;
    }

    @Override
    public void setUpPasswordValidation() {
        EditText editText = this.mEditTextPassword;
        // The validator watches every text change on the password field. Its error callback is
        // showPasswordError, and its validity check is a lambda that reads loginRequested each
        // time it runs rather than copying the current value.
        CardFieldValidator validator = new CardFieldValidator(this.mTextInputLayoutPassword);
        CardFieldValidator.ErrorListener invalidListener = this::showPasswordError;
        CardFieldValidator.ValidityCheck condition = () -> loginRequested;
        validator.errorCallback = invalidListener;
        validator.validityCheck = condition;
        editText.addTextChangedListener(validator);
    }

    @Override
    public void showPasswordError() {
        // The floating hint is turned off, so the layout shows only the error text. That text is
        // built from the required-field string with the lowercase password label as its argument.
        this.mTextInputLayoutPassword.setHintEnabled(false);
        this.mTextInputLayoutPassword.setError(
            this.getString(R.string.error_field_required, this.getString(R.string.label_password_lowercase)));
    }

    @Override
    public void setNumber(String phoneNumber) {
        this.mTextViewNumber.setText(phoneNumber);
    }

    @Override
    public void setName(String name) {
        this.mTextViewName.setText(name);
    }

    @Override
    public void showBackgroundImage() {
        this.mBackgroundImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void completeAuthentication() {
        this.listener.onAuthenticated();
    }

    @Override
    public void logout() {
        this.listener.onLogout();
    }

    @Override
    public void onDestroy() {
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showFailureMessage() {
        this.listener.showMessage(this.getString(R.string.session_expired_login_failed_title), this.getString(R.string.session_expired_login_failed_message));
    }

    @Override
    public String getPassword() {
        // Returns the raw field text, which is an empty string, not null, when nothing was typed.
        return this.mEditTextPassword.getText().toString();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_session_expired, container, false);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void showScreenLockPrompt() {
        // The keyguard returns a null intent when no secure lock is set, so the null check below
        // skips the prompt without a message in that case.
        Intent intent = this.keyguardManager.createConfirmDeviceCredentialIntent(
            this.getString(R.string.session_expired_screen_lock_title),
            this.getString(R.string.session_expired_screen_lock_description));
        // Prompt the user to enter credentials
        if (null != intent) {
            // Request code 1 must match the check in onActivityResult, or the result of the prompt
            // is ignored.
            this.startActivityForResult(intent, 1);
        }
    }

    @Override
    public boolean isScreenLockAvailable() {
        // Needs both API 23 or later and a secure keyguard. For example, a device on API 22 with a
        // PIN set still gets false here.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) && this.keyguardManager
            .isKeyguardSecure();
    }

    @Override
    public void showPasswordLogin() {
        // Hides the screen lock group and shows the password group and login button. Nothing in
        // this file shows the screen lock group again.
        this.mGroupUsePassword.setVisibility(View.VISIBLE);
        this.mButtonLogin.setVisibility(View.VISIBLE);
        this.mGroupUseScreenLock.setVisibility(View.GONE);
    }

    @Override
    public void clearPassword() {
        // setText fires the text watchers on the field, so clearing also runs the password
        // validator.
        this.mEditTextPassword.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the screen lock prompt's request code is handled. RESULT_OK hands off to the
        // presenter, RESULT_CANCELED does nothing, and any other result code shows a short toast.
        if (requestCode == 1) {
            switch(resultCode) {
                case Activity.RESULT_OK:
                    this.presenter.onScreenLockAuthenticated();
                    break;
                case Activity.RESULT_CANCELED:
                    break;
                default:
                    Toast.makeText(this.getActivity(), "Authentication failed.",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void openSwitchAccount() {
        this.listener.switchAccount();
    }

    @Override
    public void openForgotPassword() {
        this.listener.openForgotPassword();
    }

    /**
     * The host activity's contract. It also carries BaseView's methods, which is where
     * onFragmentResumed, called from onResume, comes from.
     */
    public interface SessionExpiredCallbacks extends BaseView {
        void onAuthenticated();
        void onLogout();
        void switchAccount();
        void navigateBack();
        void showDialog(String title, String message);
        void showError(String title, IxmeMexError error);
        void showMessage(String title, String message);
        void openForgotPassword();
    }

    @Override
    public void showAlert(String title, String message) {
        this.listener.showDialog(title, message);
    }

    @Override
    public void reportMessage(String message) {
        // Sends the message to the analytics tracker; nothing is shown on screen.
        this.analyticsTracker.trackMessage(this.getContext(), message);
    }

    @Override
    public void showLoginError(IxmeMexError ixmeMexError) {
        // Uses the same title as showFailureMessage, but passes the error object for the host to
        // present.
        this.listener.showError(this.getString(R.string.session_expired_login_failed_title), ixmeMexError);
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        // Every analytics event built from this fragment carries the session-timeout source,
        // including the switch-account and forgot-password taps in the binding.
        return AnalyticsEvent.EventSource.SESSION_TIMEOUT;
    }

    @Override
    public void exitScreen() {
        this.listener.navigateBack();
    }
}
