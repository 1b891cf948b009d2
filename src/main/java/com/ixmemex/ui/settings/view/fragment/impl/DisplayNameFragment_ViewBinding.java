/*
 * Binds DisplayNameFragment's description text, name field and visibility switch. It forwards
 * every checked-state change of the switch to onShowPublicNameSwitchChanged. unbind clears the
 * three fields and removes the listener, and it throws if called twice.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

public class DisplayNameFragment_ViewBinding implements Unbinder {
  public DisplayNameFragment target;

  /**
   * Kept so unbind can remove the listener after the fragment's switch field has been nulled.
   */
  public View switchView;

  @UiThread
  public DisplayNameFragment_ViewBinding(final DisplayNameFragment target, View source) {
    this.target = target;

    target.mDescriptionHtmlText = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mDescriptionHtmlText'", HtmlTextView.class);
    target.mPublicNameEditText = Utils.findRequiredViewAsType(source, R.id.ed_public_name, "field 'mPublicNameEditText'", TextInputEditText.class);
    View view = Utils.findRequiredView(source, R.id.switch_show_public_name, "field 'mShowPublicNameSwitch' and method 'onShowPublicNameSwitchChanged'");
    target.mShowPublicNameSwitch = Utils.castView(view, R.id.switch_show_public_name, "field 'mShowPublicNameSwitch'", SwitchCompat.class);
    switchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Fires for programmatic setChecked calls as well as user taps. So when
        // setShowPublicNameSwitchChecked changes the state, the change also reaches the presenter.
        target.onShowPublicNameSwitchChanged(isChecked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DisplayNameFragment target = this.target;
    // A second call throws rather than clearing fields on a fragment that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescriptionHtmlText = null;
    target.mPublicNameEditText = null;
    target.mShowPublicNameSwitch = null;

    ((CompoundButton) this.switchView).setOnCheckedChangeListener(null);
    this.switchView = null;
  }
}
