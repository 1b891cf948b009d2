/*
 * Uses ButterKnife to bind the upgrade screen's bird image, upgrade button, spiel text and loading
 * group into an UpgradeIxmeMexPlusFragment. A tap on the upgrade button records a TAP analytics
 * event with the fragment's event source and its upgradeLabel, then calls the presenter's
 * onUpgradeClicked. unbind clears the four fields and the button listener.
 */
package com.ixmemex.ui.common.view.fragment.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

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

public class UpgradeIxmeMexPlusFragment_ViewBinding implements Unbinder {

    public UpgradeIxmeMexPlusFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's button field has been
     * cleared.
     */
    public View upgradeButtonView;

    @UiThread
    public UpgradeIxmeMexPlusFragment_ViewBinding(UpgradeIxmeMexPlusFragment target, View source) {
        this.target = target;

        target.mImageViewBird = Utils.findRequiredViewAsType(source,
            R.id.upgrade_ixmeMexPlus_mImageViewBird, "field 'mImageViewBird'", ImageView.class);

        View upgrade;
        // Looked up untyped because the button needs both a field and a listener; castView then
        // fails if the view is not a Button.
        upgrade = Utils.findRequiredView(source, R.id.upgrade_ixmeMexPlus_mButtonUpgradeToIxmemex,
            "field 'mButtonUpgradeToIxmemex' and method 'onUpgradeIxmeMexButtonClick'");
        target.mButtonUpgradeToIxmemex = Utils.castView(upgrade,
            R.id.upgrade_ixmeMexPlus_mButtonUpgradeToIxmemex, "field 'mButtonUpgradeToIxmemex'",
            Button.class);
        upgradeButtonView = upgrade;
        upgrade.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                UpgradeIxmeMexPlusFragment fragment = target;
                AnalyticsTracker tracker = fragment.analyticsTracker;
                FragmentActivity activity = fragment.getActivity();
                AnalyticsEvent event = AnalyticsEvent.create(fragment.getEventSource());
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                // upgradeLabel is read when the button is tapped, not when binding runs, so a
                // label set after binding still reaches the event.
                event.setLabel(fragment.upgradeLabel);
                // Tracking comes before onUpgradeClicked, so the tap is logged whatever the
                // presenter then does.
                tracker.track(activity, event);
                fragment.presenter.onUpgradeClicked();
            }
        });

        target.mTextViewSpiel = Utils.findRequiredViewAsType(source,
            R.id.upgrade_ixmeMexPlus_mTextViewSpiel, "field 'mTextViewSpiel'", TextView.class);

        // The loading group is found by the id
        // upgrade_ixmeMexPlus_mTextViewSpargroupLoadingScreeniel. The layout must use exactly that
        // id, or binding throws.
        target.mGroupLoadingScreen = Utils.findRequiredViewAsType(source,
            R.id.upgrade_ixmeMexPlus_mTextViewSpargroupLoadingScreeniel, "field 'mGroupLoadingScreen'",
            Group.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradeIxmeMexPlusFragment target = this.target;
        // A second unbind throws here, before it touches upgradeButtonView, which the first call
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageViewBird = null;
        target.mButtonUpgradeToIxmemex = null;
        target.mTextViewSpiel = null;
        target.mGroupLoadingScreen = null;

        upgradeButtonView.setOnClickListener(null);
        upgradeButtonView = null;
    }
}
