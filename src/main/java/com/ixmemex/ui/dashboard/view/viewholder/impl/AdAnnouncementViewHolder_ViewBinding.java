/*
 * Binds AdAnnouncementViewHolder to its row. The ad container goes into mAdContainerLinearLayout,
 * and both it and the separate link view get debounced click listeners that call onAdClicked, so
 * either tap takes the same path. Both views are kept on the binding so unbind can detach their
 * listeners after clearing the holder's field.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import com.ixmemex.R;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdAnnouncementViewHolder_ViewBinding implements Unbinder {
  public AdAnnouncementViewHolder target;

  public View adContainerView;

  public View adLinkView;

  @UiThread
  public AdAnnouncementViewHolder_ViewBinding(final AdAnnouncementViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'mAdContainerLinearLayout' and method 'onAdClicked'");
    // The found view is cast to LinearLayout, so a container of any other type fails here at bind
    // time.
    target.mAdContainerLinearLayout = Utils.castView(view, R.id.ad_container, "field 'mAdContainerLinearLayout'", LinearLayout.class);
    adContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_link, "method 'onAdClicked'");
    adLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdAnnouncementViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdContainerLinearLayout = null;

    adContainerView.setOnClickListener(null);
    adContainerView = null;
    adLinkView.setOnClickListener(null);
    adLinkView = null;
  }
}
