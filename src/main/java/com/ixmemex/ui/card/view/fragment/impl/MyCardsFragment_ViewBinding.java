/*
 * Looks up the required RecyclerView in the fragment's inflated view and stores it in
 * mRecyclerView; unbind clears that field again.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class MyCardsFragment_ViewBinding implements Unbinder {

    public MyCardsFragment target;

    @UiThread
    public MyCardsFragment_ViewBinding(MyCardsFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.recycler_view_cards, "field 'mRecyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyCardsFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
