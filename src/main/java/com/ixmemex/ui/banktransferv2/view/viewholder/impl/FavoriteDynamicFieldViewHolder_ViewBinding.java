/*
 * Binds the two text fields of a favorite key and value row to their views, failing with an
 * exception if either id is missing or is not a TextView. There is no click wiring; unbind just
 * clears both fields and throws if called a second time.
 */
package com.ixmemex.ui.banktransferv2.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class FavoriteDynamicFieldViewHolder_ViewBinding implements Unbinder {

    /**
     * Null after unbind; the check there uses this to refuse a second call.
     */
    public FavoriteDynamicFieldViewHolder target;

    @UiThread
    public FavoriteDynamicFieldViewHolder_ViewBinding(FavoriteDynamicFieldViewHolder target, View source) {
        this.target = target;
        target.mTextViewKey =
            Utils.findRequiredViewAsType(source, R.id.view_fragment_bank_transfer_v2_form_item_favorite_field_key, "field 'mTextViewKey'", TextView.class);
        target.mTextViewValue =
            Utils.findRequiredViewAsType(source, R.id.view_fragment_bank_transfer_v2_form_item_favorite_field_value, "field 'mTextViewValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoriteDynamicFieldViewHolder holder = target;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        holder.mTextViewKey = null;
        holder.mTextViewValue = null;
    }

}
