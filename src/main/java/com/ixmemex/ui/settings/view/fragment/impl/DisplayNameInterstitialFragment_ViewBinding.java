/*
 * Wires the got-it button of DisplayNameInterstitialFragment so a tap returns the fragment's
 * stored display name to its host. unbind removes the listener and throws on a second call.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;
import com.ixmemex.domain.model.SettingsDisplayName;

public class DisplayNameInterstitialFragment_ViewBinding implements Unbinder {
  public DisplayNameInterstitialFragment target;

  /**
   * Held so unbind can clear the click listener.
   */
  public View gotItButton;

  @UiThread
  public DisplayNameInterstitialFragment_ViewBinding(final DisplayNameInterstitialFragment target,
      View source) {
    this.target = target;

    View view = Utils.findRequiredView(source, R.id.btn_got_it, "method 'onGotItButtonClick'");
    gotItButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // getArguments is not null-checked, so the fragment must have been created through
        // newInstance or the tap throws a NullPointerException. If the key is missing, null is
        // passed on to the host.
        SettingsDisplayName displayName = (SettingsDisplayName) target.getArguments()
            .getParcelable("display_name");
        target.host.onGotItClicked(displayName);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    gotItButton.setOnClickListener(null);
    gotItButton = null;
  }
}
