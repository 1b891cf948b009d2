/*
 * Connects the interstitial layout's start button to the fragment's host, and unbind removes that
 * listener again; the fragment has no bound view fields, so nothing else is set or cleared.
 */
package com.ixmemex.ui.travel.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class TravelInterstitialFragment_ViewBinding implements Unbinder {
  public TravelInterstitialFragment target;

  public View buttonStart;

  @UiThread
  public TravelInterstitialFragment_ViewBinding(final TravelInterstitialFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonStart, "method 'onStartClicked'");
    buttonStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // host is read when the click happens, and the click neither tracks an event nor calls the
        // presenter.
        target.host.onStartRequested();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelInterstitialFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    buttonStart.setOnClickListener(null);
    buttonStart = null;
  }
}
