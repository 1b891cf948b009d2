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

import com.ixmemex.domain.model.Voucher;

import core.app.ui.vouchers.presenter.impl.AvailableVoucherPresenter;
import core.app.ui.vouchers.view.viewholder.AvailableVoucherView;
import e.n.b.s_2;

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
  public s_2 requestManager;
  public Voucher voucher;

  public AvailableVoucherViewHolder(@NonNull View itemView, s_2 requestManager,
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

  public interface AvailableVoucherListener {

  }
}
