/*
 * Uses ButterKnife to bind TransactionsActivity's container. The constructor looks up
 * frameLayout_container and stores it in mFrameLayoutContainer, failing when the view is missing
 * or is not a FrameLayout. unbind drops the target reference and throws if it is called a second
 * time.
 */
package com.ixmemex.ui.dashboard.view.activity.impl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class TransactionsActivity_ViewBinding implements Unbinder {
    public TransactionsActivity target;

    @UiThread
    public TransactionsActivity_ViewBinding(TransactionsActivity target, View source) {
        this.target = target;
        target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source, R.id.frameLayout_container, "field 'mFrameLayoutContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Only the binder's target is cleared here; the activity's mFrameLayoutContainer field is
        // left as it was.
        this.target = null;
    }
}
