/*
 * Fills MissionsListFragment's swipe layout, missions list and empty-state group from the inflated
 * view, and nulls them again when unbind is called.
 */
package com.ixmemex.ui.missions.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class MissionsListFragment_ViewBinding implements Unbinder {
    public MissionsListFragment target;

    @UiThread
    public MissionsListFragment_ViewBinding(MissionsListFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, so binding fails
        // on a layout without these views.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerViewMissions = Utils.findRequiredViewAsType(source, R.id.recyclerViewMissions, "field 'mRecyclerViewMissions'", RecyclerView.class);
        target.mGroupEmptyMissions = Utils.findRequiredViewAsType(source, R.id.groupEmptyMissions, "field 'mGroupEmptyMissions'", Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MissionsListFragment target = this.target;
        // The target doubles as the bound flag, so a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerViewMissions = null;
        target.mGroupEmptyMissions = null;
    }
}
