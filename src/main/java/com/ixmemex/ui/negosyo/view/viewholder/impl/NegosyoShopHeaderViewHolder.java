/*
 * Row holder for a header in a shop list: it binds the header text view through ButterKnife, keeps
 * the context it was given, and creates a presenter that takes this holder as its view.
 */
package com.ixmemex.ui.negosyo.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import app.core.ui.negosyo.presenter.impl.NegosyoShopHeaderPresenter;
import app.core.ui.negosyo.view.viewholder.NegosyoShopHeaderView;

public class NegosyoShopHeaderViewHolder extends RecyclerView.ViewHolder
    implements NegosyoShopHeaderView {

  public NegosyoShopHeaderPresenter presenter;
  public Context context;
  @BindView(R.id.text_view_header)
  public TextView mTextViewHeader;

  public NegosyoShopHeaderViewHolder(final View view, final Context context) {
    super(view);
    ButterKnife.bind(this, view);
    this.context = context;
    // The presenter is created after ButterKnife.bind, so mTextViewHeader is already set when the
    // presenter receives this view.
    presenter = new NegosyoShopHeaderPresenter(this);
  }
}
