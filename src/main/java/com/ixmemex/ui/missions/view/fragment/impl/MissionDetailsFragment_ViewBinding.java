/*
 * Connects MissionDetailsFragment to its inflated layout. The constructor looks up each required
 * view by id, checks its type and stores it in the fragment's @BindView fields, then attaches a
 * click handler to the mechanics link button. That handler sends the mission's actionId to the
 * fragment's presenter. unbind reverses all of this exactly once, nulling every field and removing
 * the listener, and a second call throws.
 */
package com.ixmemex.ui.missions.view.fragment.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.$$AutoValue_Mission;

public class MissionDetailsFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses null here to detect a repeated call.
     */
    public MissionDetailsFragment target;

    /**
     * Kept so unbind can still remove the click listener after the fragment's button field has
     * been nulled.
     */
    public View mechanicsLinkView;

    @UiThread
    public MissionDetailsFragment_ViewBinding(final MissionDetailsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field if the id is absent or the
        // view has another type, so a layout lacking any of these views cannot be bound.
        target.mImageViewBanner = Utils.findRequiredViewAsType(source, R.id.imageViewBanner, "field 'mImageViewBanner'", ImageView.class);
        target.mCollapsingToolbarLayoutTitle = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayoutTitle, "field 'mCollapsingToolbarLayoutTitle'", CollapsingToolbarLayout.class);
        target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'mTextViewTitle'", TextView.class);
        target.mTextViewDuration = Utils.findRequiredViewAsType(source, R.id.textViewDuration, "field 'mTextViewDuration'", TextView.class);
        target.mTextViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'mTextViewDescription'", TextView.class);
        target.mTextViewPercentComplete = Utils.findRequiredViewAsType(source, R.id.textViewPercentComplete, "field 'mTextViewPercentComplete'", TextView.class);
        target.mTextViewReward = Utils.findRequiredViewAsType(source, R.id.textViewReward, "field 'mTextViewReward'", TextView.class);
        target.mTextViewRewardBody = Utils.findRequiredViewAsType(source, R.id.textViewRewardBody, "field 'mTextViewRewardBody'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerViewActions, "field 'mRecyclerView'", RecyclerView.class);
        target.mRewardsCardView = Utils.findRequiredViewAsType(source, R.id.cardViewRewards, "field 'mRewardsCardView'", CardView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mCardViewMechanics = Utils.findRequiredViewAsType(source, R.id.cardViewMechanics, "field 'mCardViewMechanics'", CardView.class);
        target.mHtmlTextViewMechanicsDescription = Utils.findRequiredViewAsType(source, R.id.htmlTextViewMechanicsDescription, "field 'mHtmlTextViewMechanicsDescription'", HtmlTextView.class);
        // The button is first fetched untyped because the same view also receives the click
        // listener; castView then checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.buttonMechanicsLink, "field 'mButtonMechanicsLink' and method 'onMechanicsLinkButtonClicked'");
        target.mButtonMechanicsLink = Utils.castView(view, R.id.buttonMechanicsLink, "field 'mButtonMechanicsLink'", Button.class);
        mechanicsLinkView = view;
        // DebouncingOnClickListener lets one click through and ignores further clicks until the
        // main thread has moved on, so a quick double tap causes one presenter call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The fragment is read through the binding at click time; unbind removes this
                // listener before it nulls the target.
                MissionDetailsFragment fragment = MissionDetailsFragment_ViewBinding.this.target;
                // Hands the presenter the mission's actionId, read through the $$AutoValue_Mission
                // cast, rather than a link, so the presenter decides what the click does.
                fragment.presenter.onMechanicsLinkClicked((($$AutoValue_Mission) fragment.mission).actionId);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MissionDetailsFragment target = this.target;
        // The target doubles as the bound flag: a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageViewBanner = null;
        target.mCollapsingToolbarLayoutTitle = null;
        target.mTextViewTitle = null;
        target.mTextViewDuration = null;
        target.mTextViewDescription = null;
        target.mTextViewPercentComplete = null;
        target.mTextViewReward = null;
        target.mTextViewRewardBody = null;
        target.mRecyclerView = null;
        target.mRewardsCardView = null;
        target.mProgressBar = null;
        target.mCardViewMechanics = null;
        target.mHtmlTextViewMechanicsDescription = null;
        target.mButtonMechanicsLink = null;

        // Removing the listener drops the button's reference to this binding and, through it, to
        // the fragment.
        mechanicsLinkView.setOnClickListener(null);
        mechanicsLinkView = null;
    }
}
