/*
 * Uses ButterKnife to bind NegosyoDashboardActivity's drawer layout. The constructor finds the
 * view and stores it in mDrawerLayout. unbind clears both that field and this binder's target, and
 * it may run only once.
 */
package com.ixmemex.ui.dashboard.view.activity.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class NegosyoDashboardActivity_ViewBinding implements Unbinder {
    public NegosyoDashboardActivity target;

    @UiThread
    public NegosyoDashboardActivity_ViewBinding(NegosyoDashboardActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws, naming the field, when the view is missing or is not a
        // DrawerLayout.
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.material_drawer_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NegosyoDashboardActivity target = this.target;
        // A second unbind throws instead of passing silently, because the first one already
        // cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mDrawerLayout = null;
    }
}
