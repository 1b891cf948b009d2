/*
 * Binds the preview fragment's player view and sends taps on its back button to the activity's
 * back handling. unbind releases both and may run only once.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixmemex.R;

public class EKycLivenessVideoPreviewFragment_ViewBinding implements Unbinder {
  public EKycLivenessVideoPreviewFragment target;

  public View viewBack;

  @UiThread
  public EKycLivenessVideoPreviewFragment_ViewBinding(
      final EKycLivenessVideoPreviewFragment target, View source) {
    this.target = target;

    View view;
    target.mPlayerViewPlayback = Utils.findRequiredViewAsType(source, R.id.player_view_preview_playback, "field 'mPlayerViewPlayback'", PlayerView.class);
    view = Utils.findRequiredView(source, R.id.button_preview_back, "method 'onBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back defers entirely to the activity's back handling; unlike the capture screen, it
        // deletes no file.
        target.getActivity().onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EKycLivenessVideoPreviewFragment target = this.target;
    // Clearing the target first makes any later unbind call throw, so the fields below are reset
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerViewPlayback = null;

    // Detaching the listener keeps the button from holding the handler, which refers to the
    // fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
