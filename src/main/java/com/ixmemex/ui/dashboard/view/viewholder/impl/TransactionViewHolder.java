/*
 * RecyclerView row holder for a transaction. bind stores the context and activity, writes the
 * action and date text, then lets a TransactionPresenter fill the target, amount and fee views.
 * The presenter is built with this holder and a fee flag, and bind reads back its view and
 * feeVisible. The fee setters and color methods here are what the presenter can call on its view,
 * and the color methods need the context that only bind sets.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_ActivityDescription;
import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.UserActivity;

import app.common.ui.dashboard.presenter.viewholder.TransactionPresenter;
import app.common.ui.dashboard.view.viewholder.TransactionView;

public class TransactionViewHolder extends RecyclerView.ViewHolder implements TransactionView {

  /**
   * Null until bind runs; the color setters and the date formatting read it.
   */
  public Context context;
  public UserActivity activity;
  public TransactionClickListener listener;
  public TransactionPresenter presenter;

  @BindView(R.id.text_view_action)
  public TextView mTextViewAction;

  @BindView(R.id.text_view_target)
  public TextView mTextViewTarget;

  @BindView(R.id.text_view_date)
  public TextView mTextViewDate;

  @BindView(R.id.text_view_amount)
  public TextView mTextViewAmount;

  @BindView(R.id.text_view_fee_amount)
  public TextView mTextViewFeeAmount;

  @BindView(R.id.text_view_fee_label)
  public TextView mTextViewFeeLabel;

  public TransactionViewHolder(View itemView,
                               TransactionClickListener listener,
                               boolean feeVisible) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    this.listener = listener;
    this.presenter = new TransactionPresenter(this, feeVisible);
  }

  /**
   * Hides both fee views; bind calls this when fees are off.
   */
  public void hideFeeViews() {
    mTextViewFeeAmount.setVisibility(View.GONE);
    mTextViewFeeLabel.setVisibility(View.GONE);
  }

  /**
   * Reads context, so it works only after bind has set it.
   */
  public void setAmountTextColor() {
    mTextViewAmount.setTextColor(ContextCompat.getColor(context, R.color.black));
  }

  public void setFeeText(String feeLabel, String feeAmount) {
    mTextViewFeeLabel.setText(feeLabel);
    mTextViewFeeAmount.setText(feeAmount);
  }

  public void setFeeAmountTextColor() {
    mTextViewFeeAmount.setTextColor(ContextCompat.getColor(context, R.color.black));
  }

  /**
   * relativeDate chooses between activity.relativeDate() and a date formatted with the locale from
   * the stored context's configuration.
   */
  public void bind(Context context, UserActivity activity, boolean relativeDate) {
    // Set first because the date branch reads context through presenter.view, which the casts
    // require to be a TransactionViewHolder.
    this.context = context;
    this.activity = activity;
    TransactionPresenter presenter = this.presenter;
    // activity must be an $$AutoValue_UserActivity whose description is a non-null
    // $$AutoValue_ActivityDescription, or the cast or the field read throws.
    String action = (($$AutoValue_ActivityDescription) (($$AutoValue_UserActivity) activity).activityDescription).action;
    ((TransactionViewHolder) presenter.view).mTextViewAction.setText(action);
    String date = relativeDate
        ? activity.relativeDate()
        : activity.formattedDate(((TransactionViewHolder) presenter.view).context.getResources().getConfiguration().locale);
    ((TransactionViewHolder) presenter.view).mTextViewDate.setText(date);
    presenter.bindTarget(activity);
    presenter.bindAmount(activity);
    // The fee views stay visible only when the presenter shows fees.
    if (presenter.feeVisible) {
      presenter.bindFee(activity);
      presenter.bindFeeAmount(activity);
    } else {
      ((TransactionViewHolder) presenter.view).hideFeeViews();
      // Here hideFeeViews runs first, then bindWithoutFee gets the activity in place of the two
      // fee binds.
      presenter.bindWithoutFee(activity);
    }
  }

  public interface TransactionClickListener {
    void onUserActivityClicked(UserActivity activity);
  }
}
