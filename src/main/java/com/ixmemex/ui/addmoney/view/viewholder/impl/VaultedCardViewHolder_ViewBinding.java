/*
 * Assigns the logo, name, number and content layout of a VaultedCardViewHolder and makes the card
 * item layout tappable. A tap reads the holder's card and listener at that moment and asks the
 * listening VaultedCardsFragment's host to show that card. unbind clears the four fields and the
 * click listener, and it throws if the bindings were already cleared.
 */
package com.ixmemex.ui.addmoney.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.domain.model.VaultedCard;
import com.ixmemex.ui.addmoney.view.fragment.impl.VaultedCardsFragment;

public class VaultedCardViewHolder_ViewBinding implements Unbinder {

  public VaultedCardViewHolder target;

  public View cardItemView;

  @UiThread
  public VaultedCardViewHolder_ViewBinding(final VaultedCardViewHolder target, View source) {
    this.target = target;

    View view;
    target.mImageViewCardLogo = Utils.findRequiredViewAsType(source, R.id.image_view_card_logo, "field 'mImageViewCardLogo'", ImageView.class);
    target.mTextViewCardName = Utils.findRequiredViewAsType(source, R.id.text_view_card_name, "field 'mTextViewCardName'", TextView.class);
    target.mTextViewCardNumber = Utils.findRequiredViewAsType(source, R.id.text_view_card_number, "field 'mTextViewCardNumber'", TextView.class);
    target.mCardContentConstraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_layout_card_content, "field 'mCardContentConstraintLayout'", ConstraintLayout.class);
    // The clickable layout has a different id from the bound content layout and is kept only in
    // cardItemView, for unbind.
    view = Utils.findRequiredView(source, R.id.constraint_layout_card_item, "method 'onVaultedCardClicked'");
    cardItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        VaultedCardViewHolder holder = target;
        VaultedCardViewHolder.Listener listener = holder.listener;
        // The card is read when the row is tapped, so it is whichever card the holder holds at
        // that moment.
        VaultedCard card = holder.card;
        ((VaultedCardsFragment) listener).host.showVaultedCard(card);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VaultedCardViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImageViewCardLogo = null;
    target.mTextViewCardName = null;
    target.mTextViewCardNumber = null;
    target.mCardContentConstraintLayout = null;

    cardItemView.setOnClickListener(null);
    cardItemView = null;
  }
}
