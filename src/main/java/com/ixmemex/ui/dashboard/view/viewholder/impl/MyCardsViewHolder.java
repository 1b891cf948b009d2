/*
 * Row holder for the My Cards section: binds the action view, card image and name text, creates a
 * MyCardsPresenter on the holder, and routes each action method to a MyCardsFragment method. The
 * listener is cast to MyCardsFragment on every call, so it must be that fragment or the call
 * throws.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.fragment.impl.MyCardsFragment;

import core.app.ui.mvp.presenter.viewholder.MyCardsPresenter;
import core.app.ui.mvp.view.viewholder.MyCardsContract;

public class MyCardsViewHolder extends RecyclerView.ViewHolder implements MyCardsContract {

  @BindView(R.id.v_action_my_cards)
  public View mViewMyCards;
  @BindView(R.id.iv_card)
  public ImageView mImageViewCard;
  @BindView(R.id.tv_name_and_nickname)
  public TextView mTextViewName;

  public MyCardsPresenter presenter;

  public Context context;

  public MyCardsListener listener;

  public MyCardsViewHolder(Context context, View itemView, MyCardsListener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);

    this.context = context;

    // Created before listener is assigned, so listener is still null while the presenter
    // constructor runs.
    presenter = new MyCardsPresenter(this);

    this.listener = listener;
  }

  public interface MyCardsListener {
  }

  public void onFirstActionClicked(View view) {
    ((MyCardsFragment) listener).onGetCardClicked();
  }

  public void onSecondActionClicked(View view) {
    ((MyCardsFragment) listener).onPhysicalCardLinkClicked();
  }

  /**
   * Passes cardName and cardType through unchanged to the fragment's physical card settings
   * handler.
   */
  public void onNamedActionClicked(String cardName, String cardType, View view) {
    ((MyCardsFragment) listener).onPhysicalCardSettingsClicked(cardName, cardType);
  }

  public void onThirdActionClicked(View view) {
    ((MyCardsFragment) listener).onVirtualCardLinkClicked();
  }

  public void onFourthActionClicked(View view) {
    ((MyCardsFragment) listener).onVirtualCardSettingsClicked();
  }
}
