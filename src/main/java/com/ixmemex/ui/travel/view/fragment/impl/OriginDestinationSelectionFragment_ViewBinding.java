/*
 * Connects the origin and destination screen's views to the fragment by filling its six view
 * fields by id. Clicks on either the origin text or the origin icon go to onClickOrigin, and
 * clicks on the destination text or icon go to onClickDestination. Touches on the two texts go to
 * the handlers that press their icons. The four views that get listeners are kept in fields so
 * that unbind can remove those listeners after clearing the fragment's fields.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.common.widget.SpeechBubbleView;

public class OriginDestinationSelectionFragment_ViewBinding implements Unbinder {
    public OriginDestinationSelectionFragment target;

    /**
     * Held only so unbind can take the listeners off these views; null after unbind.
     */
    public View originTextView;
    public View destinationTextView;
    public View originImageView;
    public View destinationImageView;

    /**
     * The suppression silences the lint warning raised when a touch listener is set on a view
     * without a performClick call.
     */
    @UiThread
    @SuppressLint("ClickableViewAccessibility")
    public OriginDestinationSelectionFragment_ViewBinding(final OriginDestinationSelectionFragment target, View source) {
        this.target = target;

        target.mSpeechBubbleView = Utils.findRequiredViewAsType(source, R.id.speech_bubble_travel_origin_destination_selection_error, "field 'mSpeechBubbleView'", SpeechBubbleView.class);
        // This text view carries a field, a click method and a touch method, so it is looked up
        // once and cast separately; the quoted text names all three in the error when the id is
        // missing.
        View view = Utils.findRequiredView(source, R.id.text_travel_origin_destination_selection_origin, "field 'mTextViewOrigin', method 'onClickOrigin', and method 'onOriginTextTouched'");
        target.mTextViewOrigin = Utils.castView(view, R.id.text_travel_origin_destination_selection_origin, "field 'mTextViewOrigin'", TextView.class);
        originTextView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClickOrigin();
            }
        });
        // The fragment's handler returns false, so this listener never consumes the touch and the
        // click listener above still fires.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return target.onOriginTextTouched(event);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_travel_origin_destination_selection_destination, "field 'mTextViewDestination', method 'onClickDestination', and method 'onDestinationTextTouched'");
        target.mTextViewDestination = Utils.castView(view, R.id.text_travel_origin_destination_selection_destination, "field 'mTextViewDestination'", TextView.class);
        destinationTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClickDestination();
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                return target.onDestinationTextTouched(event);
            }
        });
        // The icons get only a click listener; their pressed look comes from the text's touch
        // handler.
        view = Utils.findRequiredView(source, R.id.image_view_travel_origin_destination_selection_origin, "field 'mImageViewOrigin' and method 'onClickOrigin'");
        target.mImageViewOrigin = Utils.castView(view, R.id.image_view_travel_origin_destination_selection_origin, "field 'mImageViewOrigin'", ImageView.class);
        originImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClickOrigin();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_view_travel_origin_destination_selection_destination, "field 'mImageViewDestination' and method 'onClickDestination'");
        target.mImageViewDestination = Utils.castView(view, R.id.image_view_travel_origin_destination_selection_destination, "field 'mImageViewDestination'", ImageView.class);
        destinationImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onClickDestination();
            }
        });
        target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.text_travel_origin_destination_selection_error, "field 'mTextViewError'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OriginDestinationSelectionFragment target = this.target;
        // A second unbind throws because target is cleared here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpeechBubbleView = null;
        target.mTextViewOrigin = null;
        target.mTextViewDestination = null;
        target.mImageViewOrigin = null;
        target.mImageViewDestination = null;
        target.mTextViewError = null;

        // Listeners are removed after the fields are nulled; all four views were stored by the
        // constructor, so each is still set at this point.
        originTextView.setOnClickListener(null);
        originTextView.setOnTouchListener(null);
        originTextView = null;
        destinationTextView.setOnClickListener(null);
        destinationTextView.setOnTouchListener(null);
        destinationTextView = null;
        originImageView.setOnClickListener(null);
        originImageView = null;
        destinationImageView.setOnClickListener(null);
        destinationImageView = null;
    }
}
