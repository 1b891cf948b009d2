/*
 * Uses ButterKnife to wire the updater layout's single clickable image to the fragment's host
 * callback, and removes that listener on unbind.
 */
package com.ixmemex.ui.common.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class UpdaterFragment_ViewBinding implements Unbinder {

    public UpdaterFragment target;

    public View updaterView;

    @UiThread
    public UpdaterFragment_ViewBinding(UpdaterFragment target, View source) {
        this.target = target;

        View view;
        // The view is required, but only this object keeps a reference to it, because the fragment
        // has no field for it.
        view = Utils.findRequiredView(source, R.id.updater_mImageViewGoToGooglePlay,
            "method 'onUpdaterClick'");
        updaterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target.listener is read at click time, so the host stored in onCreate receives
                // the request. Repeat taps are debounced.
                target.listener.onUpdateRequested();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws. The fragment holds no bound fields, so only the listener is
        // cleared.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        this.updaterView.setOnClickListener(null);
        this.updaterView = null;
    }
}
