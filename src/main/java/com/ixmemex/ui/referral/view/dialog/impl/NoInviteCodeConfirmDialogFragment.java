package com.ixmemex.ui.referral.view.dialog.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.common.base.BaseDialogFragment;
import app.core.common.base.DialogFragmentView;
import app.core.common.util.Preconditions;
import app.core.feature.referral.presenter.NoInviteCodeConfirmPresenter;
import app.core.feature.referral.presenter.impl.NoInviteCodeConfirmPresenterImpl;
import app.core.injection.component.AppComponent;

/**
 * Non-cancelable confirmation for continuing without an invite code. The host activity must
 * implement NoInviteCodeListener.
 */
public class NoInviteCodeConfirmDialogFragment extends BaseDialogFragment implements DialogFragmentView {

	public NoInviteCodeConfirmPresenter presenter;
	public NoInviteCodeListener listener;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A host that does not implement the listener fails here with a ClassCastException.
		listener = (NoInviteCodeListener) getActivity();
		AppComponent.ReferralComponent component = (AppComponent.ReferralComponent) ComponentProvider.getInstance().getComponent();
		analyticsTracker = component.appComponent.analyticsTracker.get();
		// A null module aborts creation with a NullPointerException before the presenter is
		// attached.
		if (component.module == null) {
			throw null;
		}
		NoInviteCodeConfirmPresenterImpl confirmPresenter = new NoInviteCodeConfirmPresenterImpl();
		Preconditions.checkNotNull(confirmPresenter, "Cannot return null from a non-@Nullable @Provides method");
		presenter = confirmPresenter;
		confirmPresenter.attachView(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.dialog_fragment_no_invite_code_confirm, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Only the two action views can close this dialog.
		setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// loadData runs only after the view is created, and the presenter is detached again in
		// onDestroy.
		presenter.loadData();
	}

	@Override
	public void onDestroy() {
		presenter.detachView();
		super.onDestroy();
	}

	public interface NoInviteCodeListener {
		void onNoInviteConfirmed();
	}

}
