/*
 * Shows a dialog, which cannot be cancelled, asking the user to confirm they have no invite code.
 * The host activity receives the choice through NoInviteCodeListener, and the buttons are wired in
 * NoInviteCodeConfirmDialogFragment_ViewBinding. Its presenter is built from the referral
 * component in onCreate and detached in onDestroy.
 */
package com.ixmemex.ui.referral.view.dialog.impl;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import app.core.common.base.DialogFragmentView;
import core.app.common.util.Preconditions;
import app.core.feature.referral.presenter.NoInviteCodeConfirmPresenter;
import app.core.feature.referral.presenter.impl.NoInviteCodeConfirmPresenterImpl;
import core.app.di.component.AppComponent;

public class NoInviteCodeConfirmDialogFragment extends BaseDialogFragment implements DialogFragmentView {

	public NoInviteCodeConfirmPresenter presenter;
	public NoInviteCodeListener listener;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast fails with ClassCastException unless the host activity implements
		// NoInviteCodeListener.
		listener = (NoInviteCodeListener) getActivity();
		AppComponent.ReferralComponent component = (AppComponent.ReferralComponent) ComponentProvider.getInstance().getReferralComponent();
		analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
		// The component has to exist already, so this dialog must be created while the referral
		// activity is alive.
		if (component.module == null) {
			throw null;
		}
		NoInviteCodeConfirmPresenterImpl confirmPresenter = new NoInviteCodeConfirmPresenterImpl();
		Preconditions.checkNotNull(confirmPresenter, "Cannot return null from a non-@Nullable @Provides method");
		presenter = confirmPresenter;
		// Paired with detachView in onDestroy.
		confirmPresenter.attachView(this);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// Window features must be requested before the dialog gets its content view, which
		// happens before onViewCreated.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_fragment_no_invite_code_confirm, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Back presses and outside taps are ignored, so only the two buttons close the dialog.
		setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
		// Runs once the content view exists.
		presenter.loadData();
	}

	@Override
	public void onDestroy() {
		presenter.detachView();
		super.onDestroy();
	}

	/**
	 * Called only after the user confirms having no code, and the dialog is already dismissed by
	 * then.
	 */
	public interface NoInviteCodeListener {
		void onNoInviteConfirmed();
	}

}
