/*
 * Holds one available-voucher row of a RecyclerView and serves as the view of an
 * AvailableVoucherPresenter it creates for itself. The presenter pushes data through the view
 * methods: the voucher, either monetary or promo details, the remaining validity, the reminder
 * checkbox state and the icon URL. Views are bound by ButterKnife in the constructor, and the
 * generated binding class wires the clicks, reading the listener and voucher fields kept here. The
 * Picasso instance comes from the caller and loads the icon, with a loading view shown until the
 * request ends.
 */
package com.ixmemex.ui.vouchers.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.Voucher;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import core.app.ui.vouchers.presenter.impl.AvailableVoucherPresenter;
import core.app.ui.vouchers.view.viewholder.AvailableVoucherView;

public class AvailableVoucherViewHolder extends RecyclerView.ViewHolder implements
    AvailableVoucherView {

  @BindView(R.id.image_view_available_voucher_icon)
  public ImageView mImageViewVoucherIcon;

  @BindView(R.id.view_loading_available_voucher_icon)
  public View mViewLoadingVoucherIcon;

  @BindView(R.id.text_view_available_promo_campaign_name)
  public TextView mTextViewPromoCampaignName;

  @BindView(R.id.constraint_group_available_monetary_details)
  public Group mConstraintGroupMonetaryDetails;

  @BindView(R.id.text_view_available_campaign_name)
  public TextView mTextViewCampaignName;

  @BindView(R.id.text_view_available_voucher_amount)
  public TextView mTextViewVoucherAmount;

  @BindView(R.id.text_view_available_validity)
  public TextView mTextViewValidity;

  @BindView(R.id.checkbox_available_voucher_reminder)
  public AppCompatCheckBox mVoucherReminderIcon;

  public final AvailableVoucherListener listener;
  public final AvailableVoucherPresenter presenter;
  /**
   * Supplied by the caller; loadIcon uses it both to load and to cancel icon requests on this
   * ImageView.
   */
  public Picasso requestManager;
  /**
   * Last voucher passed to setVoucher; the binding's click handlers read it, so it must be set
   * before the row can be tapped.
   */
  public Voucher voucher;

  public AvailableVoucherViewHolder(@NonNull View itemView, Picasso requestManager,
      AvailableVoucherListener listener) {
    super(itemView);
    // Fills the @BindView fields from itemView; it runs before the presenter is created so the
    // fields exist once this holder is handed out as a view.
    ButterKnife.bind(this, itemView);

    presenter = new AvailableVoucherPresenter(this);
    this.listener = listener;
    this.requestManager = requestManager;
  }

  public void hideLoadingIcon() {
    mViewLoadingVoucherIcon.setVisibility(View.GONE);
  }

  @Override
  public void setVoucher(Voucher voucher) {
    this.voucher = voucher;
  }

  @Override
  public void showMonetaryDetails(String campaignName, String amount) {
    // Monetary and promo layouts exclude each other: this shows the monetary group and hides the
    // promo name, and showPromoDetails does the reverse, so a recycled row never shows both.
    mConstraintGroupMonetaryDetails.setVisibility(View.VISIBLE);
    mTextViewPromoCampaignName.setVisibility(View.GONE);
    mTextViewCampaignName.setText(campaignName);
    mTextViewVoucherAmount.setText(amount);
  }

  @Override
  public void showPromoDetails(String campaignName) {
    mConstraintGroupMonetaryDetails.setVisibility(View.GONE);
    mTextViewPromoCampaignName.setVisibility(View.VISIBLE);
    mTextViewPromoCampaignName.setText(campaignName);
  }

  @Override
  public void setValidity(String remainingValidity) {
    // The remaining validity is inserted into the vouchers_validity_remaining format string rather
    // than shown as given.
    mTextViewValidity.setText(itemView.getContext().getString(R.string.vouchers_validity_remaining, remainingValidity));
  }

  @Override
  public void setReminderChecked(boolean checked) {
    mVoucherReminderIcon.setChecked(checked);
  }

  @Override
  public void loadIcon(String url) {
    // With no URL, a pending load is cancelled so a recycled row cannot later receive an earlier
    // voucher's image over the placeholder.
    if (url == null) {
      // Nothing to load: show the placeholder.
      requestManager.cancelRequest(mImageViewVoucherIcon);
      mImageViewVoucherIcon.setImageResource(R.drawable.ic_voucher_placeholder);
      hideLoadingIcon();
      return;
    }
    // The loading view stays visible until Picasso reports either success or error; both callbacks
    // hide it.
    mViewLoadingVoucherIcon.setVisibility(View.VISIBLE);
    requestManager.load(url).placeholder(R.drawable.ic_voucher_placeholder).into(mImageViewVoucherIcon, new Callback() {
      @Override
      public void onSuccess() {
        hideLoadingIcon();
      }

      @Override
      public void onError(Exception e) {
        hideLoadingIcon();
      }
    });
  }

  /**
   * Carries no methods; the binding casts it to VouchersPageAdapter to forward clicks.
   */
  public interface AvailableVoucherListener {

  }
}
