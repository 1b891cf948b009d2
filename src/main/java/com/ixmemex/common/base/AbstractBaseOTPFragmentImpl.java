/*
 * Drives a six-box entry screen for a one-time code. Key presses go to a hidden text view, and
 * onDigitKey turns them into entries in the digits array. digitIndex marks the box being edited,
 * and highlightCurrentDigit keeps only that box selected. Tapping a box moves digitIndex there and
 * raises the keyboard on the hidden view, whose key listener onViewCreated attaches. Proceed and
 * resend taps log an analytics event and hand off to the subclass's OtpPresenter. Resend and
 * onOtpStart restart a countdown that uses elapsedMillis so a new timer runs only for the rest of
 * the presenter's timeout.
 */
package com.ixmemex.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.feature.ui.common.toolbar.ToolbarOffsetListener;
import app.core.common.util.AnalyticsEvent;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.shared.base.OtpPresenter;
import app.core.common.util.StringUtils;

import java.util.List;

public abstract class AbstractBaseOTPFragmentImpl extends BaseFragment implements
  HtmlTextView.OnLinkClickListener {

  @Nullable @BindView(R.id.background_image) public ImageView mBackgroundImage;
  @Nullable @BindView(R.id.app_bar_layout) public AppBarLayout mAppBarLayout;
  @Nullable @BindView(R.id.collapsing_toolbar_layout)
  public CollapsingToolbarLayout mCollapsingToolbarLayout;
  @Nullable @BindView(R.id.scroll_container) public ScrollView mScrollContainer;
  @Nullable @BindView(R.id.otp_login_layout) public ConstraintLayout mOTPInputLayout;
  @Nullable @BindView(R.id.app_bar_background_image) public ImageView mAppBarBackgroundImage;
  @BindView(R.id.otp_code_spiel) public TextView mTextViewOTPSpiel;
  @BindView(R.id.btn_otp_continue) public Button mButtonVerify;
  @BindView(R.id.btn_otp_resend) public HtmlTextView mHtmlTextViewResendCode;
  @BindView(R.id.hidden_textview_real_textview) public TextView mHiddenRealTextView;
  @BindViews({R.id.otp_code_1, R.id.otp_code_2, R.id.otp_code_3, R.id.otp_code_4, R.id.otp_code_5,
      R.id.otp_code_6})
  public List<TextView> mEditTextsDigits;
  // time already spent on the resend countdown, so a restarted timer only runs for the rest
  public long elapsedMillis;
  /**
   * Index of the box being edited, kept within 0..5 by onDigitKey; onOtpCodeClick sets it from the
   * tapped view's position in mEditTextsDigits.
   */
  public int digitIndex = 0;
  /**
   * One entry per box, empty when blank; entry i belongs to mEditTextsDigits.get(i), and
   * resetDigitViews copies these entries into the views.
   */
  public String[] digits = new String[]{"", "", "", "", "", ""};
  /**
   * Only one timer is kept: startResendTimer cancels any previous one before replacing it.
   */
  public CountDownTimer resendTimer;

  /**
   * Joins the six entries in order, and blanks add nothing, so a partly filled code gives a
   * shorter string: 1,2,blank,4,5,6 gives 12456.
   */
  public String getOtpCode() {
    StringBuilder sb = new StringBuilder();
    for (String digit : digits) {
      sb.append(digit);
    }

    return sb.toString();
  }

  @Override
  public void onLinkClick(String clickTargetWidget, View view) {
    // The resend link logs a tap and asks the presenter for a new code. It then zeroes
    // elapsedMillis so the countdown restarts from the full timeout instead of resuming.
    AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
    event.setScreen(getAnalyticsScreen());
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.RESEND);
    analyticsTracker.track(getActivity(), event);
    getPresenter().onResendRequested();
    elapsedMillis = 0;
    startResendTimer();
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    return AnalyticsEvent.EventSource.OTP;
  }

  public abstract OtpPresenter getPresenter();

  /**
   * Precondition: otp has at least six characters, or charAt throws, and any extra characters are
   * ignored. Each view and entry gets the same character, so 482913 puts 4 in box one; digitIndex
   * is left as it was.
   */
  public void fillDigits(String otp) {
    for (int i = 0; i < digits.length; i++) {
      String digit = String.valueOf(otp.charAt(i));
      mEditTextsDigits.get(i).setText(digit);
      digits[i] = digit;
    }
  }

  /**
   * Clears the selection on every box and rewrites its text from digits, so the views mirror the
   * array; highlightCurrentDigit then reselects one box.
   */
  public void resetDigitViews() {
    for (int i = 0; i < mEditTextsDigits.size(); i++) {
      mEditTextsDigits.get(i).setSelected(false);
      mEditTextsDigits.get(i).setText(digits[i]);
    }
  }

  public boolean onDigitKey(View v, int keyCode, KeyEvent event) {

    // Key listener for the hidden text view. Only ACTION_DOWN is handled, so a press counts once
    // and not again on key up; returning true consumes the key, while false lets other keys pass
    // through.
    if (event.getAction() != KeyEvent.ACTION_DOWN) return false;

    switch (keyCode) {

      // backspace
      case KeyEvent.KEYCODE_DEL:
        // Clears the current box first, then steps back, stopping at 0. At index 3 it blanks box 3
        // and moves to 2; at index 0 it blanks box 0 and stays.
        digits[digitIndex] = "";
        digitIndex = Math.max(0, digitIndex - 1);
        highlightCurrentDigit();
        return true;

      // number
      case KeyEvent.KEYCODE_NUMPAD_0:
      case KeyEvent.KEYCODE_NUMPAD_1:
      case KeyEvent.KEYCODE_NUMPAD_2:
      case KeyEvent.KEYCODE_NUMPAD_3:
      case KeyEvent.KEYCODE_NUMPAD_4:
      case KeyEvent.KEYCODE_NUMPAD_5:
      case KeyEvent.KEYCODE_NUMPAD_6:
      case KeyEvent.KEYCODE_NUMPAD_7:
      case KeyEvent.KEYCODE_NUMPAD_8:
      case KeyEvent.KEYCODE_NUMPAD_9:
      case KeyEvent.KEYCODE_0:
      case KeyEvent.KEYCODE_1:
      case KeyEvent.KEYCODE_2:
      case KeyEvent.KEYCODE_3:
      case KeyEvent.KEYCODE_4:
      case KeyEvent.KEYCODE_5:
      case KeyEvent.KEYCODE_6:
      case KeyEvent.KEYCODE_7:
      case KeyEvent.KEYCODE_8:
      case KeyEvent.KEYCODE_9:
        // Number-row and keypad codes map to the same digit char through the event's key character
        // map.
        char c = event.getKeyCharacterMap().getNumber(keyCode);
        digits[digitIndex] = c + "";

        // Moving past the last box is undone. Typing at index 5 makes digitIndex 6, which equals
        // the list size, so it drops back to 5 and entry ends instead of highlighting a box.
        digitIndex++;
        boolean canMoveToNextDigit = digitIndex != mEditTextsDigits.size();
        if (!canMoveToNextDigit) {
          digitIndex--;

          // dismiss the keyboard
          resetDigitViews();
          // Focus moves to the verify button, and the keyboard is hidden through the hidden view's
          // window token, since that view held the input.
          mButtonVerify.requestFocus();
          InputMethodManager imm =
              (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
          imm.hideSoftInputFromWindow(mHiddenRealTextView.getWindowToken(), 0);

        } else {
          highlightCurrentDigit();
        }
        return true;

    }

    return false;

  }

  public final void highlightCurrentDigit() {
    // digitIndex must be within the list bounds, or get throws.
    resetDigitViews();
    mEditTextsDigits.get(digitIndex).setSelected(true);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_otp, container, false);
  }

  @OnClick(R.id.btn_otp_continue)
  public void onLoginClick() {
    AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
    event.setScreen(getAnalyticsScreen());
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.PROCEED);
    analyticsTracker.track(getActivity(), event);

    getPresenter().onProceed();
  }

  @OnClick({R.id.otp_code_1, R.id.otp_code_2, R.id.otp_code_3, R.id.otp_code_4, R.id.otp_code_5,
      R.id.otp_code_6})
  public void onOtpCodeClick(View v) {
    // indexOf gives -1 for a view that is not in the list, and highlightCurrentDigit would then
    // throw; only the six box views are wired to this handler.
    digitIndex = mEditTextsDigits.indexOf(v);
    highlightCurrentDigit();

    // The boxes take no typing themselves. Focus goes to the hidden view so the keyboard's key
    // events reach onDigitKey.
    mHiddenRealTextView.requestFocus();
    InputMethodManager inputManager =
        (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    inputManager.showSoftInput(mHiddenRealTextView, InputMethodManager.SHOW_IMPLICIT);
  }

  @Override
  public void onViewCreated(@NonNull View view,
      @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Layout changes apply only when the presenter asks for the code layout, and each block first
    // checks that its optional view was found.
    if (getPresenter().shouldShowOtpLayout()) {

      if (mOTPInputLayout != null) {

        if (!StringUtils.isViewGone(mScrollContainer)) {
          // The cast requires FrameLayout params on the scroll container, or a ClassCastException
          // is thrown.
          FrameLayout.LayoutParams scrollLayoutParams =
              (FrameLayout.LayoutParams) mScrollContainer.getLayoutParams();
          scrollLayoutParams.topMargin = 0;
          mScrollContainer.setLayoutParams(scrollLayoutParams);
        }

        if (!StringUtils.isViewGone(mOTPInputLayout)) {
          // Reads the theme's action bar height to pad the input layout below the toolbar.
          // getDimensionPixelSize returns -1 if the attribute is absent, and recycle releases the
          // TypedArray.
          TypedArray actionBarAttribute =
              getContext().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
          int actionBarHeight = actionBarAttribute.getDimensionPixelSize(0, -1);
          actionBarAttribute.recycle();
          mOTPInputLayout.setPadding(0, actionBarHeight, 0, 0);
        }

        mBackgroundImage.setVisibility(View.VISIBLE);
      }
      if (mAppBarLayout != null) {
        // The app bar and its scrim are made transparent so the background image shows behind
        // them, and the listener links the collapsing toolbar to that image as the bar scrolls.
        mBackgroundImage.setVisibility(View.VISIBLE);
        mCollapsingToolbarLayout.setContentScrimColor(
            ContextCompat.getColor(getContext(), R.color.solid_transparent));
        mAppBarLayout.setBackgroundColor(
            ContextCompat.getColor(getContext(), R.color.solid_transparent));
        mAppBarBackgroundImage.setVisibility(View.INVISIBLE);
        mAppBarLayout.addOnOffsetChangedListener(
            new ToolbarOffsetListener(mCollapsingToolbarLayout, mBackgroundImage));
      }
    }

    mHiddenRealTextView.setRawInputType(Configuration.KEYBOARD_12KEY);
    mHiddenRealTextView.setOnKeyListener(this::onDigitKey);
  }

  /**
   * Only logs the hotline tap; the click binding starts the dial intent after calling this.
   */
  public void callHotline() {
    AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
    event.setScreen(getAnalyticsScreen());
    event.action = AnalyticsEvent.EventAction.TAP;
    event.userInitiated = true;
    event.setLabel(AnalyticsEvent.EventLabel.CALL_HOTLINE);
    analyticsTracker.track(getActivity(), event);
  }

  public void startResendTimer() {

    if (resendTimer != null) resendTimer.cancel();

    // Runs for the timeout minus the time already used, ticking every second, while startMillis
    // holds the full timeout. With a 60000 ms timeout and 20000 elapsed, the timer runs 40000; a
    // tick with 39000 left sets elapsedMillis to 21000.
    resendTimer = new CountDownTimer(getPresenter().getResendTimeoutMillis() - elapsedMillis,
        DateUtils.SECOND_IN_MILLIS) {
      public long startMillis = getPresenter().getResendTimeoutMillis();

      @SuppressLint("DefaultLocale")
      @Override
      public void onTick(long millisUntilFinished) {
        elapsedMillis = startMillis - millisUntilFinished;
        // Adds one second before integer division so the label rounds up and never shows 0 while
        // running: 29400 ms left shows 30, and 500 left shows 1.
        int seconds = (int) ((millisUntilFinished + DateUtils.SECOND_IN_MILLIS)
            / DateUtils.SECOND_IN_MILLIS);
        mHtmlTextViewResendCode.setTextHTML(
            getResources().getQuantityString(R.plurals.otp_resend_timer,
                seconds, seconds));
      }

      @Override
      public void onFinish() {
        // The count resets and the label returns to the resend text.
        elapsedMillis = 0;
        mHtmlTextViewResendCode.setTextHTML(getString(R.string.otp_resend_code));
      }
    }.start();
  }

  /** The backend sent a code: the resend link waits out its timeout from now on. */
  public void onOtpStart(AnalyticsEvent event) {
    trackEvent(event);
    elapsedMillis = 0;
    startResendTimer();
  }

  /**
   * Stops the ticks without touching elapsedMillis, so a later startResendTimer resumes from the
   * time already used.
   */
  public void cancelResendTimer() {
    if (resendTimer != null) {
      resendTimer.cancel();
    }
  }

  /**
   * Callback for the outcome of code verification; both results carry the mobile number, together
   * with either the code or an error.
   */
  public interface OtpCallback extends BaseView {

    void onOtpSuccess(String mobileNumber, String otp);

    void onOtpFailure(String mobileNumber, IxmeMexError ixmeMexError);

  }

}
