/*
 * Binds the favorite card's four views and makes the whole card clickable. A click records a
 * FAVORITE tap event on the category fragment and passes the holder's current favorite to that
 * fragment's presenter. The holder's listener is cast straight to BillersCategoryFragment, so the
 * holder must have been created with that fragment as its listener, or the click throws
 * ClassCastException. unbind clears the four fields and removes the click listener.
 */
package com.ixmemex.ui.paybills.view.viewholder.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.domain.model.Favorite;
import com.ixmemex.ui.paybills.view.fragment.impl.BillersCategoryFragment;

import app.core.common.util.AnalyticsEvent;

public class BillersFavoriteViewHolder_ViewBinding implements Unbinder {
  public BillersFavoriteViewHolder target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  public View cardView;

  @UiThread
  public BillersFavoriteViewHolder_ViewBinding(final BillersFavoriteViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTextViewAlias = Utils.findRequiredViewAsType(source, R.id.send_money_favorite_alias, "field 'mTextViewAlias'", TextView.class);
    target.mTextViewText1 = Utils.findRequiredViewAsType(source, R.id.send_money_favorite_text1, "field 'mTextViewText1'", TextView.class);
    target.mTextViewText2 = Utils.findRequiredViewAsType(source, R.id.send_money_favorite_text2, "field 'mTextViewText2'", TextView.class);
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.send_money_favorite_icon, "field 'mImageViewIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.send_money_favorite_card, "method 'onCardClick'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        BillersFavoriteViewHolder.FavoriteListener listener = target.listener;
        // Read at click time, so a recycled holder selects the favorite it was bound to most
        // recently.
        Favorite favorite = target.favorite;
        BillersCategoryFragment fragment = (BillersCategoryFragment) listener;
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.FAVORITE);
        fragment.trackEvent(event);
        fragment.presenter.selectFavorite(favorite);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillersFavoriteViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAlias = null;
    target.mTextViewText1 = null;
    target.mTextViewText2 = null;
    target.mImageViewIcon = null;

    cardView.setOnClickListener(null);
    cardView = null;
  }
}
