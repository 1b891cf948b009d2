/*
 * Binds AccountLimitsFragment's views and buttons to a given root view and releases them again.
 * The constructor fills the four view fields and sets debounced click handlers on the add-money
 * and retry buttons. unbind undoes all of it and can run only once per binding.
 */
package com.ixmemex.ui.accountlimits.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;

public class AccountLimitsFragment_ViewBinding implements Unbinder {
    public AccountLimitsFragment target;

    public View addMoneyButton;
    public View retryButton;

    @UiThread
    public AccountLimitsFragment_ViewBinding(final AccountLimitsFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from source or has another type, and
        // the message names the field.
        target.mViewPager = Utils.findRequiredViewAsType(source, 
            R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mSlidingTabs = Utils.findRequiredViewAsType(source, 
            R.id.slidingTabs, "field 'mSlidingTabs'", TabLayout.class);
        target.mNoFundSourceGroup = Utils.findRequiredViewAsType(source, 
            R.id.noFundSourceView, "field 'mNoFundSourceGroup'", Group.class);
        target.mErrorGroup = Utils.findRequiredViewAsType(source, 
            R.id.errorGroup, "field 'mErrorGroup'", Group.class);
        addMoneyButton = Utils.findRequiredView(source, 
            R.id.addMoneyButton, "method 'onAddMoneyClicked'");
        // The tap is tracked first as a user-initiated TAP event with the ADDMONEY label, then
        // handed to the host activity through listener.
        addMoneyButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                AnalyticsEvent event = new AnalyticsEvent();
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.ADDMONEY);
                target.trackEvent(event);

                target.listener.onAddMoneyRequested();
            }
        });
        retryButton = Utils.findRequiredView(source, 
            R.id.retryButton, "method 'onRetryClicked'");
        // Retry goes straight to the presenter's reload, without passing through the listener or
        // the activity.
        retryButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.presenter.getAccountLimits();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountLimitsFragment target = this.target;
        // A second unbind finds target null and throws, so each binding is released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mSlidingTabs = null;
        target.mNoFundSourceGroup = null;
        target.mErrorGroup = null;

        // Removing the listeners drops the anonymous handlers, which hold a reference to target.
        addMoneyButton.setOnClickListener(null);
        addMoneyButton = null;
        retryButton.setOnClickListener(null);
        retryButton = null;
    }
}
