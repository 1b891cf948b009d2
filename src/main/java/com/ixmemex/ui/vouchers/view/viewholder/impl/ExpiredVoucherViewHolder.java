/*
 * Holds one expired-voucher row of a RecyclerView and serves as the view of an
 * ExpiredVoucherPresenter created with the given AppConfig. The presenter sets the voucher,
 * chooses monetary or promo details, sets the validity text and passes the icon URL to loadIcon.
 * ButterKnife binds the views in the constructor; the icon is loaded with the caller's Picasso
 * instance and shown greyed out.
 */
package com.ixmemex.ui.vouchers.view.viewholder.impl;

import android.view.View;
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

import core.app.ui.vouchers.presenter.impl.ExpiredVoucherPresenter;
import core.app.ui.vouchers.view.viewholder.ExpiredVoucherView;
import app.core.data.config.AppConfig;
import e.f.c.a.ImageLoader;

public class ExpiredVoucherViewHolder extends RecyclerView.ViewHolder implements
    ExpiredVoucherView {

  /**
   * Shared Picasso instance; loadIcon uses it to load and to cancel requests on this ImageView.
   */
  public Picasso requestManager;

  public final ExpiredVoucherPresenter presenter;

  @BindView(R.id.image_view_voucher_icon)
  public ImageView mImageViewVoucherIcon;

  @BindView(R.id.view_loading_voucher_icon)
  public View mViewLoadingVoucherIcon;

  @BindView(R.id.text_view_promo_campaign_name)
  public TextView mTextViewPromoCampaignName;

  @BindView(R.id.constraint_group_monetary_details)
  public Group mConstraintGroupMonetaryDetails;

  @BindView(R.id.text_view_campaign_name)
  public TextView mTextViewCampaignName;

  @BindView(R.id.text_view_voucher_amount)
  public TextView mTextViewVoucherAmount;

  @BindView(R.id.text_view_validity)
  public TextView mTextViewValidity;

  public final ExpiredVoucherListener listener;
  /**
   * Last voucher passed to setVoucher by the presenter.
   */
  public Voucher voucher;

  public ExpiredVoucherViewHolder(@NonNull View itemView, Picasso requestManager,
      AppConfig appConfig, ExpiredVoucherListener expiredVoucherListener) {
    super(itemView);
    // Fills the @BindView fields before the presenter is created with this holder as its view.
    ButterKnife.bind(this, itemView);
    presenter = new ExpiredVoucherPresenter(this, appConfig);
    this.requestManager = requestManager;
    this.listener = expiredVoucherListener;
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
    // Monetary details and the promo name are shown one at a time; each show method hides the
    // other.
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
  public void setValidity(String validity) {
    // Unlike the available row, the validity text is shown exactly as the presenter gives it, with
    // no format string.
    mTextViewValidity.setText(validity);
  }

  @Override
  public void loadIcon(String url) {
    // An expired voucher shows greyed out.
    ImageLoader.applyGrayscale(mImageViewVoucherIcon);
    // Without a URL any pending request is cancelled so an earlier load cannot replace the
    // placeholder on a recycled row.
    if (url == null) {
      // Nothing to load: show the placeholder.
      requestManager.cancelRequest(mImageViewVoucherIcon);
      mImageViewVoucherIcon.setImageResource(R.drawable.ic_voucher_placeholder);
      hideLoadingIcon();
      return;
    }
    // The loading view stays up until Picasso reports success or error; both callbacks hide it.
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
   * Carries no methods; it is only stored in the listener field.
   */
  public interface ExpiredVoucherListener {

  }
}
