/*
 * Binds the maintenance message TextView into a MaintenanceFragment through ButterKnife, and
 * clears it again on unbind.
 */
package com.ixmemex.ui.common.view.fragment.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class MaintenanceFragment_ViewBinding implements Unbinder {

    public MaintenanceFragment target;

    @UiThread
    public MaintenanceFragment_ViewBinding(MaintenanceFragment target, View source) {
        this.target = target;

        // Throws if the inflated layout has no view with this id, or if that view is not a
        // TextView, so the layout must contain it.
        target.mTextViewMessage = Utils.findRequiredViewAsType(source,
            R.id.maintenance_mTextViewMessage, "field 'mTextViewMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MaintenanceFragment target = this.target;
        // The first unbind clears target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewMessage = null;
    }
}
