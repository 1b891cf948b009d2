package com.ixmemex.ui.vouchers.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.domain.model.Voucher;

import core.app.ui.vouchers.presenter.impl.ExpiredVoucherPresenter;
import core.app.ui.vouchers.view.viewholder.ExpiredVoucherView;
import app.core.data.config.AppConfig;
import e.n.b.s_2;

public class ExpiredVoucherViewHolder extends RecyclerView.ViewHolder implements
    ExpiredVoucherView {

  public s_2 requestManager;

  public final ExpiredVoucherPresenter presenter;

  @BindView(2131363795)
  public ImageView mImageViewVoucherIcon;

  @BindView(2131364202)
  public View mViewLoadingVoucherIcon;

  @BindView(2131365331)
  public TextView mTextViewPromoCampaignName;

  @BindView(2131364372)
  public Group mConstraintGroupMonetaryDetails;

  @BindView(2131362618)
  public TextView mTextViewCampaignName;

  @BindView(2131362183)
  public TextView mTextViewVoucherAmount;

  @BindView(2131366616)
  public TextView mTextViewValidity;

  public final ExpiredVoucherListener listener;
  public Voucher voucher;

  public ExpiredVoucherViewHolder(@NonNull View itemView, s_2 requestManager,
      AppConfig appConfig, ExpiredVoucherListener expiredVoucherListener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    presenter = new ExpiredVoucherPresenter(this, appConfig);
    this.requestManager = requestManager;
    this.listener = expiredVoucherListener;
  }

  public void hideLoadingIcon() {
    mViewLoadingVoucherIcon.setVisibility(View.GONE);
  }

  public interface ExpiredVoucherListener {

  }
}
