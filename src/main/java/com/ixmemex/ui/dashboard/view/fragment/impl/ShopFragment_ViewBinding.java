/*
 * Binds the views of a shop layout to fields of a ShopFragment and connects two of those views to
 * click handlers on the fragment. The constructor finds each view by id under the given root view,
 * so that view must already be inflated. unbind reverses the binding by clearing the fragment's
 * fields and removing both listeners. A second unbind call throws.
 */
package com.ixmemex.ui.dashboard.view.fragment.impl;

import com.ixmemex.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class ShopFragment_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, which is how a repeated unbind is detected.
     */
    public ShopFragment target;

    /**
     * Kept apart from the fragment's own field so unbind can still reach this view after clearing
     * that field.
     */
    public View viewPurchaseHistoryNotificationProcessing;

    public View viewPurchaseHistoryNotificationCompleted;

    @UiThread
    public ShopFragment_ViewBinding(final ShopFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted text names the field in that error.
        target.mConstraintLayoutContainer = Utils
                .findRequiredViewAsType(source, R.id.shop_container,
                        "field 'mConstraintLayoutContainer'", ConstraintLayout.class);
        target.mViewPager = Utils
                .findRequiredViewAsType(source, R.id.shop_view_pager, "field 'mViewPager'",
                        ViewPager.class);
        target.mSlidingTabs = Utils
                .findRequiredViewAsType(source, R.id.shop_sliding_tabs, "field 'mSlidingTabs'",
                        TabLayout.class);
        target.mToolbar = Utils
                .findRequiredViewAsType(source, R.id.shop_toolbar, "field 'mToolbar'",
                        Toolbar.class);
        View view = Utils
                .findRequiredView(source,
                        R.id.shop_purchase_processing,
                        "field 'mViewPurchaseHistoryNotificationProcessing' and method 'onPurchaseHistoryNotificationProcessingClicked'");
        target.mViewPurchaseHistoryNotificationProcessing = view;
        viewPurchaseHistoryNotificationProcessing = view;
        // ButterKnife's debouncing listener drops further clicks until it re-enables itself, so
        // rapid repeated taps call the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onPurchaseHistoryNotificationProcessingClicked();
            }
        });
        view = Utils
                .findRequiredView(source,
                        R.id.shop_purchase_completed,
                        "field 'mViewPurchaseHistoryNotificationCompleted' and method 'onPurchaseHistoryNotificationCompletedClicked'");
        target.mViewPurchaseHistoryNotificationCompleted = view;
        viewPurchaseHistoryNotificationCompleted = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onPurchaseHistoryNotificationCompletedClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopFragment target = this.target;
        // Stops a second unbind, because the fields below would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mConstraintLayoutContainer = null;
        target.mViewPager = null;
        target.mSlidingTabs = null;
        target.mToolbar = null;
        target.mViewPurchaseHistoryNotificationProcessing = null;
        target.mViewPurchaseHistoryNotificationCompleted = null;

        // Listeners are removed through the binding's own references because the fragment's fields
        // were just cleared.
        viewPurchaseHistoryNotificationProcessing.setOnClickListener(null);
        viewPurchaseHistoryNotificationProcessing = null;
        viewPurchaseHistoryNotificationCompleted.setOnClickListener(null);
        viewPurchaseHistoryNotificationCompleted = null;
    }
}
