/*
 * Connects PhysicalCardSettingsFragment to its views: it fills the card number, name and image
 * fields, and wires the reset-pin and block-card buttons. Each button click first tracks a TAP
 * event with the MY_CARDS_SETTINGS source and its own label, then calls the matching presenter
 * method. unbind reverses all of this.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;

public class PhysicalCardSettingsFragment_ViewBinding implements Unbinder {

    public PhysicalCardSettingsFragment target;

    /**
     * Kept so that unbind can remove the click listeners set here.
     */
    public View resetPinButton;
    public View blockCardButton;

    @UiThread
    public PhysicalCardSettingsFragment_ViewBinding(final PhysicalCardSettingsFragment target,
                                                    View source) {
        this.target = target;

        target.mTextViewCardNumber = Utils.findRequiredViewAsType(source,
                R.id.text_view_card_number, "field 'mTextViewCardNumber'",
                TextView.class);
        target.mTextViewCardName = Utils.findRequiredViewAsType(source,
                R.id.text_view_card_name, "field 'mTextViewCardName'", TextView.class);
        target.mImageViewCard = Utils.findRequiredViewAsType(source,
                R.id.image_view_card, "field 'mImageViewCard'", ImageView.class);

        View view;
        // The required lookup fails when the bound view has no view with this id, so both buttons
        // must exist in it.
        view = Utils.findRequiredView(source, R.id.button_reset_pin, "method 'onUpdatePinClick'");
        resetPinButton = view;
        // The debouncing listener drops taps that follow too closely on the previous one, so a
        // quick double tap tracks one event and calls the presenter once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.MY_CARDS_SETTINGS);
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.RESET_PIN);
                // The tracker and presenter are read from the fragment at click time, so they must
                // have been set in onCreate before any tap.
                target.analyticsTracker.track(target.getActivity(), event);
                target.presenter.resetPin();
            }
        });

        view = Utils.findRequiredView(source, R.id.button_block_card, "method 'onBlockCardClick'");
        blockCardButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.MY_CARDS_SETTINGS);
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.BLOCK);
                target.analyticsTracker.track(target.getActivity(), event);
                target.presenter.blockCard();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PhysicalCardSettingsFragment target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewCardNumber = null;
        target.mTextViewCardName = null;
        target.mImageViewCard = null;

        // Removing the listeners stops the buttons from holding the fragment through their
        // anonymous listeners after unbind.
        resetPinButton.setOnClickListener(null);
        resetPinButton = null;
        blockCardButton.setOnClickListener(null);
        blockCardButton = null;
    }
}
