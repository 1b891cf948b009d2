/*
 * Connects AddFavoriteFragment to its inflated layout. The constructor looks up the four view
 * fields and wires the add and back buttons, and unbind undoes exactly that. The add button logs
 * an analytics tap and passes the trimmed nickname to the presenter, while the back button asks
 * the navigator to close.
 */
package com.ixmemex.ui.favorite.view.fragment.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;

public class AddFavoriteFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public AddFavoriteFragment target;

    /**
     * Kept so unbind can remove the listener; viewBack below serves the same purpose.
     */
    public View viewAddToFavorites;

    public View viewBack;

    @UiThread
    public AddFavoriteFragment_ViewBinding(AddFavoriteFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. A layout change therefore fails here, at bind time, rather than as a later
        // NullPointerException.
        target.mTextInputLayoutLabel = Utils.findRequiredViewAsType(source, R.id.til_label, "field 'mTextInputLayoutLabel'", TextInputLayout.class);
        target.mEditTextLabel = Utils.findRequiredViewAsType(source, R.id.et_label, "field 'mEditTextLabel'", EditText.class);
        target.mTextViewDetailsLabel = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTextViewDetailsLabel'", TextView.class);
        target.mRecyclerViewDynamicFields = Utils.findRequiredViewAsType(source, R.id.rv_dynamic_fields, "field 'mRecyclerViewDynamicFields'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_add_to_favorites, "method 'onClickAddToFavorites'");
        viewAddToFavorites = view;
        // DebouncingOnClickListener drops a tap that arrives while a previous one is still
        // pending, so a quick double tap does not call addToFavorites twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AddFavoriteFragment fragment = target;
                AnalyticsEvent event = new AnalyticsEvent();
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.ADD);
                event.attributes.put(AnalyticsEvent.EventKey.SCREEN.key, fragment.screenId);
                fragment.trackEvent(event);
                // The label is trimmed first, so "  Home  " reaches the presenter as "Home" and an
                // all-blank entry arrives as an empty string.
                fragment.presenter.addToFavorites(fragment.mEditTextLabel.getText().toString().trim());
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Back logs no analytics event and only asks the host to close.
                target.navigator.close();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFavoriteFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTextInputLayoutLabel = null;
        target.mEditTextLabel = null;
        target.mTextViewDetailsLabel = null;
        target.mRecyclerViewDynamicFields = null;

        // The listeners capture target, so removing them keeps the buttons from holding the
        // fragment after unbind.
        viewAddToFavorites.setOnClickListener(null);
        viewAddToFavorites = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
