/*
 * Connects a DataPrivacyActivity to its layout: the constructor looks up the toolbar and the
 * container by id and stores them in the activity's fields, and unbind clears them again. Each
 * lookup is required, so a layout lacking either id makes construction fail instead of leaving a
 * null field.
 */
package com.ixmemex.ui.dataprivacy.view.activity.impl;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class DataPrivacyActivity_ViewBinding implements Unbinder {
    public DataPrivacyActivity target;

    @UiThread
    public DataPrivacyActivity_ViewBinding(DataPrivacyActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source,
                R.id.data_privacy_toolbar_, "field 'mToolbar'", Toolbar.class);
        target.mFrameLayoutContainer = Utils.findRequiredViewAsType(source,
                R.id.data_privacy_container_, "field 'mFrameLayoutContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataPrivacyActivity target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mToolbar = null;
        target.mFrameLayoutContainer = null;
    }
}
