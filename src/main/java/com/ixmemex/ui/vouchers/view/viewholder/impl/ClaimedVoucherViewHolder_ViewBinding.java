/*
 * Binds the views of a ClaimedVoucherViewHolder, installs its click handlers and releases them in
 * unbind. A tap on the row forwards the holder's voucher to VouchersPageAdapter.onVoucherClicked.
 * A tap on the copy text puts the voucher's trimmed promo code on the clipboard and shows a
 * snackbar, reaching the fragment through the presenter's view, the adapter and its listener. Both
 * handlers depend on the holder's listener being a VouchersPageAdapter whose listener is a
 * VouchersPageFragment.
 */
package com.ixmemex.ui.vouchers.view.viewholder.impl;

import com.ixmemex.R;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.domain.model.$$AutoValue_Voucher;
import com.ixmemex.domain.model.Voucher;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersPageFragment;

import core.app.ui.vouchers.presenter.impl.ClaimedVoucherPresenter;
import core.app.ui.vouchers.view.adapter.VouchersPageAdapter;
import app.core.common.util.StringUtils;
import e.f.c.a.ImageLoader;

public class ClaimedVoucherViewHolder_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; null means the bindings were already released.
   */
  public ClaimedVoucherViewHolder target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  public View view2131363038;
  public View view2131362770;

  @UiThread
  public ClaimedVoucherViewHolder_ViewBinding(final ClaimedVoucherViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImageViewVoucherIcon = Utils.findRequiredViewAsType(source, R.id.image_view_claimed_voucher_icon, "field 'mImageViewVoucherIcon'", ImageView.class);
    target.mFrameLayoutTicketContainer = Utils.findRequiredViewAsType(source, R.id.frame_layout_claimed_ticket_container, "field 'mFrameLayoutTicketContainer'", FrameLayout.class);
    target.mViewLoadingVoucherIcon = Utils.findRequiredView(source, R.id.view_loading_claimed_voucher_icon, "field 'mViewLoadingVoucherIcon'");
    target.mTextViewPromoCampaignName = Utils.findRequiredViewAsType(source, R.id.text_view_claimed_promo_campaign_name, "field 'mTextViewPromoCampaignName'", TextView.class);
    target.mConstraintGroupPromoDetails = Utils.findRequiredViewAsType(source, R.id.constraint_group_claimed_promo_details, "field 'mConstraintGroupPromoDetails'", Group.class);
    target.mConstraintGroupMonetaryDetails = Utils.findRequiredViewAsType(source, R.id.constraint_group_claimed_monetary_details, "field 'mConstraintGroupMonetaryDetails'", Group.class);
    target.mTextViewCampaignName = Utils.findRequiredViewAsType(source, R.id.text_view_claimed_campaign_name, "field 'mTextViewCampaignName'", TextView.class);
    target.mTextViewVoucherAmount = Utils.findRequiredViewAsType(source, R.id.text_view_claimed_voucher_amount, "field 'mTextViewVoucherAmount'", TextView.class);
    target.mTextViewPromoCode = Utils.findRequiredViewAsType(source, R.id.text_view_claimed_promo_code, "field 'mTextViewPromoCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_claimed_voucher, "method 'onClaimedVoucherClicked'");
    view2131363038 = view;
    // ButterKnife's debouncing listener ignores a repeat click arriving before the last one is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ClaimedVoucherViewHolder holder = target;
        ClaimedVoucherViewHolder.ClaimedVoucherListener listener = holder.listener;
        Voucher voucher = holder.voucher;
        ((VouchersPageAdapter) listener).onVoucherClicked(voucher);
      }
    });
    // The copy action is bound to its own text view, separate from the row click.
    view = Utils.findRequiredView(source, R.id.text_view_claimed_copy_promo_code, "method 'onCopyPromoCodeTextClicked'");
    view2131362770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ClaimedVoucherViewHolder holder = target;
        ClaimedVoucherPresenter presenter = holder.presenter;
        Voucher voucher = holder.voucher;
        // A holder with no presenter stops the copy with a NullPointerException before any cast.
        if (presenter == null) {
          throw new NullPointerException();
        }
        $$AutoValue_Voucher autoValueVoucher = ($$AutoValue_Voucher) voucher;
        // Copies the promo code to the clipboard when the voucher has one.
        if (!StringUtils.isEmpty(autoValueVoucher.promoCode)) {
          // The fragment is reached through the presenter's view rather than the holder directly,
          // so the presenter's view must be a ClaimedVoucherViewHolder and its listener a
          // VouchersPageAdapter.
          Fragment fragment = (VouchersPageFragment) ((VouchersPageAdapter)
              ((ClaimedVoucherViewHolder) presenter.view).listener).listener;
          ((ClipboardManager) fragment.getActivity().getSystemService("clipboard"))
              .setPrimaryClip(ClipData.newPlainText("Voucher Promo Code",
                  autoValueVoucher.promoCode.trim()));
          // The snackbar confirms the copy only in this branch; with no promo code the tap does
          // nothing visible.
          ImageLoader.showSnackbar(fragment.getActivity(), R.string.vouchers_code_copied, R.color.vouchers_snackbar_info);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClaimedVoucherViewHolder target = this.target;
    // Calling unbind twice throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewVoucherIcon = null;
    target.mFrameLayoutTicketContainer = null;
    target.mViewLoadingVoucherIcon = null;
    target.mTextViewPromoCampaignName = null;
    target.mConstraintGroupPromoDetails = null;
    target.mConstraintGroupMonetaryDetails = null;
    target.mTextViewCampaignName = null;
    target.mTextViewVoucherAmount = null;
    target.mTextViewPromoCode = null;

    // Removing the listeners releases the anonymous handlers and with them the holder.
    view2131363038.setOnClickListener(null);
    view2131363038 = null;
    view2131362770.setOnClickListener(null);
    view2131362770 = null;
  }
}
