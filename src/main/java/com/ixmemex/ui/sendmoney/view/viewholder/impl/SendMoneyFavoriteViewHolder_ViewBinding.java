/*
 * Fills the favorite row's view fields and sets one click handler on the row's card. A tap records
 * a favorite analytics event through the send-money fragment, empties the fragment's recipient
 * text field, and passes the row's favorite to the fragment's presenter. unbind clears the fields
 * and the listener, and throws if it is called twice.
 */
package com.ixmemex.ui.sendmoney.view.viewholder.impl;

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
import com.ixmemex.ui.sendmoney.view.fragment.impl.SendMoneyFragment;

import app.core.common.util.AnalyticsEvent;

public class SendMoneyFavoriteViewHolder_ViewBinding implements Unbinder {
  public SendMoneyFavoriteViewHolder target;
  
  /**
   * Kept only so unbind can remove the card's click listener; the holder has no field for the
   * card.
   */
  public View view2131362891;
  
  @UiThread
  public SendMoneyFavoriteViewHolder_ViewBinding(final SendMoneyFavoriteViewHolder target, View source) {
    this.target = target;
    target.mTextViewAlias = Utils.findRequiredViewAsType(source, R.id.send_money_favorite_alias, "field 'mTextViewAlias'", TextView.class);
    target.mTextViewText1 = Utils.findRequiredViewAsType(source, R.id.send_money_favorite_text1, "field 'mTextViewText1'", TextView.class);
    target.mTextViewText2 = Utils.findRequiredViewAsType(source, R.id.send_money_favorite_text2, "field 'mTextViewText2'", TextView.class);
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.send_money_favorite_icon, "field 'mImageViewIcon'", ImageView.class);
    // The card is looked up only to attach the click handler, which is why the description names a
    // method and no field.
    View view = Utils.findRequiredView(source, R.id.send_money_favorite_card, "method 'onCardClick'");
    this.view2131362891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // The favorite is read at tap time, so whatever the holder holds when the user taps is
            // what gets selected.
            Favorite favorite = target.favorite;
            // The click listener is always the hosting send money screen
            SendMoneyFragment fragment = (SendMoneyFragment) target.listener;
            AnalyticsEvent event = new AnalyticsEvent();
            event.action = AnalyticsEvent.EventAction.TAP;
            event.userInitiated = true;
            event.setLabel(AnalyticsEvent.EventLabel.FAVORITE);
            fragment.trackEvent(event);
            // The clear runs before onFavoriteSelected, so any recipient text the presenter sets
            // for the chosen favorite is not wiped out by this call.
            fragment.mAutoCompleteTextViewRecipient.setText("");
            fragment.presenter.onFavoriteSelected(favorite);
          }
        });
  }
  
  /**
   * Clears the holder's view fields and detaches the card listener, which holds the holder through
   * its captured reference. A null target means unbind already ran, and the second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    SendMoneyFavoriteViewHolder target = this.target;
    if (target != null) {
      this.target = null;
      target.mTextViewAlias = null;
      target.mTextViewText1 = null;
      target.mTextViewText2 = null;
      target.mImageViewIcon = null;
      this.view2131362891.setOnClickListener(null);
      this.view2131362891 = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
