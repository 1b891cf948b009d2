/*
 * Shows the heading, an optional description and a divider above a list of load-up partners. A
 * LoadUpPartnersHeaderPresenter is created once ButterKnife has bound the views, and it supplies
 * the text through setHeader and setDescription.
 */
package com.ixmemex.ui.addmoney.view.viewholder.impl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import shared.app.feature.addmoney.presenter.impl.LoadUpPartnersHeaderPresenter;
import shared.app.feature.addmoney.view.viewholder.LoadUpPartnersHeaderView;

public class LoadUpPartnersHeaderViewHolder
        extends RecyclerView.ViewHolder
        implements
        LoadUpPartnersHeaderView {
    @BindView(R.id.text_view_header)
    public TextView mTextViewHeader;
    @BindView(R.id.text_view_description)
    public TextView mTextViewDescription;
    @BindView(R.id.view_divider)
    public View mViewDivider;

    public LoadUpPartnersHeaderPresenter presenter;

    public LoadUpPartnersHeaderViewHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        presenter = new LoadUpPartnersHeaderPresenter(this);
    }

    @Override
    public void setHeader(String header) {
        mTextViewHeader.setText(header);
    }

    @Override
    public void setDescription(String description) {
        mTextViewDescription.setText(description);
        // A null description hides the description view. Any non-null value makes it visible
        // again, which matters when a recycled header is given new text.
        mTextViewDescription.setVisibility(description == null ? View.GONE : View.VISIBLE);
    }
}
