/*
 * Binds the inbox row's layout, tag text, tag icon and title into an InboxItemViewHolder and wires
 * the row tap. A tap recolors the row background, then hands the holder's current message to the
 * presenter of the InboxPageFragment that serves as listener. unbind clears the four views and
 * detaches the tap listener, and throws if called a second time.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.domain.model.InboxMessage;
import com.ixmemex.ui.dashboard.view.fragment.impl.InboxPageFragment;

public class InboxItemViewHolder_ViewBinding implements Unbinder {
  public InboxItemViewHolder target;

  /**
   * Held so unbind can remove the click listener from the row layout.
   */
  public View view2131362869;

  @UiThread
  public InboxItemViewHolder_ViewBinding(final InboxItemViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cl_main, "field 'mConstraintLayout' and method 'onItemClick'");
    target.mConstraintLayout = Utils.castView(view, R.id.cl_main, "field 'mConstraintLayout'", ConstraintLayout.class);
    view2131362869 = view;
    // The handler reads target.context, target.listener and target.message when the tap happens,
    // not at bind time, so changes made after binding are seen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Mark the item as read before opening it
        target.mConstraintLayout.setBackgroundColor(ContextCompat.getColor(target.context, R.color.vouchers_receipt_background));
        InboxItemViewHolder.OnItemClickListener listener = target.listener;
        InboxMessage message = target.message;
        ((InboxPageFragment) listener).presenter.openMessage(message);
      }
    });
    target.mTextViewTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTextViewTag'", TextView.class);
    target.mImageViewTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'mImageViewTag'", ImageView.class);
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTextViewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InboxItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayout = null;
    target.mTextViewTag = null;
    target.mImageViewTag = null;
    target.mTextViewTitle = null;

    // Removing the listener drops the row's reference to the handler, which captures the holder.
    view2131362869.setOnClickListener(null);
    view2131362869 = null;
  }
}
