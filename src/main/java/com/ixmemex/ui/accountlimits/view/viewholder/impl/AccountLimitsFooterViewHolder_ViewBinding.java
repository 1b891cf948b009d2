/*
 * Wires AccountLimitsFooterViewHolder to its layout. The constructor looks up each required view,
 * stores it in the holder's fields, and puts debounced click handlers on the learn-more link and
 * the upgrade button. unbind undoes all of this and can run only once. Both handlers cast the
 * holder's listener to AccountLimitsPageFragment, so a holder built with any other listener throws
 * ClassCastException on the first tap.
 */
package com.ixmemex.ui.accountlimits.view.viewholder.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.ui.accountlimits.view.fragment.impl.AccountLimitsPageFragment;

import app.core.common.util.AnalyticsEvent;

public class AccountLimitsFooterViewHolder_ViewBinding implements Unbinder {

  public AccountLimitsFooterViewHolder target;

  /**
   * Kept so that unbind can remove the two click listeners after it clears the holder's fields.
   */
  public View learnMoreView;
  public View upgradeView;

  @UiThread
  public AccountLimitsFooterViewHolder_ViewBinding(final AccountLimitsFooterViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTextViewLimitsRefresh = Utils.findRequiredViewAsType(source, R.id.label_verify_id_refresh, "field 'mTextViewLimitsRefresh'", TextView.class);
    // findRequiredView throws if the layout lacks this id. The description string names both the
    // field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.link_away_learn_more, "field 'mTextViewLimitsLearnMore' and method 'onLearnMoreClick'");
    target.mTextViewLimitsLearnMore = Utils.castView(view, R.id.link_away_learn_more, "field 'mTextViewLimitsLearnMore'", TextView.class);
    learnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        AccountLimitsPageFragment fragment = (AccountLimitsPageFragment) target.listener;
        // Log the tap before opening the limits info.
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.LEARN_MORE);
        fragment.trackEvent(event);
        fragment.listener.onOpenHelpCenter();
      }
    });
    target.mGroupUpgrade = Utils.findRequiredViewAsType(source, R.id.group_upgrade, "field 'mGroupUpgrade'", Group.class);
    view = Utils.findRequiredView(source, R.id.button_upgrade, "field 'mButtonUpgrade' and method 'onUpgradeClick'");
    target.mButtonUpgrade = Utils.castView(view, R.id.button_upgrade, "field 'mButtonUpgrade'", Button.class);
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        ((AccountLimitsPageFragment) target.listener).presenter.onUpgradeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountLimitsFooterViewHolder target = this.target;
    // target is set only in the constructor and nulled just below, so a second unbind finds null
    // and throws instead of clearing everything twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextViewLimitsRefresh = null;
    target.mTextViewLimitsLearnMore = null;
    target.mGroupUpgrade = null;
    target.mButtonUpgrade = null;

    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
  }
}
