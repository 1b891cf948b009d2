/*
 * Connects DashboardActivity to its layout: the constructor puts the bottom navigation view into
 * the activity's field and gives the scan button a debounced click listener, and unbind undoes
 * both. A scan click first tells the presenter, then records a user-initiated SCAN_TO_PAY tap from
 * the dashboard. unbind may run only once, because the activity reference is already null on a
 * second call.
 */
package com.ixmemex.ui.dashboard.view.activity.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class DashboardActivity_ViewBinding implements Unbinder {

    public DashboardActivity activity;

    /**
     * Kept so unbind can remove the click listener.
     */
    public View scanButton;

    /**
     * Both bottom_nav and btn_scan must exist in source; findRequiredView throws when either one
     * is missing.
     */
    @UiThread
    public DashboardActivity_ViewBinding(DashboardActivity activity, View source) {

        this.activity = activity;

        activity.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_nav, "field " +
                "'mBottomNavigationView'", BottomNavigationView.class);
        
        scanButton = Utils.findRequiredView(source, R.id.btn_scan, "method " +
                "'onScanClick'");
        
        // DebouncingOnClickListener drops clicks that come right after an accepted one, so a fast
        // double tap runs doClick once.
        scanButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The presenter is read from the activity at click time, so it is the one set in
                // onCreate.
                activity.dashboardPresenter.onScanClicked();
                AnalyticsTracker analyticsTracker = activity.analyticsTracker;
                AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.DASHBOARD);
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.SCAN_TO_PAY);
                analyticsTracker.track(activity, event);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DashboardActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first is what makes a second unbind throw above.
        this.activity = null;

        activity.mBottomNavigationView = null;
        
        scanButton.setOnClickListener(null);
        scanButton = null;
    }
}
