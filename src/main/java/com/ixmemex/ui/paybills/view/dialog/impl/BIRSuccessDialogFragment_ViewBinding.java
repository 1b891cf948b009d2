/*
 * Binds BIRSuccessDialogFragment's eight annotated views for Butter Knife. It routes the close and
 * share buttons to onCloseClick and onShareClick through debounced listeners. unbind reverses this
 * by clearing the target's view fields and both listeners, and it refuses a second call.
 */
package com.ixmemex.ui.paybills.view.dialog.impl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BIRSuccessDialogFragment_ViewBinding implements Unbinder {
  public BIRSuccessDialogFragment target;

  public View closeView;

  public View shareView;

  @UiThread
  public BIRSuccessDialogFragment_ViewBinding(final BIRSuccessDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong class, naming the field in
    // the message. A layout change therefore breaks binding at creation rather than at first use.
    target.mTextViewBillerName = Utils.findRequiredViewAsType(source, R.id.text_view_biller_name, "field 'mTextViewBillerName'", TextView.class);
    target.mTextViewTIN = Utils.findRequiredViewAsType(source, R.id.text_view_tin, "field 'mTextViewTIN'", TextView.class);
    target.mTextViewPaid = Utils.findRequiredViewAsType(source, R.id.text_view_paid, "field 'mTextViewPaid'", TextView.class);
    target.mTextViewUpdatedBalance = Utils.findRequiredViewAsType(source, R.id.text_view_updated_balance, "field 'mTextViewUpdatedBalance'", TextView.class);
    target.mTextViewReferenceId = Utils.findRequiredViewAsType(source, R.id.text_view_reference_id, "field 'mTextViewReferenceId'", TextView.class);
    target.mTextViewFee = Utils.findRequiredViewAsType(source, R.id.text_view_fee, "field 'mTextViewFee'", TextView.class);
    target.mGroupFee = Utils.findRequiredViewAsType(source, R.id.group_fee, "field 'mGroupFee'", Group.class);
    target.mViewGroupDynamicFields = Utils.findRequiredViewAsType(source, R.id.view_group_dynamic_fields, "field 'mViewGroupDynamicFields'", ViewGroup.class);
    // The button views are kept in fields only so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseClick'");
    closeView = view;
    // The debounced listener drops a tap that arrives before the previous click has been handled,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_share, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before clearing, so a repeated
    // unbind throws instead of acting on cleared state.
    BIRSuccessDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewBillerName = null;
    target.mTextViewTIN = null;
    target.mTextViewPaid = null;
    target.mTextViewUpdatedBalance = null;
    target.mTextViewReferenceId = null;
    target.mTextViewFee = null;
    target.mGroupFee = null;
    target.mViewGroupDynamicFields = null;

    closeView.setOnClickListener(null);
    closeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
