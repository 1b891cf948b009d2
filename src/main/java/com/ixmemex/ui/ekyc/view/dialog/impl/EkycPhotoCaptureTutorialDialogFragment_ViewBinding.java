/*
 * Wires the photo tutorial's close button to dismiss the dialog through a debouncing listener, and
 * removes that listener on unbind. No field of the fragment is set, so the button is the only view
 * looked up.
 */
package com.ixmemex.ui.ekyc.view.dialog.impl;

import com.ixmemex.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EkycPhotoCaptureTutorialDialogFragment_ViewBinding implements Unbinder {
  public EkycPhotoCaptureTutorialDialogFragment target;

  public View closeTutorialView;

  @UiThread
  public EkycPhotoCaptureTutorialDialogFragment_ViewBinding(
          final EkycPhotoCaptureTutorialDialogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_close_photo_tutorial, "method 'closeTutorial'");
    closeTutorialView = view;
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
    // A second unbind throws here; the first clears the target and the listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeTutorialView.setOnClickListener(null);
    closeTutorialView = null;
  }
}
