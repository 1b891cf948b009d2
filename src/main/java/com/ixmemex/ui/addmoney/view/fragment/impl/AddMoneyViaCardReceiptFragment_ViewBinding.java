/*
 * Binds the card receipt fragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's public fields and wires the share and back-to-home
 * buttons to the fragment's click handlers. unbind clears those fields and listeners again, after
 * which the fragment's view fields are null.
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

public class AddMoneyViaCardReceiptFragment_ViewBinding implements Unbinder {

  /**
   * Held only until unbind; a null target means the bindings were already cleared.
   */
  public AddMoneyViaCardReceiptFragment target;

  /**
   * Kept so unbind can remove the click listeners installed on these two buttons.
   */
  public View shareView;
  public View backToHomeView;

  @UiThread
  public AddMoneyViaCardReceiptFragment_ViewBinding(final AddMoneyViaCardReceiptFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing from the layout or the
    // view has another type, so the layout must contain all ten views and both buttons.
    target.mStatusImage = Utils.findRequiredViewAsType(source, R.id.status_image, "field 'mStatusImage'", ImageView.class);
    target.mStatusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'mStatusText'", TextView.class);
    target.mAmountText = Utils.findRequiredViewAsType(source, R.id.amount_text, "field 'mAmountText'", TextView.class);
    target.mFee = Utils.findRequiredViewAsType(source, R.id.fee, "field 'mFee'", TextView.class);
    target.mProcessingText = Utils.findRequiredViewAsType(source, R.id.processing_text, "field 'mProcessingText'", TextView.class);
    target.mBankLogoImage = Utils.findRequiredViewAsType(source, R.id.bank_logo, "field 'mBankLogoImage'", ImageView.class);
    target.mFundSourceText = Utils.findRequiredViewAsType(source, R.id.fund_source_text, "field 'mFundSourceText'", TextView.class);
    target.mReferenceIdText = Utils.findRequiredViewAsType(source, R.id.reference_id_text, "field 'mReferenceIdText'", TextView.class);
    target.mScrollContainerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'mScrollContainerLayout'", ConstraintLayout.class);
    target.mImageLayoutBackground = Utils.findRequiredViewAsType(source, R.id.image_layout_background, "field 'mImageLayoutBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share, "method 'onShareButtonClick'");
    shareView = view;
    // The debouncing listener ignores a repeated tap arriving while an earlier one is still
    // pending, so a quick double tap does not start two captures or finish the host twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_to_home, "method 'onBackToHomeButtonClick'");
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
    AddMoneyViaCardReceiptFragment target = this.target;
    // A second unbind throws IllegalStateException instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is read into a local first so the field can be cleared before the fragment's
    // fields are reset.
    this.target = null;

    // Clearing the fragment's view fields lets the old view hierarchy be released while the
    // fragment object itself lives on.
    target.mStatusImage = null;
    target.mStatusText = null;
    target.mAmountText = null;
    target.mFee = null;
    target.mProcessingText = null;
    target.mBankLogoImage = null;
    target.mFundSourceText = null;
    target.mReferenceIdText = null;
    target.mScrollContainerLayout = null;
    target.mImageLayoutBackground = null;

    // With the listeners removed, the buttons can no longer call into the fragment after unbind.
    shareView.setOnClickListener(null);
    shareView = null;
    backToHomeView.setOnClickListener(null);
    backToHomeView = null;
  }
}
