/*
 * RecyclerView row holder for a user activity. bind stores the context and activity, applies the
 * clickable flag to the container, and fills the action, target and date text through the
 * UserActivityPresenter2 built with this holder. When the activity has no description, all three
 * texts are cleared instead. The binding class sends container clicks to the listener.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_ActivityDescription;
import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.ActivityDescription;
import com.ixmemex.domain.model.UserActivity;

import app.common.ui.dashboard.presenter.viewholder.UserActivityPresenter2;
import app.common.ui.dashboard.view.viewholder.UserActivityView;

public class UserActivityViewHolder extends RecyclerView.ViewHolder implements UserActivityView {

  public Context context;

  public UserActivity activity;

  public UserActivityClickListener listener;

  public UserActivityPresenter2 presenter;

  /**
   * Fixed at construction and applied to the container on each bind.
   */
  public boolean clickable;

  @BindView(R.id.user_activity_container)
  public ConstraintLayout mUserActivityContainer;

  @BindView(R.id.text_view_user_activity_action)
  public TextView mTextViewAction;

  @BindView(R.id.text_view_user_activity_target)
  public TextView mTextViewTarget;

  @BindView(R.id.text_view_user_activity_date)
  public TextView mTextViewDate;

  public UserActivityViewHolder(View itemView,
                                UserActivityClickListener listener,
                                boolean clickable) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    this.presenter = new UserActivityPresenter2(this);
    this.listener = listener;
    this.clickable = clickable;
  }

  public void bind(Context context, UserActivity activity, boolean relativeDate) {
    this.context = context;
    this.activity = activity;
    // Applied on every bind, since a ViewHolder is reused across rows.
    this.mUserActivityContainer.setClickable(this.clickable);
    UserActivityPresenter2 presenter = this.presenter;
    // activity must be non-null and an $$AutoValue_UserActivity, or this cast or the next field
    // read throws.
    $$AutoValue_UserActivity autoValueActivity = ($$AutoValue_UserActivity) activity;
    ActivityDescription description = autoValueActivity.activityDescription;
    if (description != null) {
      UserActivityView actionView = presenter.view;
      String action = (($$AutoValue_ActivityDescription) description).action;
      ((UserActivityViewHolder) actionView).mTextViewAction.setText(action);
      UserActivityView targetView = presenter.view;
      // Reads activityDescription again, which is the same object already null-checked as
      // description.
      String target = (($$AutoValue_ActivityDescription) autoValueActivity.activityDescription).target;
      ((UserActivityViewHolder) targetView).mTextViewTarget.setText(target);
      // When relativeDate is true the text comes from activity.relativeDate(). Otherwise it is
      // formatted with the locale from the stored context, which is why context is set at the top
      // of bind.
      if (relativeDate) {
        UserActivityView dateView = presenter.view;
        String date = activity.relativeDate();
        ((UserActivityViewHolder) dateView).mTextViewDate.setText(date);
      } else {
        UserActivityViewHolder dateView = (UserActivityViewHolder) presenter.view;
        String date = activity.formattedDate(dateView.context.getResources().getConfiguration().locale);
        dateView.mTextViewDate.setText(date);
      }
    } else {
      // Clearing all three keeps a reused row from showing the previous activity's text.
      this.mTextViewAction.setText(null);
      this.mTextViewTarget.setText(null);
      this.mTextViewDate.setText(null);
    }
  }

  /**
   * Receives the activity held by the row when its container is clicked.
   */
  public interface UserActivityClickListener {
    void onUserActivityClicked(UserActivity activity);
  }
}
