/*
 * Finds the billers RecyclerView by id in the fragment's inflated view and stores it on the
 * fragment, and unbind sets that field back to null.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BillersV2Fragment_ViewBinding implements Unbinder
{
    public BillersV2Fragment target;

    @UiThread
    public BillersV2Fragment_ViewBinding(BillersV2Fragment target, View source)
    {
        this.target = target;
        // findRequiredViewAsType throws if the layout has no view with this id or the view is not
        // a RecyclerView.
        target.mRecyclerViewBillersList = Utils.findRequiredViewAsType(source, R.id.billers_list_recycler_view, "field 'mRecyclerViewBillersList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        BillersV2Fragment target = this.target;
        // A binding can be unbound only once, because the first call clears target and a second
        // call then throws.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerViewBillersList = null;
    }
}
