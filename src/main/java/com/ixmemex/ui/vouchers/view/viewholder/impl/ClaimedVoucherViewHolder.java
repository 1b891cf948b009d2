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

import com.ixmemex.domain.model.Voucher;

import core.app.ui.vouchers.presenter.impl.ClaimedVoucherPresenter;
import core.app.ui.vouchers.view.viewholder.ClaimedVoucherView;
import app.core.data.config.AppConfig;
import e.n.b.s_2;

public class ClaimedVoucherViewHolder extends RecyclerView.ViewHolder implements
    ClaimedVoucherView {

  public s_2 requestManager;

  public final ClaimedVoucherPresenter presenter;

  @BindView(2131363794)
  public ImageView mImageViewVoucherIcon;

  @BindView(2131366285)
  public FrameLayout mFrameLayoutTicketContainer;

  @BindView(2131364201)
  public View mViewLoadingVoucherIcon;

  @BindView(2131365330)
  public TextView mTextViewPromoCampaignName;

  @BindView(2131365333)
  public Group mConstraintGroupPromoDetails;

  @BindView(2131364371)
  public Group mConstraintGroupMonetaryDetails;

  @BindView(2131362617)
  public TextView mTextViewCampaignName;

  @BindView(2131362182)
  public TextView mTextViewVoucherAmount;

  @BindView(2131365337)
  public TextView mTextViewPromoCode;

  public final ClaimedVoucherListener listener;
  public Voucher voucher;

  public ClaimedVoucherViewHolder(@NonNull View itemView, s_2 requestManager,
      AppConfig appConfig, ClaimedVoucherListener claimedVoucherListener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    presenter = new ClaimedVoucherPresenter(this, appConfig);
    this.requestManager = requestManager;
    this.listener = claimedVoucherListener;
  }

  public void hideLoadingIcon() {
    mViewLoadingVoucherIcon.setVisibility(View.GONE);
  }

  public interface ClaimedVoucherListener {

  }
}
