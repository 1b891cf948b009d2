/*
 * Connects a VoucherDetailsFragment to its inflated content view. The constructor finds views by
 * id, fills fifteen fragment fields, and attaches debounced click listeners that call the claim,
 * reminder, report and copy handlers. The four clickable views are also kept in fields here so
 * that unbind can clear their listeners. unbind nulls every fragment field and throws if it is
 * called again.
 */
package com.ixmemex.ui.vouchers.view.fragment.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

public class VoucherDetailsFragment_ViewBinding implements Unbinder {

  public VoucherDetailsFragment target;

  public View claimButtonView;

  public View reminderIconView;

  public View reportIssueView;

  public View copyCodeView;

  @UiThread
  public VoucherDetailsFragment_ViewBinding(VoucherDetailsFragment target, View source) {
    this.target = target;

    target.mImageViewBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner,
        "field 'mImageViewBanner'", ImageView.class);
    // The two loading overlays are plain Views, so they use findRequiredView with no type check.
    // The other lookups are also checked against their declared class.
    target.mViewLoadingBanner = Utils.findRequiredView(source, R.id.v_loading_banner,
        "field 'mViewLoadingBanner'");
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.iv_image,
        "field 'mImageViewIcon'", ImageView.class);
    target.mViewLoadingIcon = Utils.findRequiredView(source, R.id.v_loading_icon,
        "field 'mViewLoadingIcon'");
    target.mTextViewAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount,
        "field 'mTextViewAmount'", TextView.class);
    target.mTextViewCampaign = Utils.findRequiredViewAsType(source, R.id.tv_campaign,
        "field 'mTextViewCampaign'", TextView.class);
    target.mTextViewValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity,
        "field 'mTextViewValidity'", TextView.class);
    target.mHtmlTextViewMechanics = Utils.findRequiredViewAsType(source, R.id.tv_mechanics,
        "field 'mHtmlTextViewMechanics'", HtmlTextView.class);
    target.mTextViewVoucherCode = Utils.findRequiredViewAsType(source, R.id.tv_voucher_code,
        "field 'mTextViewVoucherCode'", TextView.class);
    target.mTextViewVoucherPromo = Utils.findRequiredViewAsType(source, R.id.tv_voucher_code_promo,
        "field 'mTextViewVoucherPromo'", TextView.class);
    target.mTextViewVoucherPromoCode = Utils.findRequiredViewAsType(source, R.id.tv_voucher_code_promo_value,
        "field 'mTextViewVoucherPromoCode'", TextView.class);
    target.mGroupMonetaryVoucher = Utils.findRequiredViewAsType(source, R.id.v_group_monetary_voucher,
        "field 'mGroupMonetaryVoucher'", Group.class);
    target.mGroupClaimedPromoVoucher = Utils.findRequiredViewAsType(source, R.id.v_group_claimed_promo_voucher,
        "field 'mGroupClaimedPromoVoucher'", Group.class);
    View view;
    // The claim button both fills mButtonClaim and gets the click handler, so one lookup serves
    // both, and castView then checks its type.
    view = Utils.findRequiredView(source, R.id.b_claim, "field 'mButtonClaim' and method 'onClaimClick'");
    target.mButtonClaim = Utils.castView(view, R.id.b_claim, "field 'mButtonClaim'", Button.class);
    claimButtonView = view;
    // The listener captures the constructor's target parameter rather than the field, so it keeps
    // calling the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClaimClick();
      }
    });
    // The checkbox is bound to a click listener, not a checked-change listener, so
    // onReminderChecked runs on clicks and not on setChecked calls from setReminderChecked.
    view = Utils.findRequiredView(source, R.id.cb_voucher_reminder, "field 'mVoucherReminderIcon' and method 'onReminderChecked'");
    target.mVoucherReminderIcon = Utils.castView(view, R.id.cb_voucher_reminder, "field 'mVoucherReminderIcon'", AppCompatCheckBox.class);
    reminderIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReminderChecked();
      }
    });
    // The report link and the copy button fill no fields. Only their views are kept, so that
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.tv_voucher_report, "method 'onReportIssueClick'");
    reportIssueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportIssueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_copy_voucher_code, "method 'onCopyCodeClicked'");
    copyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCopyCodeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherDetailsFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing an
    // empty binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImageViewBanner = null;
    target.mViewLoadingBanner = null;
    target.mImageViewIcon = null;
    target.mViewLoadingIcon = null;
    target.mTextViewAmount = null;
    target.mTextViewCampaign = null;
    target.mTextViewValidity = null;
    target.mHtmlTextViewMechanics = null;
    target.mTextViewVoucherCode = null;
    target.mTextViewVoucherPromo = null;
    target.mTextViewVoucherPromoCode = null;
    target.mGroupMonetaryVoucher = null;
    target.mGroupClaimedPromoVoucher = null;
    target.mButtonClaim = null;
    target.mVoucherReminderIcon = null;

    // Listeners are removed before the view references are dropped, so a view that is still alive
    // can no longer call into the fragment.
    claimButtonView.setOnClickListener(null);
    claimButtonView = null;
    reminderIconView.setOnClickListener(null);
    reminderIconView = null;
    reportIssueView.setOnClickListener(null);
    reportIssueView = null;
    copyCodeView.setOnClickListener(null);
    copyCodeView = null;
  }
}
