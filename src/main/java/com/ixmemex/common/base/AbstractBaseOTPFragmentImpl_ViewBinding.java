/*
 * Wires AbstractBaseOTPFragmentImpl to an inflated view tree. The constructor finds each view by
 * id, stores it in the fragment's fields and attaches debounced click listeners that call the
 * fragment's handlers, and unbind undoes all of this. Optional lookups leave a field null when the
 * id is absent, while required lookups fail. Each clickable view is also kept here so unbind can
 * detach its listener. unbind works once; a second call throws because target has been cleared.
 */
package com.ixmemex.common.base;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;

public class AbstractBaseOTPFragmentImpl_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bindings; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  public AbstractBaseOTPFragmentImpl target;

  /**
   * This and the view fields below are held only so unbind can detach their click listeners.
   */
  public View verifyButtonView;

  public View callButtonView;

  public View otpCode1View;

  public View otpCode2View;

  public View otpCode3View;

  public View otpCode4View;

  public View otpCode5View;

  public View otpCode6View;

  @UiThread
  public AbstractBaseOTPFragmentImpl_ViewBinding(AbstractBaseOTPFragmentImpl target, View source) {
    this.target = target;

    View view;
    // These ids exist only in some layouts, so the fields can be null and the fragment checks some
    // of them before use.
    target.mBackgroundImage = Utils.findOptionalViewAsType(source, R.id.background_image, "field 'mBackgroundImage'", ImageView.class);
    target.mAppBarLayout = Utils.findOptionalViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findOptionalViewAsType(source, R.id.collapsing_toolbar_layout, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mScrollContainer = Utils.findOptionalViewAsType(source, R.id.scroll_container, "field 'mScrollContainer'", ScrollView.class);
    target.mOTPInputLayout = Utils.findOptionalViewAsType(source, R.id.otp_login_layout, "field 'mOTPInputLayout'", ConstraintLayout.class);
    target.mAppBarBackgroundImage = Utils.findOptionalViewAsType(source, R.id.app_bar_background_image, "field 'mAppBarBackgroundImage'", ImageView.class);
    target.mTextViewOTPSpiel = Utils.findRequiredViewAsType(source, R.id.otp_code_spiel, "field 'mTextViewOTPSpiel'", TextView.class);
    // One lookup serves both the field and the click handler, and castView checks that the view is
    // a Button.
    view = Utils.findRequiredView(source, R.id.btn_otp_continue, "field 'mButtonVerify' and method 'onLoginClick'");
    target.mButtonVerify = Utils.castView(view, R.id.btn_otp_continue, "field 'mButtonVerify'", Button.class);
    verifyButtonView = view;
    // The debouncing listener ignores a click that follows another too closely, so a quick double
    // tap calls onLoginClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLoginClick();
      }
    });
    target.mHtmlTextViewResendCode = Utils.findRequiredViewAsType(source, R.id.btn_otp_resend, "field 'mHtmlTextViewResendCode'", HtmlTextView.class);
    target.mHiddenRealTextView = Utils.findRequiredViewAsType(source, R.id.hidden_textview_real_textview, "field 'mHiddenRealTextView'", TextView.class);
    // The call button has no field. Its listener logs the tap through callHotline and then opens
    // the dialer with a fixed tel URI via ACTION_DIAL, which shows the number without placing the
    // call.
    view = Utils.findRequiredView(source, R.id.btn_call_us, "method 'onCallButtonClick'");
    callButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.callHotline();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:(+632)55500100"));
        target.startActivity(intent);
      }
    });
    // All six boxes route to one handler, which finds the tapped box by its position in
    // mEditTextsDigits.
    view = Utils.findRequiredView(source, R.id.otp_code_1, "method 'onOtpCodeClick'");
    otpCode1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtpCodeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otp_code_2, "method 'onOtpCodeClick'");
    otpCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtpCodeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otp_code_3, "method 'onOtpCodeClick'");
    otpCode3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtpCodeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otp_code_4, "method 'onOtpCodeClick'");
    otpCode4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtpCodeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otp_code_5, "method 'onOtpCodeClick'");
    otpCode5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtpCodeClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.otp_code_6, "method 'onOtpCodeClick'");
    otpCode6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOtpCodeClick(v);
      }
    });
    // The order here sets the list order, so box one is index 0, matching the order of the
    // fragment's digits array.
    target.mEditTextsDigits = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.otp_code_1, "field 'mEditTextsDigits'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.otp_code_2, "field 'mEditTextsDigits'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.otp_code_3, "field 'mEditTextsDigits'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.otp_code_4, "field 'mEditTextsDigits'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.otp_code_5, "field 'mEditTextsDigits'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.otp_code_6, "field 'mEditTextsDigits'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractBaseOTPFragmentImpl target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackgroundImage = null;
    target.mAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mScrollContainer = null;
    target.mOTPInputLayout = null;
    target.mAppBarBackgroundImage = null;
    target.mTextViewOTPSpiel = null;
    target.mButtonVerify = null;
    target.mHtmlTextViewResendCode = null;
    target.mHiddenRealTextView = null;
    target.mEditTextsDigits = null;

    // Removing the listeners stops clicks from reaching the fragment after its fields are set to
    // null.
    verifyButtonView.setOnClickListener(null);
    verifyButtonView = null;
    callButtonView.setOnClickListener(null);
    callButtonView = null;
    otpCode1View.setOnClickListener(null);
    otpCode1View = null;
    otpCode2View.setOnClickListener(null);
    otpCode2View = null;
    otpCode3View.setOnClickListener(null);
    otpCode3View = null;
    otpCode4View.setOnClickListener(null);
    otpCode4View = null;
    otpCode5View.setOnClickListener(null);
    otpCode5View = null;
    otpCode6View.setOnClickListener(null);
    otpCode6View = null;
  }
}
