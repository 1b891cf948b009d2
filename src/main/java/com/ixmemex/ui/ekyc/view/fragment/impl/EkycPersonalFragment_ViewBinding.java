/*
 * Wires the personal-details eKYC fragment to its layout. The constructor looks up each required
 * EditText and TextInputLayout in the source view and stores it directly into the fragment's
 * public fields. For five picker-style fields (nationality, date of birth, place-of-birth country,
 * income source, work nature) and the next button it also installs listeners. A tap on a picker
 * field opens a dialog held by the fragment, and a focus change is forwarded to the fragment's
 * matching focus method with the gained/lost flag. Views that carry listeners are kept in this
 * object's own fields so unbind can detach them later.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import com.ixmemex.R;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

public class EkycPersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  public EkycPersonalFragment target;
  
  /**
   * Each of these view fields exists only so unbind can remove the listeners attached to it. Each
   * stays non-null from the end of construction until unbind.
   */
  public View viewIncomeSource;
  
  public View viewWorkNature;
  
  public View viewNationality;
  
  public View viewNext;
  
  public View viewPlaceOfBirthCountry;
  
  public View viewDateOfBirth;
  
  /**
   * Every lookup below fails with an exception when the id is absent from source or the view has a
   * different type, so the layout must contain every id used here. The description strings name
   * the field and bound methods for that error message.
   */
  @UiThread
  public EkycPersonalFragment_ViewBinding(final EkycPersonalFragment target, View source) {
    this.target = target;
    View view;
    target.mEditTextFirstName = Utils.findRequiredViewAsType(source, R.id.edit_text_first_name, "field 'mEditTextFirstName'", EditText.class);
    target.mEditTextMiddleName = Utils.findRequiredViewAsType(source, R.id.edit_text_middle_name, "field 'mEditTextMiddleName'", EditText.class);
    target.mEditTextLastName = Utils.findRequiredViewAsType(source, R.id.edit_text_last_name, "field 'mEditTextLastName'", EditText.class);
    // For listener-bearing fields the raw View is fetched first, then cast for the fragment field.
    // The same object is reused as the listener host and saved for unbind.
    view = Utils.findRequiredView(source, R.id.edit_text_nationality, "field 'mEditTextNationality', method 'onNationalityClick', and method 'onNationalityFocused'");
    target.mEditTextNationality = Utils.castView(view, R.id.edit_text_nationality, "field 'mEditTextNationality'", EditText.class);
    viewNationality = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            // The dialog is read from the fragment on each click rather than at bind time, so it
            // may be created after binding. A null dialog, or one already showing, turns the tap
            // into a no-op, which prevents a second copy from opening on top of the first.
            Dialog dialog = target.nationalityDialog;
            if (dialog != null && !dialog.isShowing()) {
              target.nationalityDialog.show();
            }
          }
        });
    // Both focus gains and focus losses reach the fragment; the boolean is true when the field has
    // just gained focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View param1View, boolean param1Boolean) {
            target.onNationalityFocused(param1Boolean);
          }
        });
    view = Utils.findRequiredView(source, R.id.edit_text_date_of_birth, "field 'mEditTextDateOfBirth', method 'onDateOfBirthClick', and method 'onDateOfBirthFocused'");
    target.mEditTextDateOfBirth = Utils.castView(view, R.id.edit_text_date_of_birth, "field 'mEditTextDateOfBirth'", EditText.class);
    viewDateOfBirth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            // datePickerDialog is read without a null check, so the fragment must assign it before
            // the date-of-birth field can first be tapped.
            if (!target.datePickerDialog.isShowing()) {
              target.datePickerDialog.show();
            }
          }
        });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View param1View, boolean param1Boolean) {
            target.onDateOfBirthFocused(param1Boolean);
          }
        });
    target.mEditTextPlaceOfBirthCity = Utils.findRequiredViewAsType(source, R.id.edit_text_place_of_birth_city, "field 'mEditTextPlaceOfBirthCity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_text_place_of_birth_country, "field 'mEditTextPlaceOfBirthCountry', method 'onPlaceOfBirthCountryClick', and method 'onPlaceOfBirthCountryFocused'");
    target.mEditTextPlaceOfBirthCountry = Utils.castView(view, R.id.edit_text_place_of_birth_country, "field 'mEditTextPlaceOfBirthCountry'", EditText.class);
    viewPlaceOfBirthCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            Dialog dialog = target.placeOfBirthCountryDialog;
            if (dialog != null && !dialog.isShowing()) {
              target.placeOfBirthCountryDialog.show();
            }
          }
        });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View param1View, boolean param1Boolean) {
            target.onPlaceOfBirthCountryFocused(param1Boolean);
          }
        });
    view = Utils.findRequiredView(source, R.id.edit_text_income_source, "field 'mEditTextIncomeSource', method 'onSourceOfIncomeClick', and method 'onSourceOfIncomeFocused'");
    target.mEditTextIncomeSource = Utils.castView(view, R.id.edit_text_income_source, "field 'mEditTextIncomeSource'", EditText.class);
    viewIncomeSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            Dialog dialog = target.incomeSourceDialog;
            if (dialog != null && !dialog.isShowing()) {
              target.incomeSourceDialog.show();
            }
          }
        });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View param1View, boolean param1Boolean) {
            target.onSourceOfIncomeFocused(param1Boolean);
          }
        });
    // Fields without listeners, such as this one, are only assigned to the fragment and are not
    // tracked in this binding.
    target.mEditTextOtherIncomeSource = Utils.findRequiredViewAsType(source, R.id.edit_text_other_income_source, "field 'mEditTextOtherIncomeSource'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_text_work_nature, "field 'mEditTextWorkNature', method 'onNatureOfWorkClick', and method 'onNatureOfWorkFocused'");
    target.mEditTextWorkNature = Utils.castView(view, R.id.edit_text_work_nature, "field 'mEditTextWorkNature'", EditText.class);
    viewWorkNature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            Dialog dialog = target.natureOfWorkDialog;
            if (dialog != null && !dialog.isShowing()) {
              target.natureOfWorkDialog.show();
            }
          }
        });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View param1View, boolean param1Boolean) {
            target.onNatureOfWorkFocused(param1Boolean);
          }
        });
    target.mEditTextOtherWorkNature = Utils.findRequiredViewAsType(source, R.id.edit_text_other_work_nature, "field 'mEditTextOtherWorkNature'", EditText.class);
    target.mEditTextEmploymentDetail = Utils.findRequiredViewAsType(source, R.id.edit_text_employment_detail, "field 'mEditTextEmploymentDetail'", EditText.class);
    // The TextInputLayout wrappers get no listeners, so unbind only has to null them on the
    // fragment.
    target.mTextInputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.text_input_layout_first_name, "field 'mTextInputLayoutFirstName'", TextInputLayout.class);
    target.mTextInputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.text_input_layout_last_name, "field 'mTextInputLayoutLastName'", TextInputLayout.class);
    target.mTextInputLayoutNationality = Utils.findRequiredViewAsType(source, R.id.text_input_layout_nationality, "field 'mTextInputLayoutNationality'", TextInputLayout.class);
    target.mTextInputLayoutBirthDate = Utils.findRequiredViewAsType(source, R.id.text_input_layout_birth_date, "field 'mTextInputLayoutBirthDate'", TextInputLayout.class);
    target.mTextInputLayoutBirthPlace = Utils.findRequiredViewAsType(source, R.id.text_input_layout_birth_place, "field 'mTextInputLayoutBirthPlace'", TextInputLayout.class);
    target.mTextInputLayoutIncomeSourceOther = Utils.findRequiredViewAsType(source, R.id.text_input_layout_income_source_other, "field 'mTextInputLayoutIncomeSourceOther'", TextInputLayout.class);
    target.mTextInputLayoutIncomeSource = Utils.findRequiredViewAsType(source, R.id.text_input_layout_income_source, "field 'mTextInputLayoutIncomeSource'", TextInputLayout.class);
    target.mTextInputLayoutWorkNature = Utils.findRequiredViewAsType(source, R.id.text_input_layout_work_nature, "field 'mTextInputLayoutWorkNature'", TextInputLayout.class);
    target.mTextInputLayoutWorkNatureOther = Utils.findRequiredViewAsType(source, R.id.text_input_layout_work_nature_other, "field 'mTextInputLayoutWorkNatureOther'", TextInputLayout.class);
    target.mTextInputLayoutEmploymentDetail = Utils.findRequiredViewAsType(source, R.id.text_input_layout_employment_detail, "field 'mTextInputLayoutEmploymentDetail'", TextInputLayout.class);
    // The next button has no fragment field; it is reachable only through viewNext.
    view = Utils.findRequiredView(source, R.id.button_ekyc_personal_next, "method 'onNextClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View param1View) {
            // The flag is set before calling the presenter, so anything the presenter calls back
            // on the fragment during onNextClicked already sees validating as true.
            target.validating = true;
            target.presenter.onNextClicked();
          }
        });
  }
  
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared first. A second call therefore finds
    // null and throws IllegalStateException instead of clearing everything again.
    EkycPersonalFragment ekycPersonalFragment = this.target;
    if (ekycPersonalFragment != null) {
      this.target = null;
      ekycPersonalFragment.mEditTextFirstName = null;
      ekycPersonalFragment.mEditTextMiddleName = null;
      ekycPersonalFragment.mEditTextLastName = null;
      ekycPersonalFragment.mEditTextNationality = null;
      ekycPersonalFragment.mEditTextDateOfBirth = null;
      ekycPersonalFragment.mEditTextPlaceOfBirthCity = null;
      ekycPersonalFragment.mEditTextPlaceOfBirthCountry = null;
      ekycPersonalFragment.mEditTextIncomeSource = null;
      ekycPersonalFragment.mEditTextOtherIncomeSource = null;
      ekycPersonalFragment.mEditTextWorkNature = null;
      ekycPersonalFragment.mEditTextOtherWorkNature = null;
      ekycPersonalFragment.mEditTextEmploymentDetail = null;
      ekycPersonalFragment.mTextInputLayoutFirstName = null;
      ekycPersonalFragment.mTextInputLayoutLastName = null;
      ekycPersonalFragment.mTextInputLayoutNationality = null;
      ekycPersonalFragment.mTextInputLayoutBirthDate = null;
      ekycPersonalFragment.mTextInputLayoutBirthPlace = null;
      ekycPersonalFragment.mTextInputLayoutIncomeSourceOther = null;
      ekycPersonalFragment.mTextInputLayoutIncomeSource = null;
      ekycPersonalFragment.mTextInputLayoutWorkNature = null;
      ekycPersonalFragment.mTextInputLayoutWorkNatureOther = null;
      ekycPersonalFragment.mTextInputLayoutEmploymentDetail = null;
      // Listeners are removed before the view references are dropped, because each anonymous
      // listener captures the fragment. Views that outlived the fragment with listeners still
      // attached would keep the fragment reachable.
      this.viewNationality.setOnClickListener(null);
      this.viewNationality.setOnFocusChangeListener(null);
      this.viewNationality = null;
      this.viewDateOfBirth.setOnClickListener(null);
      this.viewDateOfBirth.setOnFocusChangeListener(null);
      this.viewDateOfBirth = null;
      this.viewPlaceOfBirthCountry.setOnClickListener(null);
      this.viewPlaceOfBirthCountry.setOnFocusChangeListener(null);
      this.viewPlaceOfBirthCountry = null;
      this.viewIncomeSource.setOnClickListener(null);
      this.viewIncomeSource.setOnFocusChangeListener(null);
      this.viewIncomeSource = null;
      this.viewWorkNature.setOnClickListener(null);
      this.viewWorkNature.setOnFocusChangeListener(null);
      this.viewWorkNature = null;
      // The next button only ever received a click listener, so there is no focus listener to
      // clear here.
      this.viewNext.setOnClickListener(null);
      this.viewNext = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
