/*
 * A RecyclerView row for a mission action. It binds its name TextView with ButterKnife and creates
 * its own MissionActionPresenter, passing itself in as the view.
 */
package com.ixmemex.ui.missions.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import app.core.ui.missions.presenter.viewholder.MissionActionPresenter;
import app.core.ui.missions.view.viewholder.MissionActionView;

public class MissionActionViewHolder extends RecyclerView.ViewHolder implements MissionActionView {

    public MissionActionPresenter presenter;

    @BindView(R.id.text_view_name)
    public TextView mTextViewName;

    public MissionActionViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        // The presenter is built after binding, so mTextViewName is already set by the time the
        // presenter receives this view.
        this.presenter = new MissionActionPresenter(this);
    }
}
