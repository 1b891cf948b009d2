/*
 * Binds the favorites RecyclerView from the inflated layout into FavoriteFragment and clears it
 * again on unbind. A second unbind throws IllegalStateException, because target is already null.
 */
package com.ixmemex.ui.favorite.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class FavoriteFragment_ViewBinding implements Unbinder {
    public FavoriteFragment target;

    @UiThread
    public FavoriteFragment_ViewBinding(FavoriteFragment target, View source) {
        this.target = target;

        // Throws at bind time if rv_favorites is missing or is not a RecyclerView.
        target.mRecyclerViewFavorites = Utils.findRequiredViewAsType(source, R.id.rv_favorites, "field 'mRecyclerViewFavorites'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerViewFavorites = null;
    }
}
