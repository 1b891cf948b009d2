/*
 * Finds the route screen's error bubble, progress bar, radio group and error text by id and stores
 * them in the fragment, then nulls them again on unbind.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.SpeechBubbleView;
import com.ixmemex.ui.travel.view.widget.TravelSelectionRadioGroup;

public class RouteSelectionFragment_ViewBinding implements Unbinder {
    public RouteSelectionFragment target;

    @UiThread
    public RouteSelectionFragment_ViewBinding(RouteSelectionFragment target, View source) {
        this.target = target;

        // A missing id or a view of another class throws IllegalStateException, naming the field
        // given in the quoted text.
        target.mSpeechBubbleView = Utils.findRequiredViewAsType(source, R.id.speech_bubble_travel_route_selection_error, "field 'mSpeechBubbleView'", SpeechBubbleView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_travel_route_selection_loading, "field 'mProgressBar'", ProgressBar.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group_travel_route_selection, "field 'mRadioGroup'", TravelSelectionRadioGroup.class);
        target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.text_travel_route_selection_error, "field 'mTextViewError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RouteSelectionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind fails instead of clearing twice.
        this.target = null;

        target.mSpeechBubbleView = null;
        // After unbind the fragment's view fields are null, so nothing may touch them until the
        // next bind.
        target.mProgressBar = null;
        target.mRadioGroup = null;
        target.mTextViewError = null;
    }
}
