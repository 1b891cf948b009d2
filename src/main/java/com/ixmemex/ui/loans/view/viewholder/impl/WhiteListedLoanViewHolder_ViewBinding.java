/*
 * Connects a whitelisted loan row to its layout: it assigns the four required views to the holder,
 * makes the groupView container clickable, and unbind undoes both. A tap passes the row's loan to
 * the loans fragment's presenter and then logs a tap event carrying the product key and a fixed
 * whitelisted status.
 */
package com.ixmemex.ui.loans.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.domain.model.WhitelistedLoan;
import com.ixmemex.ui.loans.view.fragment.impl.LoansFragment;

import app.core.common.util.AnalyticsEvent;
import mobile.app.features.loans.adapter.LoanItemHost;

public class WhiteListedLoanViewHolder_ViewBinding implements Unbinder {
  public WhiteListedLoanViewHolder target;

  public View itemClickView;

  @UiThread
  public WhiteListedLoanViewHolder_ViewBinding(final WhiteListedLoanViewHolder target,
      View source) {
    this.target = target;

    target.mImageViewLoanProviderLogo = Utils.findRequiredViewAsType(source,
        R.id.imageViewLoanProviderLogo, "field 'mImageViewLoanProviderLogo'", ImageView.class);
    target.mTextViewCurrency = Utils.findRequiredViewAsType(source,
        R.id.textViewCurrency, "field 'mTextViewCurrency'", TextView.class);
    target.mTextViewAmount = Utils.findRequiredViewAsType(source,
        R.id.textViewAmount, "field 'mTextViewAmount'", TextView.class);
    target.mTextViewInterest = Utils.findRequiredViewAsType(source,
        R.id.textViewInterest, "field 'mTextViewInterest'", TextView.class);
    View view;
    // groupView is looked up only for its click listener and is not stored on the holder.
    view = Utils.findRequiredView(source, R.id.groupView, "method 'onClickedItem'");
    itemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        WhiteListedLoanViewHolder.WhiteListedLoanListener listener = target.listener;
        WhitelistedLoan loan = target.loan;
        // Same precondition as the loan row: the listener must be a LoanItemHost holding a
        // LoansFragment, or the cast fails.
        LoansFragment fragment = (LoansFragment) ((LoanItemHost) listener).fragment;
        // Every tap from this row passes true as the second argument.
        fragment.presenter.whiteListedLoanClicked(loan, true);
        // Report the tap on the list item to analytics
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setCustomLabel("list_item");
        AnalyticsEvent.EventKey productKeyAttribute = AnalyticsEvent.EventKey.PRODUCT_KEY;
        // productKey() is called on the loan read at tap time; if the holder's loan is null, this
        // throws after the presenter was already notified.
        String productKey = loan.productKey();
        event.attributes.put(productKeyAttribute.key, productKey);
        AnalyticsEvent.EventKey loanStatusAttribute = AnalyticsEvent.EventKey.LOAN_STATUS;
        // The status is a fixed string here, where the loan row sends the loan's type instead.
        event.attributes.put(loanStatusAttribute.key, "whitelisted");
        fragment.trackEvent(event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WhiteListedLoanViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImageViewLoanProviderLogo = null;
    target.mTextViewCurrency = null;
    target.mTextViewAmount = null;
    target.mTextViewInterest = null;

    // Detaching the listener lets the captured holder go once this binding is released.
    itemClickView.setOnClickListener(null);
    itemClickView = null;
  }
}
