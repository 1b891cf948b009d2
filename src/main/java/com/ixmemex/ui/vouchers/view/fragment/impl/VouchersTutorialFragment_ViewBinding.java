/*
 * Binds the tutorial fragment's graphic and reminder group into its public fields and wires the
 * confirm button. A tap records a GOTIT event whose TYPE attribute says which tutorial step was
 * showing, then calls the host's onTutorialConfirmed. unbind nulls the fields and detaches the
 * listener, and throws if called twice.
 */
package com.ixmemex.ui.vouchers.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;

public class VouchersTutorialFragment_ViewBinding implements Unbinder {
    public VouchersTutorialFragment target;

    /**
     * Kept so unbind can remove the confirm button's listener.
     */
    public View view2131362815;

    @UiThread
    public VouchersTutorialFragment_ViewBinding(final VouchersTutorialFragment target,
                                                View source) {
        this.target = target;

        View view;
        target.mImageViewTutorialGraphic = Utils.findRequiredViewAsType(source, R.id.tutorial_this_graphic_imageview, "field 'mImageViewTutorialGraphic'", ImageView.class);
        target.mConstraintGroupReminderTutorial = Utils.findRequiredViewAsType(source, R.id.group_vouchers_reminder_tutorial, "field 'mConstraintGroupReminderTutorial'", Group.class);
        view = Utils.findRequiredView(source, R.id.button_tutorial_this_confirm, "method 'onConfirmClicked'");
        view2131362815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The reminder group is only visible on the second tutorial page
                String type = target.mConstraintGroupReminderTutorial.getVisibility() == View.VISIBLE ? "welcome 2" : "welcome 1";
                // The visibility is read at tap time: VISIBLE gives "welcome 2", and GONE or
                // INVISIBLE gives "welcome 1".
                AnalyticsTracker tracker = target.analyticsTracker;
                FragmentActivity activity = target.getActivity();
                // This event goes straight through the fragment's analyticsTracker with the
                // current activity, using the SPLASH_SCREEN screen and an event created from
                // getEventSource().
                AnalyticsEvent event = AnalyticsEvent.create(target.getEventSource());
                event.setScreen(AnalyticsEvent.AnalyticsScreen.SPLASH_SCREEN);
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.GOTIT);
                event.attributes.put(AnalyticsEvent.EventKey.TYPE.key, type);
                tracker.track(activity, event);
                // The host is told only after the event has been tracked.
                target.host.onTutorialConfirmed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VouchersTutorialFragment target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageViewTutorialGraphic = null;
        target.mConstraintGroupReminderTutorial = null;

        // Removing the listener releases the fragment captured by the anonymous click handler.
        view2131362815.setOnClickListener(null);
        view2131362815 = null;
    }
}
