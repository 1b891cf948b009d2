/*
 * Shows one way of adding money as an icon, a title and a subtitle in a RecyclerView row. An
 * AddMoneyMethodPresenter is created after ButterKnife binds the views. It pushes values in
 * through setIcon, setTitle and setSubTitle. Taps on the row are handled in the matching
 * ViewBinding, which reads this holder's presenter and listener.
 */
package com.ixmemex.ui.addmoney.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import shared.app.feature.addmoney.presenter.impl.AddMoneyMethodPresenter;
import shared.app.feature.addmoney.view.viewholder.AddMoneyMethodView;
import e.f.c.a.ImageLoader;

public class AddMoneyMethodViewHolder
        extends RecyclerView.ViewHolder
        implements
        AddMoneyMethodView {
    @BindView(R.id.image_view_icon)
    public ImageView mImageViewIcon;
    @BindView(R.id.text_view_title)
    public TextView mTextViewTitle;
    @BindView(R.id.text_view_sub_title)
    public TextView mTextViewSubTitle;

    public Listener listener;
    public AddMoneyMethodPresenter presenter;

    public interface Listener {
    }

    public AddMoneyMethodViewHolder(@NonNull View itemView, Listener listener) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        this.listener = listener;

        presenter = new AddMoneyMethodPresenter(this);
    }

    @Override
    public void setIcon(String url) {
        // The image is loaded from the URL into the icon view using the item view's context, and
        // ic_placeholder is passed as the drawable resource argument.
        ImageLoader.loadImage(itemView.getContext(), url, mImageViewIcon, R.drawable.ic_placeholder);
    }

    @Override
    public void setTitle(String title) {
        mTextViewTitle.setText(title);
    }

    @Override
    public void setSubTitle(String subTitle) {
        mTextViewSubTitle.setText(subTitle);
    }
}
