/*
 * Binds the views of an AvailableVoucherViewHolder and installs its two click handlers, then
 * releases them in unbind. Tapping the reminder checkbox records an analytics event, checks
 * whether the reminder notification channel is enabled, reports the change to the page fragment's
 * presenter and unchecks the box again when notifications are off. Tapping the row forwards the
 * holder's voucher to VouchersPageAdapter.onVoucherClicked. Both handlers reach the fragment or
 * adapter by casting the holder's listener, so the holder must be built with a VouchersPageAdapter
 * whose listener is a VouchersPageFragment.
 */
package com.ixmemex.ui.vouchers.view.viewholder.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.domain.model.$$AutoValue_Voucher;
import com.ixmemex.domain.model.Voucher;
import com.ixmemex.ui.vouchers.view.fragment.impl.VouchersPageFragment;

import core.app.ui.vouchers.view.adapter.VouchersPageAdapter;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import e.f.c.a.ImageLoader;

public class AvailableVoucherViewHolder_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  public AvailableVoucherViewHolder target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  public View view2131365567;
  public View view2131363037;

  @UiThread
  public AvailableVoucherViewHolder_ViewBinding(final AvailableVoucherViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImageViewVoucherIcon = Utils.findRequiredViewAsType(source, R.id.image_view_available_voucher_icon, "field 'mImageViewVoucherIcon'", ImageView.class);
    target.mViewLoadingVoucherIcon = Utils.findRequiredView(source, R.id.view_loading_available_voucher_icon, "field 'mViewLoadingVoucherIcon'");
    target.mTextViewPromoCampaignName = Utils.findRequiredViewAsType(source, R.id.text_view_available_promo_campaign_name, "field 'mTextViewPromoCampaignName'", TextView.class);
    target.mConstraintGroupMonetaryDetails = Utils.findRequiredViewAsType(source, R.id.constraint_group_available_monetary_details, "field 'mConstraintGroupMonetaryDetails'", Group.class);
    target.mTextViewCampaignName = Utils.findRequiredViewAsType(source, R.id.text_view_available_campaign_name, "field 'mTextViewCampaignName'", TextView.class);
    target.mTextViewVoucherAmount = Utils.findRequiredViewAsType(source, R.id.text_view_available_voucher_amount, "field 'mTextViewVoucherAmount'", TextView.class);
    target.mTextViewValidity = Utils.findRequiredViewAsType(source, R.id.text_view_available_validity, "field 'mTextViewValidity'", TextView.class);
    // One lookup serves both the checkbox field and its click handler.
    view = Utils.findRequiredView(source, R.id.checkbox_available_voucher_reminder, "field 'mVoucherReminderIcon' and method 'onReminderChecked'");
    target.mVoucherReminderIcon = Utils.castView(view, R.id.checkbox_available_voucher_reminder, "field 'mVoucherReminderIcon'", AppCompatCheckBox.class);
    view2131365567 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AvailableVoucherViewHolder holder = target;
        AvailableVoucherViewHolder.AvailableVoucherListener listener = holder.listener;
        CheckBox reminderIcon = holder.mVoucherReminderIcon;
        Voucher voucher = holder.voucher;
        // A CheckBox toggles before its click listener runs, so this is the state the user just
        // chose.
        boolean checked = reminderIcon.isChecked();
        // Two casts reach the fragment: the holder's listener as VouchersPageAdapter, then its
        // listener as VouchersPageFragment; any other setup throws ClassCastException.
        VouchersPageFragment fragment =
            (VouchersPageFragment) ((VouchersPageAdapter) listener).listener;
        AnalyticsTracker analyticsTracker = fragment.analyticsTracker;
        FragmentActivity activity = fragment.getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.VOUCHER);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.REMINDER);
        AnalyticsEvent.EventKey campaignNameAttribute = AnalyticsEvent.EventKey.CAMPAIGN_NAME;
        String campaignName = (($$AutoValue_Voucher) voucher).campaignName;
        event.attributes.put(campaignNameAttribute.key, campaignName);
        AnalyticsEvent.EventKey typeAttribute = AnalyticsEvent.EventKey.TYPE;
        // The type attribute records the direction: "subscribe" when the box is now checked,
        // "unsubscribe" when it is now cleared.
        String type = checked ? "subscribe" : "unsubscribe";
        event.attributes.put(typeAttribute.key, type);
        // Tracking happens before the presenter call, so the tap is recorded even when
        // notifications turn out to be disabled.
        analyticsTracker.track(activity, event);
        // Looks up whether the reminder channel, named by the vouchers_reminder_channel string, is
        // enabled for this activity.
        boolean notificationsEnabled = ImageLoader.isNotificationChannelEnabled(fragment.getActivity(),
            fragment.getString(R.string.vouchers_reminder_channel));
        // The presenter receives the chosen state together with whether notifications are enabled,
        // and decides what to do with both.
        fragment.presenter.onVoucherReminderChecked(voucher, notificationsEnabled,
            checked);
        // The reminder cannot stay on while notifications are disabled.
        if (!notificationsEnabled) {
          // setChecked does not trigger the OnClickListener, so resetting the box here does not
          // re-enter this handler.
          reminderIcon.setChecked(false);
        }
      }
    });
    // The whole row layout is clickable and opens the voucher through the adapter.
    view = Utils.findRequiredView(source, R.id.layout_available_voucher, "method 'onAvailableVoucherClicked'");
    view2131363037 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        AvailableVoucherViewHolder holder = target;
        AvailableVoucherViewHolder.AvailableVoucherListener listener = holder.listener;
        Voucher voucher = holder.voucher;
        ((VouchersPageAdapter) listener).onVoucherClicked(voucher);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableVoucherViewHolder target = this.target;
    // A second unbind fails with IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewVoucherIcon = null;
    target.mViewLoadingVoucherIcon = null;
    target.mTextViewPromoCampaignName = null;
    target.mConstraintGroupMonetaryDetails = null;
    target.mTextViewCampaignName = null;
    target.mTextViewVoucherAmount = null;
    target.mTextViewValidity = null;
    target.mVoucherReminderIcon = null;

    // Removing the listeners drops the anonymous classes' reference to the holder along with the
    // views.
    view2131365567.setOnClickListener(null);
    view2131365567 = null;
    view2131363037.setOnClickListener(null);
    view2131363037 = null;
  }
}
