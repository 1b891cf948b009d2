/*
 * Presents a yes/no credential confirmation dialog and reports the user's choice through
 * ConfirmCredentialListener. Setup mirrors the blacklisted-passwords dialog: onCreate takes the
 * analytics tracker from the otp fragment component and attaches a new presenter, and onDestroy
 * detaches it. The caller must assign listener before either button is tapped, because
 * ConfirmCredentialDialogFragment_ViewBinding calls it without a null check.
 */
package com.ixmemex.ui.login.view.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.ixmemex.R;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;
import core.app.feature.login.presenter.ConfirmCredentialPresenter;
import core.app.feature.login.presenter.impl.ConfirmCredentialPresenterImpl;
import core.app.common.view.BaseDialogFragment;
import core.app.ui.base.DialogView;
import core.app.common.util.Preconditions;

public class ConfirmCredentialDialogFragment extends BaseDialogFragment implements DialogView {

    public ConfirmCredentialPresenter presenter;
    public ConfirmCredentialListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires an OtpFragmentComponent in the provider; a missing otp module aborts creation
        // with a NullPointerException.
        AppComponent.OtpFragmentComponent component =
                (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        if (component.otpModule == null) {
            throw null;
        }
        ConfirmCredentialPresenterImpl presenterImpl = new ConfirmCredentialPresenterImpl();
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        presenterImpl.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_reset_password, container, false);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null){
            // Sizes the window to full width and content height once it exists, and skips this
            // when the fragment runs without a dialog.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Touching outside does not close this dialog, so the user answers through its yes or no
        // views.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * Receives the user's answer; the binding calls one of these per tap and then dismisses the
     * dialog.
     */
    public interface ConfirmCredentialListener {
        void onConfirm();
        void onCancel();
    }
}
