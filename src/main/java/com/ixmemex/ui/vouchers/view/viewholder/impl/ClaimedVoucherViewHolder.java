/*
 * Holds one claimed-voucher row of a RecyclerView and serves as the view of a
 * ClaimedVoucherPresenter it creates with the given AppConfig. The presenter sets the voucher,
 * shows either monetary details or the promo name and code, and passes the icon URL to loadIcon.
 * ButterKnife binds the views in the constructor, and the generated binding class handles row
 * clicks and promo-code copying through the listener, presenter and voucher fields here. Icons are
 * loaded with the caller's Picasso instance, with a loading view visible while a request runs.
 */
package com.ixmemex.ui.vouchers.view.viewholder.impl;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.Voucher;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import core.app.ui.vouchers.presenter.impl.ClaimedVoucherPresenter;
import core.app.ui.vouchers.view.viewholder.ClaimedVoucherView;
import app.core.data.config.AppConfig;

public class ClaimedVoucherViewHolder extends RecyclerView.ViewHolder implements
    ClaimedVoucherView {

  /**
   * Shared Picasso instance from the caller; loadIcon uses it to load and to cancel requests on
   * this ImageView.
   */
  public Picasso requestManager;

  /**
   * The binding's copy handler reaches the fragment through this presenter's view, so it must keep
   * this holder as its view.
   */
  public final ClaimedVoucherPresenter presenter;

  @BindView(R.id.image_view_claimed_voucher_icon)
  public ImageView mImageViewVoucherIcon;

  @BindView(R.id.frame_layout_claimed_ticket_container)
  public FrameLayout mFrameLayoutTicketContainer;

  @BindView(R.id.view_loading_claimed_voucher_icon)
  public View mViewLoadingVoucherIcon;

  @BindView(R.id.text_view_claimed_promo_campaign_name)
  public TextView mTextViewPromoCampaignName;

  @BindView(R.id.constraint_group_claimed_promo_details)
  public Group mConstraintGroupPromoDetails;

  @BindView(R.id.constraint_group_claimed_monetary_details)
  public Group mConstraintGroupMonetaryDetails;

  @BindView(R.id.text_view_claimed_campaign_name)
  public TextView mTextViewCampaignName;

  @BindView(R.id.text_view_claimed_voucher_amount)
  public TextView mTextViewVoucherAmount;

  @BindView(R.id.text_view_claimed_promo_code)
  public TextView mTextViewPromoCode;

  public final ClaimedVoucherListener listener;
  /**
   * Last voucher given to setVoucher; both click handlers in the binding read it.
   */
  public Voucher voucher;

  public ClaimedVoucherViewHolder(@NonNull View itemView, Picasso requestManager,
      AppConfig appConfig, ClaimedVoucherListener claimedVoucherListener) {
    super(itemView);
    // Binds the @BindView fields before the presenter is created with this holder as its view.
    ButterKnife.bind(this, itemView);
    presenter = new ClaimedVoucherPresenter(this, appConfig);
    this.requestManager = requestManager;
    this.listener = claimedVoucherListener;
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
    // The monetary and promo groups are shown one at a time; each show method hides the other
    // group.
    mConstraintGroupMonetaryDetails.setVisibility(View.VISIBLE);
    mConstraintGroupPromoDetails.setVisibility(View.GONE);
    mTextViewCampaignName.setText(campaignName);
    mTextViewVoucherAmount.setText(amount);
  }

  @Override
  public void showPromoDetails(String campaignName, String promoCode) {
    mConstraintGroupMonetaryDetails.setVisibility(View.GONE);
    mConstraintGroupPromoDetails.setVisibility(View.VISIBLE);
    // Promo details carry the promo code as well, unlike the available and expired rows.
    mTextViewPromoCampaignName.setText(campaignName);
    mTextViewPromoCode.setText(promoCode);
  }

  @Override
  public void loadIcon(String url) {
    // Without a URL any pending request is cancelled so an earlier load cannot replace the
    // placeholder on a recycled row.
    if (url == null) {
      // Nothing to load: show the placeholder.
      requestManager.cancelRequest(mImageViewVoucherIcon);
      mImageViewVoucherIcon.setImageResource(R.drawable.ic_voucher_placeholder);
      hideLoadingIcon();
      return;
    }
    // Both Picasso callbacks hide the loading view, so it disappears whether the load succeeds or
    // fails.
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
   * Carries no methods; the binding casts it to VouchersPageAdapter to reach the adapter and its
   * fragment.
   */
  public interface ClaimedVoucherListener {

  }
}
