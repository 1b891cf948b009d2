/*
 * Binds the detail fragment's four views from an inflated layout and later clears them. The
 * constructor looks each view up by id with Butterknife's required lookup, which throws when a
 * view is missing or of another type. unbind nulls the same fields, so the fragment keeps no views
 * after its layout is gone.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

public class LoadUpPartnerDetailsFragment_ViewBinding implements Unbinder {
  public LoadUpPartnerDetailsFragment target;

  @UiThread
  public LoadUpPartnerDetailsFragment_ViewBinding(LoadUpPartnerDetailsFragment target,
      View source) {
    this.target = target;

    target.mHtmlTextViewSteps = Utils.findRequiredViewAsType(source, R.id.html_text_view_steps,
        "field 'mHtmlTextViewSteps'", HtmlTextView.class);
    target.mImageViewLoadUpPartner = Utils.findRequiredViewAsType(source,
        R.id.image_view_load_up_partner, "field 'mImageViewLoadUpPartner'", ImageView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout,
        "field 'mAppBarLayout'", AppBarLayout.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout,
        "field 'mLinearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadUpPartnerDetailsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHtmlTextViewSteps = null;
    target.mImageViewLoadUpPartner = null;
    target.mAppBarLayout = null;
    target.mLinearLayout = null;
  }
}
