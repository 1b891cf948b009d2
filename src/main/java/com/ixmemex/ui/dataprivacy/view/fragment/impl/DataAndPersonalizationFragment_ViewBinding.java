/*
 * Binds a DataAndPersonalizationFragment's consent group, checkbox and next button, and wires two
 * clicks: a checkbox tap is recorded with the analytics tracker and its new state is handed to the
 * presenter, and the next button asks the presenter to proceed. The constructor fills the
 * fragment's fields; unbind, allowed once, nulls them and detaches both listeners so neither keeps
 * the fragment reachable.
 */
package com.ixmemex.ui.dataprivacy.view.fragment.impl;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class DataAndPersonalizationFragment_ViewBinding implements Unbinder {
    public DataAndPersonalizationFragment target;
    /**
     * Views that carry click listeners, kept for unbind.
     */
    public View viewEnableDataAndPersonalization;
    public View viewNextButton;

    @UiThread
    public DataAndPersonalizationFragment_ViewBinding(final DataAndPersonalizationFragment target,
                                                      View source) {
        this.target = target;

        View view;
        target.mLinearLayoutConsentGroup = Utils.findRequiredViewAsType(source,
                R.id.data_consent_group_, "field 'mLinearLayoutConsentGroup'", LinearLayout.class);
        // One view serves as both the checkbox field and the click source; castView then checks
        // that it is a CheckBox.
        view = Utils.findRequiredView(source,
                R.id.data_personalization_cb_, "field 'mCheckBoxEnableDataAndPersonalization' and method 'onClickCheckBox'");
        target.mCheckBoxEnableDataAndPersonalization = Utils
                .castView(view, R.id.data_personalization_cb_, "field " +
                        "'mCheckBoxEnableDataAndPersonalization'", CheckBox.class);
        viewEnableDataAndPersonalization = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                DataAndPersonalizationFragment fragment = target;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                // Track the tap with the new check state, then pass the state to the presenter.
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getAnalyticsScreen());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.ENABLE_ALL);
                AnalyticsEvent.EventKey enabledAttribute = AnalyticsEvent.EventKey.ENABLED;
                // A CheckBox toggles before its click listener runs, so isChecked already gives
                // the state after the tap: a tap on an unchecked box sends the string true.
                String checked = String.valueOf(fragment.mCheckBoxEnableDataAndPersonalization.isChecked());
                event.attributes.put(enabledAttribute.key, checked);
                AnalyticsEvent.EventKey screenAttribute = AnalyticsEvent.EventKey.SCREEN;
                // The screen attribute marks this as the secondary consent screen; the policy
                // fragment sends primary with the same label.
                event.attributes.put(screenAttribute.key, "secondary");
                tracker.track(activity, event);
                // The state is read again from the box rather than parsed back from the string,
                // giving the presenter a boolean.
                fragment.presenter.setDataAndPersonalizationEnabled(
                        fragment.mCheckBoxEnableDataAndPersonalization.isChecked());
            }
        });
        view = Utils.findRequiredView(source, R.id.data_btn_next_, "field 'mNextButton' and method 'onNextClick'");
        target.mNextButton = Utils.castView(view, R.id.data_btn_next_, "field 'mNextButton'", Button.class);
        viewNextButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.presenter.proceed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DataAndPersonalizationFragment target = this.target;
        // target is cleared first, so a repeated call throws here instead of touching null fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mLinearLayoutConsentGroup = null;
        target.mCheckBoxEnableDataAndPersonalization = null;
        target.mNextButton = null;

        // Detaching the listeners drops the anonymous classes' reference to the fragment.
        viewEnableDataAndPersonalization.setOnClickListener(null);
        viewEnableDataAndPersonalization = null;
        viewNextButton.setOnClickListener(null);
        viewNextButton = null;
    }
}
