package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class NegosyoKycAddressFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  public NegosyoKycAddressFragment target;

  /**
   * These four views are kept only so unbind can remove the listeners attached to them.
   */
  public View presentCountryView;
  public View permanentAddressLine1View;
  public View permanentCountryView;
  public View nextButtonView;

  @UiThread
  public NegosyoKycAddressFragment_ViewBinding(final NegosyoKycAddressFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that message.
    target.mEditTextPresentAddressLine1 = Utils.findRequiredViewAsType(source, R.id.et_present_address_line_1, "field 'mEditTextPresentAddressLine1'", EditText.class);
    target.mEditTextPresentAddressLine2 = Utils.findRequiredViewAsType(source, R.id.et_present_address_line_2, "field 'mEditTextPresentAddressLine2'", EditText.class);
    target.mEditTextPresentAddressLocality = Utils.findRequiredViewAsType(source, R.id.et_present_address_locality, "field 'mEditTextPresentAddressLocality'", EditText.class);
    target.mEditTextPresentAddressCity = Utils.findRequiredViewAsType(source, R.id.et_present_address_city, "field 'mEditTextPresentAddressCity'", EditText.class);
    target.mEditTextPresentAddressState = Utils.findRequiredViewAsType(source, R.id.et_present_address_state, "field 'mEditTextPresentAddressState'", EditText.class);
    target.mEditTextPresentAddressZipCode = Utils.findRequiredViewAsType(source, R.id.et_present_address_zip_code, "field 'mEditTextPresentAddressZipCode'", EditText.class);
    // The assignment to view inside the call keeps the found view, so listeners can be attached
    // below without a second lookup.
    target.mEditTextPresentAddressCountry = Utils.castView(view = Utils.findRequiredView(source, R.id.et_present_address_country, "field 'mEditTextPresentAddressCountry', " +
        "method 'onPresentCountryClick', and method 'onPresentCountryFocused'"), R.id.et_present_address_country, "field 'mEditTextPresentAddressCountry'", EditText.class);
    presentCountryView = view;
    // The debouncing listener drops a click that closely follows another. The click reads
    // presentCountryDialog straight from the fragment, so setCountryOptions must already have run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        if (!target.presentCountryDialog.isShowing()) {
          target.presentCountryDialog.show();
        }
      }
    });
    // Both gaining and losing focus are forwarded; the fragment handler ignores the loss.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onPresentCountryFocused(hasFocus);
      }
    });
    target.mCheckBoxCompatPermanentAddress = Utils.findRequiredViewAsType(source, R.id.cb_compat_permanent_address, "field 'mCheckBoxCompatPermanentAddress'", CheckBox.class);
    target.mViewPermanentAddress = Utils.findRequiredView(source, R.id.view_permanent_address, "field 'mViewPermanentAddress'");
    target.mEditTextPermanentAddressLine1 = Utils.castView(view = Utils.findRequiredView(source, R.id.et_permanent_address_line_1, "field 'mEditTextPermanentAddressLine1' " +
        "and method 'onPermanentAddressLine1Focused'"), R.id.et_permanent_address_line_1, "field 'mEditTextPermanentAddressLine1'", EditText.class);
    permanentAddressLine1View = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onPermanentAddressLine1Focused(hasFocus);
      }
    });
    target.mEditTextPermanentAddressLine2 = Utils.findRequiredViewAsType(source, R.id.et_permanent_address_line_2, "field 'mEditTextPermanentAddressLine2'", EditText.class);
    target.mEditTextPermanentAddressLocality = Utils.findRequiredViewAsType(source, R.id.et_permanent_address_locality, "field 'mEditTextPermanentAddressLocality'", EditText.class);
    target.mEditTextPermanentAddressCity = Utils.findRequiredViewAsType(source, R.id.et_permanent_address_city, "field 'mEditTextPermanentAddressCity'", EditText.class);
    target.mEditTextPermanentAddressState = Utils.findRequiredViewAsType(source, R.id.et_permanent_address_state, "field 'mEditTextPermanentAddressState'", EditText.class);
    target.mEditTextPermanentAddressZipCode = Utils.findRequiredViewAsType(source, R.id.et_permanent_address_zip_code, "field 'mEditTextPermanentAddressZipCode'", EditText.class);
    target.mEditTextPermanentAddressCountry = Utils.castView(view = Utils.findRequiredView(source, R.id.et_permanent_address_country, "field 'mEditTextPermanentAddressCountry', " +
        "method 'onPermanentCountryClick', and method 'onPermanentCountryFocused'"), R.id.et_permanent_address_country, "field 'mEditTextPermanentAddressCountry'", EditText.class);
    permanentCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        if (!target.permanentCountryDialog.isShowing()) {
          target.permanentCountryDialog.show();
        }
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View focusedView, boolean hasFocus) {
        target.onPermanentCountryFocused(hasFocus);
      }
    });
    // The next button is not a fragment field; only its click is bound. The click calls the
    // presenter directly, which the fragment builds in onCreate, before the view exists.
    view = Utils.findRequiredView(source, R.id.button_next, "method 'onNextClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.presenter.onNextClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NegosyoKycAddressFragment target = this.target;
    // A second unbind throws IllegalStateException, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the fragment holds no views after its view is destroyed.
    target.mEditTextPresentAddressLine1 = null;
    target.mEditTextPresentAddressLine2 = null;
    target.mEditTextPresentAddressLocality = null;
    target.mEditTextPresentAddressCity = null;
    target.mEditTextPresentAddressState = null;
    target.mEditTextPresentAddressZipCode = null;
    target.mEditTextPresentAddressCountry = null;
    target.mCheckBoxCompatPermanentAddress = null;
    target.mViewPermanentAddress = null;
    target.mEditTextPermanentAddressLine1 = null;
    target.mEditTextPermanentAddressLine2 = null;
    target.mEditTextPermanentAddressLocality = null;
    target.mEditTextPermanentAddressCity = null;
    target.mEditTextPermanentAddressState = null;
    target.mEditTextPermanentAddressZipCode = null;
    target.mEditTextPermanentAddressCountry = null;

    // The listeners capture target, so they are removed before the view references are dropped.
    presentCountryView.setOnClickListener(null);
    presentCountryView.setOnFocusChangeListener(null);
    presentCountryView = null;
    permanentAddressLine1View.setOnFocusChangeListener(null);
    permanentAddressLine1View = null;
    permanentCountryView.setOnClickListener(null);
    permanentCountryView.setOnFocusChangeListener(null);
    permanentCountryView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
