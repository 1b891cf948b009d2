/*
 * Binds the bank receipt fragment to its inflated layout. The constructor looks up each required
 * _bank view, stores it in the fragment's public fields and wires share and back-to-home to the
 * fragment's click handlers. unbind clears the fields and listeners again.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BankPullFundsReceiptFragment_ViewBinding implements Unbinder {

  /**
   * Null after unbind; that null is what makes a repeated unbind throw.
   */
  public BankPullFundsReceiptFragment target;

  public View shareView;
  public View backToHomeView;

  @UiThread
  public BankPullFundsReceiptFragment_ViewBinding(final BankPullFundsReceiptFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the view is missing or of the wrong type,
    // so the layout needs all eight views and both buttons.
    target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.status_image_bank, "field 'mStatusImage'", ImageView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.status_text_bank, "field 'mStatusText'", TextView.class);
    target.mAmountText = Utils.findRequiredViewAsType(source, R.id.amount_text_bank, "field 'mAmountText'", TextView.class);
    target.mFee = Utils.findRequiredViewAsType(source, R.id.fee_bank, "field 'mFee'", TextView.class);
    target.mProcessingText = Utils.findRequiredViewAsType(source, R.id.processing_text_bank, "field 'mProcessingText'", TextView.class);
    target.mReferenceIdText = Utils.findRequiredViewAsType(source, R.id.reference_id_text_bank, "field 'mReferenceIdText'", TextView.class);
    target.mScrollContainerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout_bank, "field 'mScrollContainerLayout'", ConstraintLayout.class);
    target.mImageLayoutBackground = Utils.findRequiredViewAsType(source, R.id.image_layout_background_bank, "field 'mImageLayoutBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_bank, "method 'onShareButtonClick'");
    shareView = view;
    // The debouncing listener ignores a repeated tap while an earlier one is pending, so one quick
    // double tap gives one capture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_to_home_bank, "method 'onBackToHomeButtonClick'");
    backToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackToHomeButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankPullFundsReceiptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, with the local copy used to reset the fragment's views.
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be released while the
    // fragment remains.
    target.mStatusImage = null;
    target.mStatusText = null;
    target.mAmountText = null;
    target.mFee = null;
    target.mProcessingText = null;
    target.mReferenceIdText = null;
    target.mScrollContainerLayout = null;
    target.mImageLayoutBackground = null;

    // Removing listeners stops button taps reaching the fragment after unbind.
    shareView.setOnClickListener(null);
    shareView = null;
    backToHomeView.setOnClickListener(null);
    backToHomeView = null;
  }
}
