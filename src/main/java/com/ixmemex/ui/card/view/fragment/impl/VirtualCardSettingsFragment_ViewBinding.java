/*
 * Connects a VirtualCardSettingsFragment to its inflated layout. The constructor looks up the card
 * image and masked-number text in the given root and stores them on the fragment. It also finds
 * the view-card and block-card views and routes their taps to onViewCardClick and onBlockCardClick
 * through debouncing listeners, keeping both views here. unbind reverses this: it clears the
 * fragment's fields, detaches both listeners and drops the views. A binding can be unbound only
 * once, because a second call throws.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class VirtualCardSettingsFragment_ViewBinding implements Unbinder {
  public VirtualCardSettingsFragment target;

  /**
   * Held only so unbind can remove the click listener from the view-card view.
   */
  public View view2131366673;

  public View view2131365062;

  @UiThread
  public VirtualCardSettingsFragment_ViewBinding(final VirtualCardSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has the wrong type, the lookup throws, and
    // the quoted text names the field in the message.
    target.mImageViewCard = Utils.findRequiredViewAsType(source, R.id.imageview_card, "field 'mImageViewCard'", ImageView.class);
    target.mTextViewMaskedCardNumber = Utils.findRequiredViewAsType(source, R.id.textview_masked_card_number, "field 'mTextViewMaskedCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_view_card, "method 'onViewCardClick'");
    view2131366673 = view;
    // Taps that arrive before the previous tap's reset has run are dropped, so a quick double tap
    // calls onViewCardClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewCardClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_block_card, "method 'onBlockCardClick'");
    view2131365062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlockCardClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualCardSettingsFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so even a partial unbind cannot be run a second time.
    this.target = null;

    target.mImageViewCard = null;
    target.mTextViewMaskedCardNumber = null;

    view2131366673.setOnClickListener(null);
    view2131366673 = null;
    view2131365062.setOnClickListener(null);
    view2131365062 = null;
  }
}
