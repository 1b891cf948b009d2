/*
 * Looks up the name TextView of a MissionActionViewHolder in its item view when constructed, and
 * nulls it again on unbind.
 */
package com.ixmemex.ui.missions.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class MissionActionViewHolder_ViewBinding implements Unbinder {

    public MissionActionViewHolder target;

    @UiThread
    public MissionActionViewHolder_ViewBinding(MissionActionViewHolder target, View source) {
        this.target = target;

        // Throws if the layout has no text_view_name or it is not a TextView; the string names the
        // field in that error.
        target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'mTextViewName'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MissionActionViewHolder target = this.target;
        // A second unbind fails here, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewName = null;
    }
}
