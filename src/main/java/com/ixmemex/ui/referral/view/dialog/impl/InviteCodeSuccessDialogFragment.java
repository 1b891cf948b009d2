/*
 * Shows a dialog, which cannot be cancelled, after an invite code is accepted. Its presenter loads
 * the message and hands it back through showSuccessMessage, which renders it as HTML and forwards
 * link taps to the host activity. The upgrade and later buttons are wired in
 * InviteCodeSuccessDialogFragment_ViewBinding, which calls the same listener. The presenter comes
 * from the referral component, so the host activity must have created that component first.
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

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

import app.core.ComponentProvider;
import core.app.common.view.BaseDialogFragment;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import app.core.feature.referral.di.ReferralModule;
import app.core.feature.referral.presenter.InviteCodeSuccessPresenter;
import app.core.feature.referral.presenter.impl.InviteCodeSuccessPresenterImpl;
import app.core.feature.referral.view.dialog.InviteCodeSuccessView;
import core.app.di.component.AppComponent;

public class InviteCodeSuccessDialogFragment extends BaseDialogFragment implements InviteCodeSuccessView {

	public InviteCodeSuccessPresenter presenter;
	public InviteCodeSuccessListener listener;

	@BindView(R.id.text_view_success_message)
	public HtmlTextView mHtmlTextViewSuccessMessage;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast fails with ClassCastException unless the host activity implements
		// InviteCodeSuccessListener.
		listener = (InviteCodeSuccessListener) getActivity();
		AppComponent.ReferralComponent component = (AppComponent.ReferralComponent) ComponentProvider.getInstance().getReferralComponent();
		analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
		ReferralModule module = component.module;
		AppConfig appConfig = component.appComponent.appConfigProvider.get();
		if (module == null) {
			throw null;
		}
		InviteCodeSuccessPresenterImpl successPresenter = new InviteCodeSuccessPresenterImpl(appConfig);
		Preconditions.checkNotNull(successPresenter, "Cannot return null from a non-@Nullable @Provides method");
		presenter = successPresenter;
		// Attached here and detached in onDestroy, so the presenter's view reference spans the
		// fragment's whole life.
		successPresenter.attachView(this);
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
		// attachToRoot is false because the dialog fragment adds the returned view to its own
		// window.
		return inflater.inflate(R.layout.dialog_fragment_invite_code_success, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Back presses and outside taps are both ignored, so the dialog closes only through its
		// buttons.
		setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
		// Loading starts after the view exists, so showSuccessMessage can write into
		// mHtmlTextViewSuccessMessage.
		presenter.loadData();
	}

	@Override
	public void showSuccessMessage(String statusDescription) {
		mHtmlTextViewSuccessMessage.setTextHTML(statusDescription);
		mHtmlTextViewSuccessMessage.setOnLinkClickListener(new HtmlTextView.OnLinkClickListener() {
			@Override
			public void onLinkClick(String url, View view) {
				// Link taps are not opened here but passed to the host activity, which uses its
				// navigator.
				listener.openLink(url);
			}
		});
	}

	@Override
	public void onDestroy() {
		presenter.detachView();
		super.onDestroy();
	}

	@Override
	public void trackEvent(AnalyticsEvent event) {
		super.trackEvent(event);
		// Besides the base tracking, each tracked event also logs one fixed event name with an
		// empty parameter bundle, whatever the incoming event is.
		Bundle params = new Bundle();
		analyticsTracker.logEvent(getActivity(), "fb_mobile_level_achieved", params);
	}

	/**
	 * Implemented by the host activity, and reached both from link taps here and from the button
	 * handlers in the binding class.
	 */
	public interface InviteCodeSuccessListener {
		void onUpgradeClicked();
		void onUpgradeLaterClicked();
		void openLink(String uri);
	}

}
