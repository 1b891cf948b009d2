/*
 * Connects the session expired layout to a SessionExpiredFragment with ButterKnife. The
 * constructor looks up each widget, stores it in the fragment's fields and attaches listeners;
 * unbind reverses both. The password Done key and the login, screen lock and use-password-instead
 * views call into the fragment or its presenter. The switch-account and forgot-password views
 * first send a TAP analytics event and then call the presenter. Each view that has a listener is
 * also kept in this object's own fields, so unbind can detach the listener after the fragment's
 * fields are cleared.
 */
package com.ixmemex.ui.common.view.fragment.impl;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class SessionExpiredFragment_ViewBinding implements Unbinder {

    public SessionExpiredFragment target;

    /**
     * One reference per view that has a listener. The views with ids generic_mMenuLogout and
     * session_expired_mTextViewForgotPassword are held only here and have no fragment field.
     */
    public View passwordEditView;
    public View loginButtonView;
    public View screenLockButtonView;
    public View usePasswordInsteadView;
    public View switchAccountView;
    public View forgotPasswordView;

    @UiThread
    public SessionExpiredFragment_ViewBinding(SessionExpiredFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // from the inflated layout. Every id bound here must therefore exist in the session
        // expired layout.
        target.mBackgroundImage = Utils.findRequiredViewAsType(source,
            R.id.session_expired_mBackgroundImage, "field 'mBackgroundImage'", ImageView.class);

        target.mTextViewName = Utils.findRequiredViewAsType(source,
            R.id.session_expired_mTextViewName, "field 'mTextViewName'", TextView.class);

        target.mTextViewNumber = Utils.findRequiredViewAsType(source,
            R.id.session_expired_mTextViewNumber, "field 'mTextViewNumber'", TextView.class);

        target.mTextInputLayoutPassword = Utils.findRequiredViewAsType(source,
            R.id.session_expired_mTextInputPassword, "field 'mTextInputLayoutPassword'",
            TextInputLayout.class);

        View password;
        // The untyped lookup plus castView is used because the same view needs both a field and a
        // listener. castView fails if the view is not an EditText.
        password = Utils.findRequiredView(source, R.id.session_expired_mEditTextPassword,
            "field 'mEditTextPassword' and method 'onPasswordEditorAction'");
        target.mEditTextPassword = Utils.castView(password, R.id.session_expired_mEditTextPassword,
            "field 'mEditTextPassword'", EditText.class);
        passwordEditView = password;
        ((TextView) password).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int actionId, KeyEvent event) {
                return target.onPasswordEditorAction(actionId);
            }
        });

        View login;
        login = Utils.findRequiredView(source, R.id.session_expired_mButtonLogin,
            "field 'mButtonLogin' and method 'onLoginClick'");
        target.mButtonLogin = Utils.castView(login, R.id.session_expired_mButtonLogin,
            "field 'mButtonLogin'", Button.class);
        loginButtonView = login;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a fast
        // double tap leads to a single login call.
        login.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                SessionExpiredFragment fragment = target;
                // The flag is set before login, so the validator's check already reads true while
                // the presenter handles the attempt. Nothing here resets it.
                fragment.loginRequested = true;
                fragment.presenter.login();
            }
        });

        View screenLock;
        screenLock = Utils.findRequiredView(source, R.id.session_expired_mButtonScreenLock,
            "field 'mButtonScreenLock' and method 'onScreenLockClick'");
        target.mButtonScreenLock = Utils.castView(screenLock,
            R.id.session_expired_mButtonScreenLock, "field 'mButtonScreenLock'", Button.class);
        screenLockButtonView = screenLock;
        screenLock.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Screen lock goes through the presenter rather than calling the fragment's
                // showScreenLockPrompt directly.
                target.presenter.requestScreenLock();
            }
        });

        View usePasswordInstead;
        usePasswordInstead = Utils.findRequiredView(source,
            R.id.session_expired_mTextViewUsePasswordInstead,
            "field 'mTextViewUsePasswordInstead' and method 'onUsePasswordInsteadClick'");
        target.mTextViewUsePasswordInstead = Utils.castView(usePasswordInstead,
            R.id.session_expired_mTextViewUsePasswordInstead,
            "field 'mTextViewUsePasswordInstead'", TextView.class);
        usePasswordInsteadView = usePasswordInstead;
        usePasswordInstead.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Switches straight to password entry without involving the presenter.
                target.showPasswordLogin();
            }
        });

        target.mGroupUseScreenLock = Utils.findRequiredViewAsType(source,
            R.id.session_expired_mGroupUseScreenLock, "field 'mGroupUseScreenLock'", Group.class);

        target.mGroupUsePassword = Utils.findRequiredViewAsType(source,
            R.id.session_expired_mGroupUsePassword, "field 'mGroupUsePassword'", Group.class);

        View switchAccount = Utils.findRequiredView(source, R.id.generic_mMenuLogout,
            "method 'onSwitchAccountClick'");
        switchAccountView = switchAccount;
        // Like the other listeners, this one captures the constructor's target parameter rather
        // than this.target, so it still reaches the fragment after unbind clears the field. That
        // is why unbind removes the listener itself.
        switchAccount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                SessionExpiredFragment fragment = target;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                // The event uses the fragment's source, is marked as a user-initiated TAP with the
                // switch-account label, and is tracked against the host activity. This happens
                // before the presenter acts, so the tap is recorded whatever the presenter then
                // does.
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.SWITCH_ACCOUNT);
                tracker.track(activity, event);
                fragment.presenter.handleSwitchAccount();
            }
        });

        View forgotPassword = Utils.findRequiredView(source,
            R.id.session_expired_mTextViewForgotPassword, "method 'onForgotPasswordClick'");
        forgotPasswordView = forgotPassword;
        forgotPassword.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                SessionExpiredFragment fragment = target;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                // Has the same event shape as switch account; only the label differs, here the
                // forgot-password label.
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.FORGOT_PASSWORD);
                tracker.track(activity, event);
                fragment.presenter.handleForgotPassword();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SessionExpiredFragment target = this.target;
        // Checking target first makes a second unbind throw before it reaches the listener views,
        // which the first call set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's widget fields are cleared first. The views with listeners are reached
        // below through this object's own references, which is why those references were kept.
        target.mBackgroundImage = null;
        target.mTextViewName = null;
        target.mTextViewNumber = null;
        target.mTextInputLayoutPassword = null;
        target.mEditTextPassword = null;
        target.mButtonLogin = null;
        target.mButtonScreenLock = null;
        target.mTextViewUsePasswordInstead = null;
        target.mGroupUseScreenLock = null;
        target.mGroupUsePassword = null;

        ((TextView) passwordEditView).setOnEditorActionListener(null);
        passwordEditView = null;

        // Removing each listener stops a click on a view that is still alive from calling into the
        // fragment after unbind.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;

        screenLockButtonView.setOnClickListener(null);
        screenLockButtonView = null;

        usePasswordInsteadView.setOnClickListener(null);
        usePasswordInsteadView = null;

        switchAccountView.setOnClickListener(null);
        switchAccountView = null;

        forgotPasswordView.setOnClickListener(null);
        forgotPasswordView = null;
    }
}
