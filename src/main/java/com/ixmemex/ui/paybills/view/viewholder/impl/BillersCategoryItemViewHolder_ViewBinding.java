/*
 * Binds the category cell's logo and name views and makes its container clickable. A click records
 * a CATEGORY tap event and asks a category fragment's presenter to select the cell's category. The
 * fragment is reached by casting the holder's listener to BillersCategoryListener and that
 * object's listener field to BillersCategoryFragment, so the holder must have been built with that
 * chain or the click throws ClassCastException. unbind clears the views and removes the click
 * listener.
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

import com.ixmemex.domain.model.BillerCategory;
import com.ixmemex.ui.paybills.view.fragment.impl.BillersCategoryFragment;

import app.core.common.util.AnalyticsEvent;
import app.main.feature.paybills.view.adapter.BillersCategoryListener;

public class BillersCategoryItemViewHolder_ViewBinding implements Unbinder {
  public BillersCategoryItemViewHolder target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  public View containerView;

  @UiThread
  public BillersCategoryItemViewHolder_ViewBinding(final BillersCategoryItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mImageViewBillersCategoryLogo = Utils.findRequiredViewAsType(source, R.id.biller_category_logo, "field 'mImageViewBillersCategoryLogo'", ImageView.class);
    target.mTextViewBillersCategoryName = Utils.findRequiredViewAsType(source, R.id.biller_category_name, "field 'mTextViewBillersCategoryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.biller_category_container, "method 'onBillerCategoryClick'");
    containerView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has run
    // once after a handled click, so a quick double tap selects only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // listener and category are read when the tap happens, so a recycled holder reports the
        // category it holds at that moment; a null category throws NullPointerException at
        // category.id below.
        BillersCategoryItemViewHolder.CategoryListener listener = target.listener;
        BillerCategory category = target.category;
        BillersCategoryFragment fragment = (BillersCategoryFragment) ((BillersCategoryListener) listener).listener;
        AnalyticsEvent event = new AnalyticsEvent();
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.CATEGORY);
        // The category id is recorded under the TYPE key.
        event.attributes.put(AnalyticsEvent.EventKey.TYPE.key, category.id);
        fragment.trackEvent(event);
        fragment.presenter.selectCategory(category);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BillersCategoryItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewBillersCategoryLogo = null;
    target.mTextViewBillersCategoryName = null;

    containerView.setOnClickListener(null);
    containerView = null;
  }
}
