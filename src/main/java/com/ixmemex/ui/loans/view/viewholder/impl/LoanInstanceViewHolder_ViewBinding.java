/*
 * Connects a loan row holder to its item layout. The constructor looks up each required view by
 * id, casts it and assigns it to the holder's fields, and attaches a debounced click listener to
 * the view button. Unbind later nulls those fields and detaches the listener. A tap forwards the
 * row's loan to the loans fragment's presenter and then records a tap event with the loan's
 * product key and type.
 */
package com.ixmemex.ui.loans.view.viewholder.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dinuscxj.progressbar.CircleProgressBar;
import com.ixmemex.R;
import com.ixmemex.domain.model.LoanInstance;
import com.ixmemex.ui.loans.view.fragment.impl.LoansFragment;

import app.core.common.util.AnalyticsEvent;
import mobile.app.features.loans.adapter.LoanItemHost;

public class LoanInstanceViewHolder_ViewBinding implements Unbinder {
  public LoanInstanceViewHolder target;

  /**
   * Kept so unbind can detach the click listener without going through the holder.
   */
  public View buttonView;

  @UiThread
  public LoanInstanceViewHolder_ViewBinding(final LoanInstanceViewHolder target, View source) {
    this.target = target;

    target.mImageViewProviderLogo = Utils.findRequiredViewAsType(source,
        R.id.imageViewProviderLogo, "field 'mImageViewProviderLogo'", ImageView.class);
    target.mTextViewProviderName = Utils.findRequiredViewAsType(source,
        R.id.textViewProviderName, "field 'mTextViewProviderName'", TextView.class);
    target.mTextViewLoanStatus = Utils.findRequiredViewAsType(source,
        R.id.textViewLoanStatus, "field 'mTextViewLoanStatus'", TextView.class);
    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the layout has
    // no buttonView; castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.buttonView, "field 'mButtonView' and method 'onViewClicked'");
    target.mButtonView = Utils.castView(view, R.id.buttonView, "field 'mButtonView'", Button.class);
    buttonView = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the main thread re-enables
    // clicks, so a quick double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both fields are read at tap time, not at binding, so the loan used is whatever the
        // holder holds when the button is pressed.
        LoanInstanceViewHolder.LoanInstanceListener listener = target.listener;
        LoanInstance loanInstance = target.loanInstance;
        // Precondition: the listener is a LoanItemHost whose fragment is a LoansFragment.
        // Otherwise the casts throw ClassCastException, and a null listener throws
        // NullPointerException when fragment is read.
        LoansFragment fragment = (LoansFragment) ((LoanItemHost) listener).fragment;
        fragment.presenter.loanInstanceClicked(loanInstance);
        // Report the tap on the list item to analytics
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setCustomLabel("list_item");
        AnalyticsEvent.EventKey productKeyAttribute = AnalyticsEvent.EventKey.PRODUCT_KEY;
        LoanInstance instance = loanInstance;
        // Reads the loan's fields directly, so a tap on a holder with no loan set throws
        // NullPointerException here, after the presenter call above has already run.
        String productKey = instance.productKey;
        event.attributes.put(productKeyAttribute.key, productKey);
        AnalyticsEvent.EventKey typeAttribute = AnalyticsEvent.EventKey.TYPE;
        String type = instance.type;
        event.attributes.put(typeAttribute.key, type);
        // The fragment sends the event; this handler only fills in the action, the label and the
        // two attributes.
        fragment.trackEvent(event);
      }
    });
    target.mViewGroupActiveLoans = Utils.findRequiredViewAsType(source,
        R.id.viewGroupActiveLoans, "field 'mViewGroupActiveLoans'", ViewGroup.class);
    target.mViewGroupOverdueLoans = Utils.findRequiredViewAsType(source,
        R.id.viewGroupOverdueLoans, "field 'mViewGroupOverdueLoans'", ViewGroup.class);
    target.mViewGroupProcessing = Utils.findRequiredViewAsType(source,
        R.id.viewGroupProcessing, "field 'mViewGroupProcessing'", ViewGroup.class);
    target.mViewGroupPaid = Utils.findRequiredViewAsType(source,
        R.id.viewGroupPaid, "field 'mViewGroupPaid'", ViewGroup.class);
    target.mViewGroupUnprocessed = Utils.findRequiredViewAsType(source,
        R.id.viewGroupUnprocessed, "field 'mViewGroupUnprocessed'", ViewGroup.class);
    target.mCircleProgressBarActive = Utils.findRequiredViewAsType(source,
        R.id.circleProgressBarActive, "field 'mCircleProgressBarActive'", CircleProgressBar.class);
    target.mCircleProgressBarOverdue = Utils.findRequiredViewAsType(source,
        R.id.circleProgressBarOverdue, "field 'mCircleProgressBarOverdue'", CircleProgressBar.class);
    target.mTextViewValueRemainingActive = Utils.findRequiredViewAsType(source,
        R.id.textViewValueRemainingActive, "field 'mTextViewValueRemainingActive'", TextView.class);
    target.mTextViewUnitActive = Utils.findRequiredViewAsType(source,
        R.id.textViewUnitActive, "field 'mTextViewUnitActive'", TextView.class);
    target.mTextViewValueRemainingOverdue = Utils.findRequiredViewAsType(source,
        R.id.textViewValueRemainingOverdue, "field 'mTextViewValueRemainingOverdue'", TextView.class);
    target.mTextViewUnitOverdue = Utils.findRequiredViewAsType(source,
        R.id.textViewUnitOverdue, "field 'mTextViewUnitOverdue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null, which marks the
    // binding as released so a second unbind throws.
    LoanInstanceViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImageViewProviderLogo = null;
    target.mTextViewProviderName = null;
    target.mTextViewLoanStatus = null;
    target.mViewGroupActiveLoans = null;
    target.mViewGroupOverdueLoans = null;
    target.mViewGroupProcessing = null;
    target.mViewGroupPaid = null;
    target.mViewGroupUnprocessed = null;
    target.mCircleProgressBarActive = null;
    target.mCircleProgressBarOverdue = null;
    target.mTextViewValueRemainingActive = null;
    target.mTextViewUnitActive = null;
    target.mTextViewValueRemainingOverdue = null;
    target.mTextViewUnitOverdue = null;

    // Removing the listener drops the anonymous handler and its reference to the holder.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
