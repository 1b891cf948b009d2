/*
 * Wires a SecondaryFeatureV5ViewHolder to its item layout through ButterKnife. The constructor
 * looks up the icon, tag, title and feature container views by id, stores three of them in the
 * holder's fields, and attaches listeners that forward to the holder's onSecondaryFeatureClicked
 * and onSecondaryFeatureTouched. The three views that carry listeners are also kept here so unbind
 * can detach those listeners and clear the holder's fields. unbind may run only once per instance.
 */
package com.ixmemex.ui.dashboard.view.viewholder.impl;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class SecondaryFeatureV5ViewHolder_ViewBinding implements Unbinder {
  public SecondaryFeatureV5ViewHolder target;

  /**
   * iconView, titleView and featureView are kept only so unbind can remove their listeners; unbind
   * sets each to null.
   */
  public View iconView;

  public View titleView;

  public View featureView;

  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public SecondaryFeatureV5ViewHolder_ViewBinding(SecondaryFeatureV5ViewHolder target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from source, and the quoted text names the
    // field and method in that error.
    View view = Utils.findRequiredView(source, R.id.image_view_icon, "field 'mImageViewIcon' and method 'onSecondaryFeatureClicked'");
    target.mImageViewIcon = Utils.castView(view, R.id.image_view_icon, "field 'mImageViewIcon'", ImageView.class);
    iconView = view;
    // Clicks on the icon, title and feature container all call the same handler, and the
    // debouncing listener drops rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryFeatureClicked();
      }
    });
    target.mViewTag = Utils.findRequiredViewAsType(source, R.id.view_tag, "field 'mViewTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_view_title, "field 'mTextViewTitle', method 'onSecondaryFeatureClicked', and method 'onSecondaryFeatureTouched'");
    target.mTextViewTitle = Utils.castView(view, R.id.text_view_title, "field 'mTextViewTitle'", TextView.class);
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryFeatureClicked();
      }
    });
    // Returning false leaves the touch event unconsumed, so the title view still handles it and
    // its click listener above can fire.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        target.onSecondaryFeatureTouched(p1);
        return false;
      }
    });
    // The feature container has no holder field; only featureView keeps a reference to it, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.frame_layout_feature, "method 'onSecondaryFeatureClicked' and method 'onSecondaryFeatureTouched'");
    featureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSecondaryFeatureClicked();
      }
    });
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        target.onSecondaryFeatureTouched(p1);
        return false;
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondaryFeatureV5ViewHolder target = this.target;
    // A second unbind on the same instance fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewIcon = null;
    target.mViewTag = null;
    target.mTextViewTitle = null;

    iconView.setOnClickListener(null);
    iconView = null;
    titleView.setOnClickListener(null);
    titleView.setOnTouchListener(null);
    titleView = null;
    featureView.setOnClickListener(null);
    featureView.setOnTouchListener(null);
    featureView = null;
  }
}
