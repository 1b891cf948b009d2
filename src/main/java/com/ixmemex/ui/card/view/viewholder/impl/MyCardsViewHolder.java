/*
 * Holds a list row with a container view, a card icon and a name, all filled by ButterKnife in the
 * constructor. The constructor also keeps the context and listener and creates a MyCardsPresenter
 * with the holder as its view. Each action method ignores its View argument and calls one listener
 * callback. first calls onFirstActionClicked, second calls onPhysicalLinkClicked, third calls
 * onVirtualLinkClicked, fourth calls onVirtualSettingsClicked. The named action calls
 * onPhysicalSettingsClicked.
 */
package com.ixmemex.ui.card.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;

import app.main.feature.card.presenter.holder.MyCardsPresenter;
import app.main.feature.card.view.holder.MyCardsView;

public class MyCardsViewHolder extends RecyclerView.ViewHolder
    implements MyCardsView {

  @BindView(R.id.view_my_cards)
  public View mViewMyCards;

  @BindView(R.id.imageview_icon)
  public ImageView mImageViewCard;

  @BindView(R.id.textview_name)
  public TextView mTextViewName;

  public Context context;

  public MyCardsListener listener;

  public MyCardsPresenter presenter;

  public MyCardsViewHolder(Context context, View view, MyCardsListener listener) {
    super(view);
    // The three view fields stay null until this call returns.
    ButterKnife.bind(this, view);
    this.context = context;
    this.presenter = new MyCardsPresenter(this);
    this.listener = listener;
  }

  public void onFirstActionClick(View view) {
    listener.onFirstActionClicked();
  }

  public void onSecondActionClick(View view) {
    listener.onPhysicalLinkClicked();
  }

  /**
   * token and cardType reach the listener unchanged, so any null or empty value passes through.
   */
  public void onNamedActionClick(String token, String cardType, View view) {
    listener.onPhysicalSettingsClicked(token, cardType);
  }

  public void onThirdActionClick(View view) {
    listener.onVirtualLinkClicked();
  }

  public void onFourthActionClick(View view) {
    listener.onVirtualSettingsClicked();
  }

  /**
   * Five callbacks. The physical settings callback is the only one that carries data.
   */
  public interface MyCardsListener {
    void onPhysicalLinkClicked();
    void onPhysicalSettingsClicked(String token, String cardType);
    void onVirtualLinkClicked();
    void onVirtualSettingsClicked();
    void onFirstActionClicked();
  }

}
