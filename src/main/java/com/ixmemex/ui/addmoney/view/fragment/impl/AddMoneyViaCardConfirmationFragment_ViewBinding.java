/*
 * Binds the confirmation fragment's nine views and wires its submit button. Each view is looked up
 * by id and type and written into the fragment's public fields, failing if one is missing. A click
 * on buttonSubmit records a user-initiated TAP event labelled SUBMIT for the fragment's analytics
 * screen, then calls presenter.submit with the fragment's createPullFunds. unbind nulls the views,
 * removes the click listener and can run only once.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class AddMoneyViaCardConfirmationFragment_ViewBinding implements Unbinder {
  public AddMoneyViaCardConfirmationFragment fragment;
  /**
   * Kept so unbind can detach the click listener.
   */
  public View submitButton;

  @UiThread
  public AddMoneyViaCardConfirmationFragment_ViewBinding(final AddMoneyViaCardConfirmationFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.textViewAmount, "field 'mTextViewAmount'", TextView.class);
    fragment.mTextViewCurrency = Utils.findRequiredViewAsType(source, R.id.textViewCurrency, "field 'mTextViewCurrency'", TextView.class);
    fragment.mTextViewDeductedAmount = Utils.findRequiredViewAsType(source, R.id.textViewDeductedAmount, "field 'mTextViewDeductedAmount'", TextView.class);
    fragment.mTextViewConvenienceFee = Utils.findRequiredViewAsType(source, R.id.textViewConvenienceFee, "field 'mTextViewConvenienceFee'", TextView.class);
    fragment.mTextViewCardNumber = Utils.findRequiredViewAsType(source, R.id.textViewCardNumber, "field 'mTextViewCardNumber'", TextView.class);
    fragment.mImageViewCardScheme = Utils.findRequiredViewAsType(source, R.id.imageViewCardScheme, "field 'mImageViewCardScheme'", ImageView.class);
    fragment.mImageViewInformation = Utils.findRequiredViewAsType(source, R.id.imageViewInformation, "field 'mImageViewInformation'", ImageView.class);
    fragment.mTextViewSubSpiel = Utils.findRequiredViewAsType(source, R.id.textViewSubSpiel, "field 'mTextViewSubSpiel'", TextView.class);
    fragment.mTextViewSpiel = Utils.findRequiredViewAsType(source, R.id.textViewSpiel, "field 'mTextViewSpiel'", TextView.class);

    submitButton = Utils.findRequiredView(source, R.id.buttonSubmit, "method 'onSubmitClicked'");
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that land before its re-enable
    // post runs, guarding against a double submit from one burst of taps.
    submitButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The tracker and activity are read from the fragment at click time, not captured when
        // binding.
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(fragment.getAnalyticsScreen());
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.SUBMIT);
        analyticsTracker.track(activity, event);

        // Tracking comes first, so the tap is recorded before presenter.submit runs.
        fragment.presenter.submit(fragment.createPullFunds);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AddMoneyViaCardConfirmationFragment target = fragment;
    // A second unbind throws, because the first one nulls the fragment reference.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    fragment = null;

    target.mTextViewAmount = null;
    target.mTextViewCurrency = null;
    target.mTextViewDeductedAmount = null;
    target.mTextViewConvenienceFee = null;
    target.mTextViewCardNumber = null;
    target.mImageViewCardScheme = null;
    target.mImageViewInformation = null;
    target.mTextViewSubSpiel = null;
    target.mTextViewSpiel = null;

    // Clearing the listener drops the anonymous listener's reference to the fragment.
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
