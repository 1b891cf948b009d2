/*
 * Binds BaseSettingsFragment's views: it assigns seven view fields on the fragment and attaches
 * debounced click listeners to eleven views, each of which calls target.onButtonClick with the
 * clicked view. The lock switch also gets a touch listener. Views with listeners are kept in
 * fields so unbind() can remove every listener. unbind() releases everything once and throws if
 * called again.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class BaseSettingsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind(); a null value means the binding has already been released.
   */
  public BaseSettingsFragment target;

  /**
   * Each of these view fields holds a view with a listener and is kept only so unbind() can detach
   * it.
   */
  public View lockScreenSwitchView;

  public View mobileNumberView;

  public View newUpdateView;

  public View helpButton;

  public View publicNameButton;

  public View actionButton;

  public View privacyPolicyView;

  public View termsView;

  public View securityView;

  public View lockScreenLabel;

  public View consentView;

  @UiThread
  public BaseSettingsFragment_ViewBinding(final BaseSettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the given description if the layout lacks the id or the
    // view has another type.
    target.mTextViewVersion = Utils.findRequiredViewAsType(source, R.id.textview_version, "field 'mTextViewVersion'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.toggle_lock, "field 'mSwitchLockScreen', method 'onButtonClick', and method 'onSwitchTouched'");
    target.mSwitchLockScreen = Utils.castView(view, R.id.toggle_lock, "field 'mSwitchLockScreen'", Switch.class);
    lockScreenSwitchView = view;
    // Debounced, so rapid repeat taps do not reach onButtonClick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // Returning false for every action other than a move leaves down and up events to the switch,
    // so the click listener above still fires.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      @SuppressLint("ClickableViewAccessibility")
      public boolean onTouch(View p0, MotionEvent p1) {
        // Swallows drag gestures so the switch only toggles through clicks
        return p1.getActionMasked() == MotionEvent.ACTION_MOVE;
      }
    });
    target.mViewGroupContainer = Utils.findRequiredViewAsType(source, R.id.view_group_container, "field 'mViewGroupContainer'", ViewGroup.class);
    target.mGroupMobileNumber = Utils.findRequiredViewAsType(source, R.id.group_settings_mobile_number, "field 'mGroupMobileNumber'", Group.class);
    target.mGroupSetPublicName = Utils.findRequiredViewAsType(source, R.id.group_settings_set_public_name, "field 'mGroupSetPublicName'", Group.class);
    view = Utils.findRequiredView(source, R.id.textview_mobile_number, "field 'mMobileNumberText' and method 'onButtonClick'");
    target.mMobileNumberText = Utils.castView(view, R.id.textview_mobile_number, "field 'mMobileNumberText'", TextView.class);
    mobileNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // The update prompt is bound here even while hidden; the fragment shows or hides it by
    // changing its visibility.
    view = Utils.findRequiredView(source, R.id.textview_new_update_available, "field 'mNewUpdateAvailable' and method 'onButtonClick'");
    target.mNewUpdateAvailable = Utils.castView(view, R.id.textview_new_update_available, "field 'mNewUpdateAvailable'", TextView.class);
    newUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    // The remaining views are bound for clicks only; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.button_settings_help, "method 'onButtonClick'");
    helpButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_set_public_name, "method 'onButtonClick'");
    publicNameButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_settings_bank_accts, "method 'onButtonClick'");
    actionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_settings_privacy, "method 'onButtonClick'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_settings_terms, "method 'onButtonClick'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_settings_security, "method 'onButtonClick'");
    securityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textview_lock, "method 'onButtonClick'");
    lockScreenLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.label_consents, "method 'onButtonClick'");
    consentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSettingsFragment target = this.target;
    // A second unbind() throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled first, so later access from the fragment sees null instead of a
    // stale view.
    target.mTextViewVersion = null;
    target.mSwitchLockScreen = null;
    target.mViewGroupContainer = null;
    target.mGroupMobileNumber = null;
    target.mGroupSetPublicName = null;
    target.mMobileNumberText = null;
    target.mNewUpdateAvailable = null;

    // The switch has both of its listeners removed; every other retained view has only a click
    // listener.
    lockScreenSwitchView.setOnClickListener(null);
    lockScreenSwitchView.setOnTouchListener(null);
    lockScreenSwitchView = null;
    mobileNumberView.setOnClickListener(null);
    mobileNumberView = null;
    newUpdateView.setOnClickListener(null);
    newUpdateView = null;
    helpButton.setOnClickListener(null);
    helpButton = null;
    publicNameButton.setOnClickListener(null);
    publicNameButton = null;
    actionButton.setOnClickListener(null);
    actionButton = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    securityView.setOnClickListener(null);
    securityView = null;
    lockScreenLabel.setOnClickListener(null);
    lockScreenLabel = null;
    consentView.setOnClickListener(null);
    consentView = null;
  }
}
