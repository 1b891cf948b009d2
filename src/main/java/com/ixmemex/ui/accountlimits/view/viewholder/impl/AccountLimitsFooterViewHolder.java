/*
 * Backs the footer row of the account-limits list. The constructor binds the refresh label,
 * learn-more link, upgrade group and upgrade button through ButterKnife. It then builds a footer
 * presenter with this holder as its view and keeps the host listener, which the click handlers
 * bound with these views read when tapped.
 */
package com.ixmemex.ui.accountlimits.view.viewholder.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import app.core.mvp.accountlimits.presenter.viewholder.AccountLimitsFooterPresenter;
import app.core.mvp.accountlimits.view.viewholder.AccountLimitsFooterView;

public class AccountLimitsFooterViewHolder extends RecyclerView.ViewHolder
    implements AccountLimitsFooterView {

  @BindView(R.id.label_verify_id_refresh) public TextView mTextViewLimitsRefresh;
  @BindView(R.id.link_away_learn_more) public TextView mTextViewLimitsLearnMore;
  @BindView(R.id.group_upgrade) public Group mGroupUpgrade;
  @BindView(R.id.button_upgrade) public Button mButtonUpgrade;

  public AccountLimitsFooterPresenter presenter;
  /**
   * Kept for AccountLimitsFooterViewHolder_ViewBinding, whose click handlers cast it to
   * AccountLimitsPageFragment.
   */
  public Listener listener;

  public AccountLimitsFooterViewHolder(@NonNull View itemView, Listener listener) {
    super(itemView);
    // ButterKnife.bind installs the click handlers here, before listener is assigned. This works
    // because the handlers read listener only at tap time, not at bind time.
    ButterKnife.bind(this, itemView);
    this.presenter = new AccountLimitsFooterPresenter(this);
    this.listener = listener;
  }

  // Implemented by the page that hosts the footer.
  public interface Listener {
  }
}
