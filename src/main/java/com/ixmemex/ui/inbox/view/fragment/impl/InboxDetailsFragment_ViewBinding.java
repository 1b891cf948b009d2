/*
 * Connects an InboxDetailsFragment to its inflated layout and later disconnects it. The
 * constructor assigns each view field with Butter Knife's required-view lookups, which throw if an
 * id is missing or has the wrong type, and wires the action button. A button click logs a click
 * event with the message id, then calls the presenter's onActionButtonClicked. unbind nulls every
 * field and removes the listener, and may be called once per binding.
 */
package com.ixmemex.ui.inbox.view.fragment.impl;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

import app.core.common.util.AnalyticsTracker;

public class InboxDetailsFragment_ViewBinding implements Unbinder {

  /**
   * Non-null until unbind; unbind uses null to detect a second call.
   */
  public InboxDetailsFragment target;

  /**
   * Kept only so unbind can remove the click listener from the button.
   */
  public View view_fragment;

  @UiThread
  public InboxDetailsFragment_ViewBinding(final InboxDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(
        source,
        R.id.collapsingToolbarLayout,
        "field 'mCollapsingToolbarLayout'",
        CollapsingToolbarLayout.class
    );
    target.mBannerImageView = Utils.findRequiredViewAsType(
        source,
        R.id.imageView_banner,
        "field 'mBannerImageView'",
        ImageView.class
    );
    target.mTextViewTitle = Utils.findRequiredViewAsType(
        source,
        R.id.textView_title,
        "field 'mTextViewTitle'",
        TextView.class
    );
    target.mTextViewTag = Utils.findRequiredViewAsType(
        source,
        R.id.textView_tag,
        "field 'mTextViewTag'",
        TextView.class
    );
    target.mTextViewDate = Utils.findRequiredViewAsType(
        source,
        R.id.textView_date,
        "field 'mTextViewDate'",
        TextView.class
    );
    target.mTextViewBody = Utils.findRequiredViewAsType(
        source,
        R.id.textView_body,
        "field 'mTextViewBody'",
        HtmlTextView.class
    );
    // The button is fetched as a plain View first because it is both assigned to a field and given
    // the listener; the description names both for the error text.
    view = Utils.findRequiredView(source, R.id.button_action, "field 'mButtonAction' and method 'onButtonClick'");
    target.mButtonAction = Utils.castView(
        view,
        R.id.button_action,
        "field 'mButtonAction'",
        Button.class
    );
    view_fragment = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        InboxDetailsFragment fragment = target;
        AnalyticsTracker tracker = fragment.analyticsTracker;
        // Requires mMessage to be set; body link taps in the fragment log the same click event.
        String messageId = fragment.mMessage.id;
        tracker.cleverTapApi.pushInboxNotificationClickedEvent(messageId);
        fragment.presenter.onActionButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    final InboxDetailsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the views, so a second unbind throws instead of touching
    // released views.
    this.target = null;

    target.mCollapsingToolbarLayout = null;
    target.mBannerImageView = null;
    target.mTextViewTitle = null;
    target.mTextViewTag = null;
    target.mTextViewDate = null;
    target.mTextViewBody = null;
    target.mButtonAction = null;

    view_fragment.setOnClickListener(null);
    view_fragment = null;
  }
}
