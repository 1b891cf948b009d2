/*
 * Finds the seven display views of a MissionViewHolder by id and wires the row's container to a
 * debounced click handler. On a tap it builds a user-initiated TAP analytics event labelled
 * MISSION_ITEM that carries the mission's name. It tracks that event through the owning
 * MissionsListFragment and then reports the mission to that fragment's presenter. unbind undoes
 * this by clearing the views and removing the click listener, and may run only once.
 */
package com.ixmemex.ui.missions.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.domain.model.$$AutoValue_Mission;
import com.ixmemex.domain.model.Mission;
import com.ixmemex.ui.missions.view.fragment.impl.MissionsListFragment;

import app.core.common.util.AnalyticsEvent;
import app.core.feature.missions.view.adapter.MissionListFragmentHolder;

public class MissionViewHolder_ViewBinding implements Unbinder {

    public MissionViewHolder target;
    /**
     * Kept so that unbind can remove the click listener set on it.
     */
    public View missionItemView;

    @UiThread
    public MissionViewHolder_ViewBinding(MissionViewHolder target, View source) {
        this.target = target;

        target.mImageViewBanner = Utils.findRequiredViewAsType(source, R.id.image_view_banner, "field 'mImageViewBanner'", ImageView.class);
        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
        target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.text_view_description, "field 'mTextViewDescription'", TextView.class);
        target.mTextViewRewardsAmount = Utils.findRequiredViewAsType(source, R.id.text_view_rewards_amount, "field 'mTextViewRewardsAmount'", TextView.class);
        target.mTextViewValidity = Utils.findRequiredViewAsType(source, R.id.text_view_validity, "field 'mTextViewValidity'", TextView.class);
        target.mTextViewPercentComplete = Utils.findRequiredViewAsType(source, R.id.text_view_percent_complete, "field 'mTextViewPercentComplete'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);

        // Throws if the layout has no container view; the string names the handler in that error.
        View view = Utils.findRequiredView(source, R.id.container, "method 'onMissionClicked'");
        missionItemView = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has already
        // handled, so a quick double tap selects the mission once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Track the tap, then hand the selected mission to the list's presenter
                MissionViewHolder holder = target;
                MissionViewHolder.MissionClickListener listener = holder.listener;
                Mission mission = holder.mission;
                // The fragment is reached through the listener, which must be a
                // MissionListFragmentHolder whose missionsView is a MissionsListFragment;
                // otherwise these casts throw ClassCastException.
                MissionsListFragment fragment = (MissionsListFragment) ((MissionListFragmentHolder) listener).missionsView;
                AnalyticsEvent event = new AnalyticsEvent();
                event.action = AnalyticsEvent.EventAction.TAP;
                event.userInitiated = true;
                event.setLabel(AnalyticsEvent.EventLabel.MISSION_ITEM);
                AnalyticsEvent.EventKey attribute = AnalyticsEvent.EventKey.MISSION_NAME;
                // The name is read straight from the AutoValue class; a null mission throws here,
                // before anything is tracked or selected.
                String name = (($$AutoValue_Mission) mission).name;
                event.attributes.put(attribute.key, name);
                fragment.trackEvent(event);
                fragment.presenter.onMissionSelected(mission);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MissionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageViewBanner = null;
        target.mTextViewTitle = null;
        target.mTextViewDescription = null;
        target.mTextViewRewardsAmount = null;
        target.mTextViewValidity = null;
        target.mTextViewPercentComplete = null;
        target.mProgressBar = null;

        // The handler holds the holder passed to the constructor, not this.target, so the listener
        // must be detached here or taps would still run against the unbound holder.
        missionItemView.setOnClickListener(null);
        missionItemView = null;
    }
}
