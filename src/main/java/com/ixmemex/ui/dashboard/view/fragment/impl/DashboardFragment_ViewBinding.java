/*
 * Wires a DashboardFragment to its inflated layout: the constructor finds each required view by
 * id, writes it into the fragment's fields, and attaches debounced click listeners that forward
 * taps to the fragment's handler methods. Views that carry a listener are also kept in this
 * object's own fields so unbind can detach them later. The constructor is meant to run on the UI
 * thread once the layout exists. unbind may run only once, after which the fragment's view fields
 * are null again.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.widget.DashboardSwipeRefreshLayout;

public class DashboardFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public DashboardFragment target;

  /**
   * This field and the nine below hold each view that got a click listener, so unbind can clear
   * it. Seven of them, from the balance toggle onward, have no matching field on the fragment and
   * are reachable only here.
   */
  public View viewViewAll;

  public View viewRewardsFeature;

  public View viewYearInReview;

  public View viewBalanceToggle;

  public View viewAddMoney;

  public View viewReceiveMoney;

  public View viewBankTransfer;

  public View viewSendMoney;

  public View viewOpenDrawer;

  public View viewAddMoneyNow;

  /**
   * Every lookup throws IllegalStateException naming the quoted field or method when the id is
   * missing from source. The typed lookups also throw when the view has another class, so a layout
   * without one of these views fails here instead of later with a null field. The target parameter
   * is final because each anonymous listener below captures it.
   */
  @UiThread
  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    // Reused for each id that needs a listener, whether or not it also fills a fragment field.
    View view;
    target.mRecentActivitiesRecyclerView = Utils.findRequiredViewAsType(source, R.id.recentActivitiesRecyclerView, "field 'mRecentActivitiesRecyclerView'", RecyclerView.class);
    target.mSecondaryFeaturesRecyclerView = Utils.findRequiredViewAsType(source, R.id.secondaryFeaturesRecyclerView, "field 'mSecondaryFeaturesRecyclerView'", RecyclerView.class);
    target.mJustForYouRecyclerView = Utils.findRequiredViewAsType(source, R.id.justForYouRecyclerView, "field 'mJustForYouRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mSwipeRefreshLayout'", DashboardSwipeRefreshLayout.class);
    target.mTextViewBalance = Utils.findRequiredViewAsType(source, R.id.balanceDisplay, "field 'mTextViewBalance'", TextView.class);
    target.mTextViewBalanceHiddenCopy = Utils.findRequiredViewAsType(source, R.id.accountDescription, "field 'mTextViewBalanceHiddenCopy'", TextView.class);
    target.mTextViewCurrency = Utils.findRequiredViewAsType(source, R.id.currencyType, "field 'mTextViewCurrency'", TextView.class);
    // Looked up untyped first so the same view can be cast into the field and also given a
    // listener; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.tags, "field 'mTextViewViewAll' and method 'onViewAllClicked'");
    target.mTextViewViewAll = Utils.castView(view, R.id.tags, "field 'mTextViewViewAll'", TextView.class);
    viewViewAll = view;
    // ButterKnife's debouncing listener ignores clicks until the main thread has run once after
    // the last accepted one, so a fast double tap calls onViewAllClicked only once; the same holds
    // for every listener below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAllClicked();
      }
    });
    target.mTextViewLatestActivities = Utils.findRequiredViewAsType(source, R.id.latestActivity, "field 'mTextViewLatestActivities'", TextView.class);
    target.mTextViewJustForYou = Utils.findRequiredViewAsType(source, R.id.justForYou, "field 'mTextViewJustForYou'", TextView.class);
    // These four are bound as plain View, so no type check is made and any view class at these ids
    // is accepted.
    target.mCardViewLoadingAnnouncement = Utils.findRequiredView(source, R.id.loadingAmountMarginStart, "field 'mCardViewLoadingAnnouncement'");
    target.mViewRecentActivitiesLoading = Utils.findRequiredView(source, R.id.recentActivitiesLoadingLayout, "field 'mViewRecentActivitiesLoading'");
    target.mViewNoActivities = Utils.findRequiredView(source, R.id.noActivitiesLayout, "field 'mViewNoActivities'");
    target.mViewRecentActivities = Utils.findRequiredView(source, R.id.cancelAccountInformationMessage, "field 'mViewRecentActivities'");
    view = Utils.findRequiredView(source, R.id.tvRewardMessage, "field 'mTextViewRewardsFeature' and method 'onRewardsFeatureClicked'");
    target.mTextViewRewardsFeature = Utils.castView(view, R.id.tvRewardMessage, "field 'mTextViewRewardsFeature'", TextView.class);
    viewRewardsFeature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRewardsFeatureClicked();
      }
    });
    // Found without a listener; taps for the balance toggle arrive through the separate view bound
    // to onBalanceToggleClicked further down.
    target.mImageBalanceToggle = Utils.findRequiredViewAsType(source, R.id.btnHideBalance, "field 'mImageBalanceToggle'", ImageView.class);
    target.mImageViewAccountStatusBadge = Utils.findRequiredViewAsType(source, R.id.accountStatusBadge, "field 'mImageViewAccountStatusBadge'", ImageView.class);
    target.mImageViewBackground = Utils.findRequiredViewAsType(source, R.id.backButton, "field 'mImageViewBackground'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yir2020FooterIcon, "field 'mImageViewYearInReview' and method 'onYearInReviewBannerClicked'");
    target.mImageViewYearInReview = Utils.castView(view, R.id.yir2020FooterIcon, "field 'mImageViewYearInReview'", ImageView.class);
    viewYearInReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onYearInReviewBannerClicked();
      }
    });
    // Listener only: this view is not stored on the fragment, just in viewBalanceToggle so unbind
    // can reach it.
    view = Utils.findRequiredView(source, R.id.yir2020Card, "method 'onBalanceToggleClicked'");
    viewBalanceToggle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBalanceToggleClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.addMoneyText, "method 'onAddMoneyClicked'");
    viewAddMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddMoneyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.receiveMoneyText, "method 'onReceiveMoneyClicked'");
    viewReceiveMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReceiveMoneyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.bankCode, "method 'onBankTransferClicked'");
    viewBankTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBankTransferClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarTitle, "method 'onSendMoneyClicked'");
    viewSendMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendMoneyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.njmJustDescription, "method 'onOpenDrawerClicked'");
    viewOpenDrawer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenDrawerClicked();
      }
    });
    // addMoney and addMoneyText are distinct ids with distinct handlers, onAddMoneyNowClick here
    // and onAddMoneyClicked above.
    view = Utils.findRequiredView(source, R.id.addMoney, "method 'onAddMoneyNowClick'");
    viewAddMoneyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddMoneyNowClick();
      }
    });
  }

  /**
   * Nulls every fragment field set by the constructor and removes all ten listeners, so the
   * fragment no longer references views of a destroyed layout. A second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call stops at the check above.
    this.target = null;

    target.mRecentActivitiesRecyclerView = null;
    target.mSecondaryFeaturesRecyclerView = null;
    target.mJustForYouRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mTextViewBalance = null;
    target.mTextViewBalanceHiddenCopy = null;
    target.mTextViewCurrency = null;
    target.mTextViewViewAll = null;
    target.mTextViewLatestActivities = null;
    target.mTextViewJustForYou = null;
    target.mCardViewLoadingAnnouncement = null;
    target.mViewRecentActivitiesLoading = null;
    target.mViewNoActivities = null;
    target.mViewRecentActivities = null;
    target.mTextViewRewardsFeature = null;
    target.mImageBalanceToggle = null;
    target.mImageViewAccountStatusBadge = null;
    target.mImageViewBackground = null;
    target.mImageViewYearInReview = null;

    // Listeners must be removed too: each one captures the fragment, so a view kept alive
    // elsewhere would keep the fragment reachable and could still call its handlers after unbind.
    viewViewAll.setOnClickListener(null);
    viewViewAll = null;
    viewRewardsFeature.setOnClickListener(null);
    viewRewardsFeature = null;
    viewYearInReview.setOnClickListener(null);
    viewYearInReview = null;
    viewBalanceToggle.setOnClickListener(null);
    viewBalanceToggle = null;
    viewAddMoney.setOnClickListener(null);
    viewAddMoney = null;
    viewReceiveMoney.setOnClickListener(null);
    viewReceiveMoney = null;
    viewBankTransfer.setOnClickListener(null);
    viewBankTransfer = null;
    viewSendMoney.setOnClickListener(null);
    viewSendMoney = null;
    viewOpenDrawer.setOnClickListener(null);
    viewOpenDrawer = null;
    viewAddMoneyNow.setOnClickListener(null);
    viewAddMoneyNow = null;
  }
}
