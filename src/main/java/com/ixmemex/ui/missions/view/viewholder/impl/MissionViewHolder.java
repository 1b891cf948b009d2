/*
 * A RecyclerView row that shows one mission: banner, title, description, rewards, validity,
 * percent complete and a progress bar, all bound from the item view by ButterKnife. It owns a
 * MissionPresenter built with itself as the view. It also keeps the Context, the click listener
 * and the current Mission, and the row's tap handler reads the listener and mission when the
 * container is tapped.
 */
package com.ixmemex.ui.missions.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.Mission;

import app.core.ui.missions.presenter.viewholder.MissionPresenter;
import app.core.ui.missions.view.viewholder.MissionView;

public class MissionViewHolder extends RecyclerView.ViewHolder implements MissionView {

    public Context context;

    public final MissionPresenter presenter;

    /**
     * Not set in this class; it must hold the row's mission before the container is tapped,
     * because the tap handler reads it.
     */
    public Mission mission;

    /**
     * The tap handler casts this to MissionListFragmentHolder, so any listener passed in must be
     * one.
     */
    public final MissionClickListener listener;

    @BindView(R.id.image_view_banner)
    public ImageView mImageViewBanner;

    @BindView(R.id.text_view_title)
    public TextView mTextViewTitle;

    @BindView(R.id.text_view_description)
    public TextView mTextViewDescription;

    @BindView(R.id.text_view_rewards_amount)
    public TextView mTextViewRewardsAmount;

    @BindView(R.id.text_view_validity)
    public TextView mTextViewValidity;

    @BindView(R.id.text_view_percent_complete)
    public TextView mTextViewPercentComplete;

    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;

    public MissionViewHolder(@NonNull View itemView, Context context, MissionClickListener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.context = context;
        this.presenter = new MissionPresenter(this);
        this.listener = listener;
    }

    /**
     * Declares no methods; taps reach the list through the handler set up in the row's
     * ViewBinding.
     */
    public interface MissionClickListener {
    }
}
