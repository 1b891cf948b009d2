/*
 * Binds the tutorial RecyclerView field and makes the close button dismiss the dialog through a
 * debouncing listener. unbind clears the field and detaches the listener, which is why the button
 * is kept in a field.
 */
package com.ixmemex.ui.ekyc.view.dialog.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class EkycLivenessCaptureTutorialDialogFragment_ViewBinding implements Unbinder {
  public EkycLivenessCaptureTutorialDialogFragment target;

  public View closeTutorialView;

  @UiThread
  public EkycLivenessCaptureTutorialDialogFragment_ViewBinding(
          final EkycLivenessCaptureTutorialDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the layout has no RecyclerView with this id, so the tutorial layout must define
    // it.
    target.mTutorialRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_tutorial, "field 'mTutorialRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_close, "method 'closeTutorial'");
    closeTutorialView = view;
    // Dismisses the dialog; no result is passed back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EkycLivenessCaptureTutorialDialogFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTutorialRecyclerView = null;

    closeTutorialView.setOnClickListener(null);
    closeTutorialView = null;
  }
}
