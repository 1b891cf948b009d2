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

  @BindView(2131363793)
  public ImageView mImageViewVoucherIcon;

  @BindView(2131364200)
  public View mViewLoadingVoucherIcon;

  @BindView(2131365329)
  public TextView mTextViewPromoCampaignName;

  @BindView(2131364370)
  public Group mConstraintGroupMonetaryDetails;

  @BindView(2131362616)
  public TextView mTextViewCampaignName;

  @BindView(2131362181)
  public TextView mTextViewVoucherAmount;

  @BindView(2131366615)
  public TextView mTextViewValidity;

  @BindView(2131365567)
  public AppCompatCheckBox mVoucherReminderIcon;

  public final AvailableVoucherListener listener;
  public final AvailableVoucherPresenter presenter;
  public Picasso requestManager;
  public Voucher voucher;

  public AvailableVoucherViewHolder(@NonNull View itemView, Picasso requestManager,
      AvailableVoucherListener listener) {
    super(itemView);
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
    mTextViewValidity.setText(itemView.getContext().getString(R.string.vouchers_validity_remaining, remainingValidity));
  }

  @Override
  public void setReminderChecked(boolean checked) {
    mVoucherReminderIcon.setChecked(checked);
  }

  @Override
  public void loadIcon(String url) {
    if (url == null) {
      // Nothing to load: show the placeholder.
      requestManager.cancelRequest(mImageViewVoucherIcon);
      mImageViewVoucherIcon.setImageResource(R.drawable.ic_voucher_placeholder);
      hideLoadingIcon();
      return;
    }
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

  public interface AvailableVoucherListener {

  }
}
