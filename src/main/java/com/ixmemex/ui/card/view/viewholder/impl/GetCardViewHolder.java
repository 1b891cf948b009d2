/*
 * Holds one list row that has a "get card" button. ButterKnife binding in the constructor fills
 * mButtonGetCard and routes taps to onButtonGetItHereClicked. That method passes each tap to the
 * listener given at construction. The holder also creates a GetCardPresenter with itself as the
 * view.
 */
package com.ixmemex.ui.card.view.viewholder.impl;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixmemex.R;

import app.main.feature.card.presenter.holder.GetCardPresenter;
import app.main.feature.card.view.holder.GetCardView;

public class GetCardViewHolder extends RecyclerView.ViewHolder
    implements GetCardView {

  @BindView(R.id.button_get_card)
  public Button mButtonGetCard;

  public GetCardListener listener;
  public GetCardPresenter presenter;

  public GetCardViewHolder(View view, GetCardListener listener) {
    super(view);
    // Binding must run before anything reads mButtonGetCard, which stays null until then.
    ButterKnife.bind(this, view);
    this.listener = listener;
    this.presenter = new GetCardPresenter(this);
  }

  @OnClick(R.id.button_get_card)
  public void onButtonGetItHereClicked() {
    // The listener is not checked here, so it must be non-null by the time the button is tapped.
    listener.onGetItHereClicked();
  }

  public interface GetCardListener {
    void onGetItHereClicked();
  }
}
