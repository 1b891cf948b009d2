/*
 * Binds the page fragment's list and swipe-refresh views to a root view and clears them on unbind.
 * It sets no click handlers, because the fragment wires refresh itself in onViewCreated.
 */
package com.ixmemex.ui.accountlimits.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class AccountLimitsPageFragment_ViewBinding implements Unbinder {
    public AccountLimitsPageFragment target;

    @UiThread
    public AccountLimitsPageFragment_ViewBinding(AccountLimitsPageFragment target, View source) {
        this.target = target;

        // Both lookups throw when the id is missing from source or has another type.
        target.mRecyclerViewAccountLimits = Utils.findRequiredViewAsType(source, 
            R.id.recyclerViewAccountLimits, "field 'mRecyclerViewAccountLimits'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, 
            R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountLimitsPageFragment target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewAccountLimits = null;
        target.mSwipeRefreshLayout = null;
    }
}
