/*
 * Connects AddFavoriteDialogFragment to its inflated layout. The constructor looks up each
 * required view, stores it in the fragment's public fields and installs debouncing click
 * listeners, and unbind reverses all of it. Tapping the main field text or the arrow calls
 * presenter.onToggleDetails. Add logs an ADD tap and passes the trimmed label to onAddClicked. Not
 * now logs a NOT_NOW tap, tells the host and dismisses. The four clickable views are kept in
 * fields here so that unbind can remove their listeners.
 */
package com.ixmemex.ui.banktransferv2.view.dialog.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;

public class AddFavoriteDialogFragment_ViewBinding implements Unbinder
{
	public AddFavoriteDialogFragment target;

	public View mainFieldView;
	public View expandButton;
	public View addButton;
	public View notNowButton;

	@UiThread
	public AddFavoriteDialogFragment_ViewBinding(final AddFavoriteDialogFragment target, View source)
	{
		this.target = target;

		target.mViewContainer = Utils.findRequiredView(source, R.id.viewDialogContainer,
			"field 'mViewContainer'");
		target.mEditTextLabel = Utils.findRequiredViewAsType(source, R.id.edittext_name,
			"field 'mEditTextLabel'", EditText.class);
		// The main field view is looked up once and used both as the TextView field and as a click
		// target, so the listener lands on the same instance.
		mainFieldView = Utils.findRequiredView(source, R.id.textview_name,
			"field 'mTextViewMainField' and method 'onToggleDetails'");
		target.mTextViewMainField = Utils.castView(mainFieldView, R.id.textview_name,
			"field 'mTextViewMainField'", TextView.class);
		mainFieldView.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.presenter.onToggleDetails();
			}
		});
		expandButton = Utils.findRequiredView(source, R.id.imageview_expand,
			"field 'mImageViewExpand' and method 'onToggleDetails'");
		target.mImageViewExpand = Utils.castView(expandButton, R.id.imageview_expand,
			"field 'mImageViewExpand'", ImageView.class);
		expandButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.presenter.onToggleDetails();
			}
		});
		target.mRecyclerViewDynamicFields = Utils.findRequiredViewAsType(
			source, R.id.recyclerview_dynamic_fields,
			"field 'mRecyclerViewDynamicFields'", RecyclerView.class);
		addButton = Utils.findRequiredView(source, R.id.buttonAdd,
			"method 'onAddFavoriteClick'");
		addButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				// The tap is logged before the presenter call. The label is trimmed, so "  Home "
				// reaches onAddClicked as "Home", and input made only of spaces arrives empty.
				AnalyticsEvent event = new AnalyticsEvent();
				event.action = AnalyticsEvent.EventAction.TAP;
				event.userInitiated = true;
				event.setLabel(AnalyticsEvent.EventLabel.ADD);
				target.trackEvent(event);

				target.presenter.onAddClicked(target.mEditTextLabel.getText().toString().trim());
			}
		});
		notNowButton = Utils.findRequiredView(source, R.id.imageview_notnow,
			"method 'onNotNowClick'");
		notNowButton.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				AnalyticsEvent event = new AnalyticsEvent();
				event.action = AnalyticsEvent.EventAction.TAP;
				event.userInitiated = true;
				event.setLabel(AnalyticsEvent.EventLabel.NOT_NOW);
				target.trackEvent(event);

				// The host hears about the skip first, then the dialog closes; onCancelRequested
				// performs only the first of these steps.
				target.host.onAddFavoriteSkipped();
				target.dismiss();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind()
	{
		AddFavoriteDialogFragment target = this.target;
		// A second unbind throws, because the first call clears target.
		if (target == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mViewContainer = null;
		target.mEditTextLabel = null;
		target.mTextViewMainField = null;
		target.mImageViewExpand = null;
		target.mRecyclerViewDynamicFields = null;

		// Listeners are removed so the views no longer hold the fragment through the anonymous
		// listener classes that capture it.
		mainFieldView.setOnClickListener(null);
		mainFieldView = null;
		expandButton.setOnClickListener(null);
		expandButton = null;
		addButton.setOnClickListener(null);
		addButton = null;
		notNowButton.setOnClickListener(null);
		notNowButton = null;
	}
}
