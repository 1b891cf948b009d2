/*
 * Finds the address form's views by id inside the inflated layout, stores them in the fragment's
 * fields, and connects the two country fields and the next button to the fragment's handlers.
 * Every lookup is required, so if the layout lacks an id or holds the wrong view type, the
 * constructor throws instead of leaving a null field. The three views that get listeners are also
 * kept in this object, because unbind needs them to detach those listeners. Call unbind once after
 * binding: it nulls the fragment's view fields and removes the listeners, and a second call throws
 * IllegalStateException.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;

public class EkycAddressFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. It is set to null by unbind, and that null is how a repeated
   * unbind is detected.
   */
  public EkycAddressFragment target;

  /**
   * Kept so unbind can remove both the click listener and the focus listener from the
   * present-address country field.
   */
  public View presentCountryView;

  public View permanentCountryView;

  /**
   * Kept only so unbind can remove the click listener from the next button.
   */
  public View nextButtonView;

  @UiThread
  public EkycAddressFragment_ViewBinding(final EkycAddressFragment target, View source) {
    this.target = target;

    View view;
    target.mEditTextPresentAddressLine1 = Utils.findRequiredViewAsType(source, R.id.edit_text_present_address_line_1, "field 'mEditTextPresentAddressLine1'", EditText.class);
    target.mEditTextPresentAddressLine2 = Utils.findRequiredViewAsType(source, R.id.edit_text_present_address_line_2, "field 'mEditTextPresentAddressLine2'", EditText.class);
    target.mEditTextPresentAddressLocality = Utils.findRequiredViewAsType(source, R.id.edit_text_present_address_locality, "field 'mEditTextPresentAddressLocality'", EditText.class);
    target.mEditTextPresentAddressCity = Utils.findRequiredViewAsType(source, R.id.edit_text_present_address_city, "field 'mEditTextPresentAddressCity'", EditText.class);
    target.mEditTextPresentAddressState = Utils.findRequiredViewAsType(source, R.id.edit_text_present_address_state, "field 'mEditTextPresentAddressState'", EditText.class);
    target.mEditTextPresentAddressZipCode = Utils.findRequiredViewAsType(source, R.id.edit_text_present_address_zip_code, "field 'mEditTextPresentAddressZipCode'", EditText.class);
    // The country field is first fetched as a plain View, because the same instance serves as the
    // fragment field, the listener host and the kept reference. The description string names all
    // three roles for the error message.
    view = Utils.findRequiredView(source, R.id.edit_text_present_address_country, "field 'mEditTextPresentAddressCountry', method 'onPresentCountryClick', and method 'onPresentCountryFocused'");
    target.mEditTextPresentAddressCountry = Utils.castView(view, R.id.edit_text_present_address_country, "field 'mEditTextPresentAddressCountry'", EditText.class);
    presentCountryView = view;
    // DebouncingOnClickListener drops a click that comes right after an earlier one, so a quick
    // double tap calls onPresentCountryClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPresentCountryClick();
      }
    });
    // Focus changes are forwarded as well, so the fragment also hears when the field gains focus
    // without a tap. hasFocus is false when focus leaves the field.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPresentCountryFocused(hasFocus);
      }
    });
    target.mCheckBoxCompatPermanentAddress = Utils.findRequiredViewAsType(source, R.id.check_box_compat_permanent_address, "field 'mCheckBoxCompatPermanentAddress'", CheckBox.class);
    // This one is bound as a plain View with no type check, since only its View behaviour is
    // needed.
    target.mViewPermanentAddress = Utils.findRequiredView(source, R.id.view_permanent_address, "field 'mViewPermanentAddress'");
    target.mEditTextPermanentAddressLine1 = Utils.findRequiredViewAsType(source, R.id.edit_text_permanent_address_line_1, "field 'mEditTextPermanentAddressLine1'", EditText.class);
    target.mEditTextPermanentAddressLine2 = Utils.findRequiredViewAsType(source, R.id.edit_text_permanent_address_line_2, "field 'mEditTextPermanentAddressLine2'", EditText.class);
    target.mEditTextPermanentAddressLocality = Utils.findRequiredViewAsType(source, R.id.edit_text_permanent_address_locality, "field 'mEditTextPermanentAddressLocality'", EditText.class);
    target.mEditTextPermanentAddressCity = Utils.findRequiredViewAsType(source, R.id.edit_text_permanent_address_city, "field 'mEditTextPermanentAddressCity'", EditText.class);
    target.mEditTextPermanentAddressState = Utils.findRequiredViewAsType(source, R.id.edit_text_permanent_address_state, "field 'mEditTextPermanentAddressState'", EditText.class);
    target.mEditTextPermanentAddressZipCode = Utils.findRequiredViewAsType(source, R.id.edit_text_permanent_address_zip_code, "field 'mEditTextPermanentAddressZipCode'", EditText.class);
    // Same pattern as the present-address country field, but it calls the permanent-address
    // handlers and is kept in permanentCountryView.
    view = Utils.findRequiredView(source, R.id.edit_text_permanent_address_country, "field 'mEditTextPermanentAddressCountry', method 'onPermanentCountryClick', and method 'onPermanentCountryFocused'");
    target.mEditTextPermanentAddressCountry = Utils.castView(view, R.id.edit_text_permanent_address_country, "field 'mEditTextPermanentAddressCountry'", EditText.class);
    permanentCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPermanentCountryClick();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onPermanentCountryFocused(hasFocus);
      }
    });
    // The TextInputLayouts that wrap each present and permanent edit text are bound as separate
    // fields.
    target.mTextInputLayoutPresentAddressLine1 = Utils.findRequiredViewAsType(source, R.id.text_input_layout_present_address_line_1, "field 'mTextInputLayoutPresentAddressLine1'", TextInputLayout.class);
    target.mTextInputLayoutPresentAddressLine2 = Utils.findRequiredViewAsType(source, R.id.text_input_layout_present_address_line_2, "field 'mTextInputLayoutPresentAddressLine2'", TextInputLayout.class);
    target.mTextInputLayoutPresentAddressLocality = Utils.findRequiredViewAsType(source, R.id.text_input_layout_present_address_locality, "field 'mTextInputLayoutPresentAddressLocality'", TextInputLayout.class);
    target.mTextInputLayoutPresentAddressCity = Utils.findRequiredViewAsType(source, R.id.text_input_layout_present_address_city, "field 'mTextInputLayoutPresentAddressCity'", TextInputLayout.class);
    target.mTextInputLayoutPresentAddressState = Utils.findRequiredViewAsType(source, R.id.text_input_layout_present_address_state, "field 'mTextInputLayoutPresentAddressState'", TextInputLayout.class);
    target.mTextInputLayoutPresentAddressZipCode = Utils.findRequiredViewAsType(source, R.id.text_input_layout_present_address_zip_code, "field 'mTextInputLayoutPresentAddressZipCode'", TextInputLayout.class);
    target.mTextInputLayoutPresentAddressCountry = Utils.findRequiredViewAsType(source, R.id.text_input_layout_present_address_country, "field 'mTextInputLayoutPresentAddressCountry'", TextInputLayout.class);
    target.mTextInputLayoutPermanentAddressLine1 = Utils.findRequiredViewAsType(source, R.id.text_input_layout_permanent_address_line_1, "field 'mTextInputLayoutPermanentAddressLine1'", TextInputLayout.class);
    target.mTextInputLayoutPermanentAddressLine2 = Utils.findRequiredViewAsType(source, R.id.text_input_layout_permanent_address_line_2, "field 'mTextInputLayoutPermanentAddressLine2'", TextInputLayout.class);
    target.mTextInputLayoutPermanentAddressLocality = Utils.findRequiredViewAsType(source, R.id.text_input_layout_permanent_address_locality, "field 'mTextInputLayoutPermanentAddressLocality'", TextInputLayout.class);
    target.mTextInputLayoutPermanentAddressCity = Utils.findRequiredViewAsType(source, R.id.text_input_layout_permanent_address_city, "field 'mTextInputLayoutPermanentAddressCity'", TextInputLayout.class);
    target.mTextInputLayoutPermanentAddressState = Utils.findRequiredViewAsType(source, R.id.text_input_layout_permanent_address_state, "field 'mTextInputLayoutPermanentAddressState'", TextInputLayout.class);
    target.mTextInputLayoutPermanentAddressZipCode = Utils.findRequiredViewAsType(source, R.id.text_input_layout_permanent_address_zip_code, "field 'mTextInputLayoutPermanentAddressZipCode'", TextInputLayout.class);
    target.mTextInputLayoutPermanentAddressCountry = Utils.findRequiredViewAsType(source, R.id.text_input_layout_permanent_address_country, "field 'mTextInputLayoutPermanentAddressCountry'", TextInputLayout.class);
    // The next button is bound only for its click handler. No fragment field holds it, which is
    // why nextButtonView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.next_button, "method 'onNextClick'");
    nextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local so the fragment's fields can still be cleared after this.target has been
    // set to null.
    EkycAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, the fragment holds no view references, so any later read of these fields sees
    // null.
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
    target.mTextInputLayoutPresentAddressLine1 = null;
    target.mTextInputLayoutPresentAddressLine2 = null;
    target.mTextInputLayoutPresentAddressLocality = null;
    target.mTextInputLayoutPresentAddressCity = null;
    target.mTextInputLayoutPresentAddressState = null;
    target.mTextInputLayoutPresentAddressZipCode = null;
    target.mTextInputLayoutPresentAddressCountry = null;
    target.mTextInputLayoutPermanentAddressLine1 = null;
    target.mTextInputLayoutPermanentAddressLine2 = null;
    target.mTextInputLayoutPermanentAddressLocality = null;
    target.mTextInputLayoutPermanentAddressCity = null;
    target.mTextInputLayoutPermanentAddressState = null;
    target.mTextInputLayoutPermanentAddressZipCode = null;
    target.mTextInputLayoutPermanentAddressCountry = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners, which
    // capture target.
    presentCountryView.setOnClickListener(null);
    presentCountryView.setOnFocusChangeListener(null);
    presentCountryView = null;
    permanentCountryView.setOnClickListener(null);
    permanentCountryView.setOnFocusChangeListener(null);
    permanentCountryView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
