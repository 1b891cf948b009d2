/*
 * Looks up each form view of the personal-details KYC fragment in the inflated layout, stores it
 * in the fragment's fields, and wires five picker fields and the next button to behaviour on the
 * fragment. Each picker field opens its own dialog on tap and reports focus changes back to the
 * fragment. The next button goes straight to the fragment's presenter. The constructor needs the
 * inflated layout, and unbind reverses all of it once, clearing the fields and listeners so the
 * views no longer reach the fragment.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class NegosyoKycPersonalFragment_ViewBinding implements Unbinder {

  /**
   * This is the bound fragment. unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  public NegosyoKycPersonalFragment target;

  /**
   * The nationality view is kept only so unbind can detach the click and focus listeners attached
   * here. The other view fields below do the same for their fields and the next button.
   */
  public View viewNationality;

  public View viewDateOfBirth;

  public View viewPlaceOfBirthCountry;

  public View viewIncomeSource;

  public View viewWorkNature;

  public View viewNext;

  @UiThread
  public NegosyoKycPersonalFragment_ViewBinding(
      final NegosyoKycPersonalFragment target, View source) {
    this.target = target;

    // These locals hold the raw View for each field that needs listeners. Each one is cast into a
    // typed fragment field and also kept in a view field.
    View findNationality;
    View findDateOfBirth;
    View findPlaceOfBirthCountry;
    View findSourceOfIncome;
    View findNatureOfWork;
    View findNextBtn;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field in its message,
    // if the id is missing from the layout or the view is not an EditText. A layout change
    // therefore fails here rather than later with a null field.
    target.mEditTextPhoneNumber =
        Utils.findRequiredViewAsType(
            source, R.id.edit_text_phone_number, "field 'mEditTextPhoneNumber'",
            EditText.class);
    target.mEditTextFirstName =
        Utils.findRequiredViewAsType(
            source, R.id.edit_text_first_name, "field 'mEditTextFirstName'",
            EditText.class);
    target.mEditTextMiddleName =
        Utils.findRequiredViewAsType(
            source, R.id.edit_text_middle_name, "field 'mEditTextMiddleName'",
            EditText.class);
    target.mEditTextLastName =
        Utils.findRequiredViewAsType(source, R.id.edit_text_last_name, "field 'mEditTextLastName'",
            EditText.class);
    // The nationality field is fetched as a plain View first. The same object is then cast to
    // EditText for the fragment and also receives the listeners below.
    findNationality =
        Utils.findRequiredView(source, R.id.edit_text_nationality, "field 'mEditTextNationality', "
            + "method 'onNationalityClick', and method 'onNationalityFocused'");
    target.mEditTextNationality =
        Utils.castView(
            findNationality, R.id.edit_text_nationality, "field 'mEditTextNationality'",
            EditText.class);
    viewNationality = findNationality;
    // Rapid repeat taps are dropped by the debouncing listener, and the isShowing check keeps a
    // tap from showing the nationality dialog again while it is already up. The dialog must be set
    // on the fragment before the first tap, since it is dereferenced here.
    findNationality.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            if (!target.nationalityDialog.isShowing()) {
              target.nationalityDialog.show();
            }
          }
        });
    // Both gaining and losing focus are passed through unchanged, and the fragment decides what to
    // do.
    findNationality.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View view, boolean hasFocus) {
            target.onNationalityFocused(hasFocus);
          }
        });
    // This follows the nationality pattern: typed field, kept view, dialog on tap and focus
    // forwarded. Here the dialog is the date picker.
    findDateOfBirth =
        Utils.findRequiredView(source, R.id.edit_text_date_of_birth, "field 'mEditTextDateOfBirth', "
            + "method 'onDateOfBirthClick', and method 'onDateOfBirthFocused'");
    target.mEditTextDateOfBirth =
        Utils.castView(
            findDateOfBirth, R.id.edit_text_date_of_birth, "field 'mEditTextDateOfBirth'",
            EditText.class);
    viewDateOfBirth = findDateOfBirth;
    findDateOfBirth.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            if (!target.datePickerDialog.isShowing()) {
              target.datePickerDialog.show();
            }
          }
        });
    findDateOfBirth.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View view, boolean hasFocus) {
            target.onDateOfBirthFocused(hasFocus);
          }
        });
    target.mEditTextPlaceOfBirthCity =
        Utils.findRequiredViewAsType(
            source, R.id.edit_text_place_of_birth_city, "field 'mEditTextPlaceOfBirthCity'",
            EditText.class);
    // Same pattern for country of birth, using its own country dialog.
    findPlaceOfBirthCountry =
        Utils.findRequiredView(source,
            R.id.edit_text_place_of_birth_country, "field 'mEditTextPlaceOfBirthCountry', "
                + "method 'onPlaceOfBirthCountryClick', and method "
                + "'onPlaceOfBirthCountryFocused'");
    target.mEditTextPlaceOfBirthCountry =
        Utils.castView(
            findPlaceOfBirthCountry, R.id.edit_text_place_of_birth_country, "field "
                + "'mEditTextPlaceOfBirthCountry'", EditText.class);
    viewPlaceOfBirthCountry = findPlaceOfBirthCountry;
    findPlaceOfBirthCountry.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            if (!target.placeOfBirthCountryDialog.isShowing()) {
              target.placeOfBirthCountryDialog.show();
            }
          }
        });
    findPlaceOfBirthCountry.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View view, boolean hasFocus) {
            target.onPlaceOfBirthCountryFocused(hasFocus);
          }
        });
    // Same pattern for source of income, with the income source dialog.
    findSourceOfIncome =
        Utils.findRequiredView(source, R.id.edit_text_income_source, "field 'mEditTextIncomeSource', "
            + "method 'onSourceOfIncomeClick', and method 'onSourceOfIncomeFocused'");
    target.mEditTextIncomeSource =
        Utils.castView(
            findSourceOfIncome,
            R.id.edit_text_income_source,
            "field 'mEditTextIncomeSource'",
            EditText.class);
    viewIncomeSource = findSourceOfIncome;
    findSourceOfIncome.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            if (!target.incomeSourceDialog.isShowing()) {
              target.incomeSourceDialog.show();
            }
          }
        });
    findSourceOfIncome.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View view, boolean hasFocus) {
            target.onSourceOfIncomeFocused(hasFocus);
          }
        });
    // The other-income container and its text field are bound without listeners. Only their
    // references are stored on the fragment.
    target.mViewOtherIncomeSource =
        Utils.findRequiredView(source, R.id.layout_other_source_of_income, "field "
            + "'mViewOtherIncomeSource'");
    target.mEditTextOtherIncomeSource =
        Utils.findRequiredViewAsType(
            source, R.id.edit_text_other_income_source, "field 'mEditTextOtherIncomeSource'",
            EditText.class);
    // Same pattern for nature of work, followed by the other-work and employment-detail views,
    // which have no listeners.
    findNatureOfWork =
        Utils.findRequiredView(source, R.id.edit_text_work_nature, "field 'mEditTextWorkNature', "
            + "method 'onNatureOfWorkClick', and method 'onNatureOfWorkFocused'");
    target.mEditTextWorkNature =
        Utils.castView(
            findNatureOfWork, R.id.edit_text_work_nature, "field 'mEditTextWorkNature'",
            EditText.class);
    viewWorkNature = findNatureOfWork;
    findNatureOfWork.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            if (!target.natureOfWorkDialog.isShowing()) {
              target.natureOfWorkDialog.show();
            }
          }
        });
    findNatureOfWork.setOnFocusChangeListener(
        new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View view, boolean hasFocus) {
            target.onNatureOfWorkFocused(hasFocus);
          }
        });
    target.mViewOtherWorkNature =
        Utils.findRequiredView(source, R.id.layout_other_work_nature, "field 'mViewOtherWorkNature'");
    target.mEditTextOtherWorkNature =
        Utils.findRequiredViewAsType(
            source, R.id.edit_text_other_work_nature, "field 'mEditTextOtherWorkNature'",
            EditText.class);
    target.mViewEmploymentDetail =
        Utils.findRequiredView(source, R.id.layout_employment_detail, "field "
            + "'mViewEmploymentDetail'");
    target.mEditTextEmploymentDetail =
        Utils.findRequiredViewAsType(
            source, R.id.edit_text_employment_detail, "field 'mEditTextEmploymentDetail'",
            EditText.class);
    // The next button has no fragment field and is bound only for its click, which calls the
    // presenter directly. The presenter must therefore be set before the button can be tapped.
    findNextBtn = Utils.findRequiredView(source, R.id.button_next, "method 'onNextClick'");
    viewNext = findNextBtn;
    findNextBtn.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View view) {
            target.presenter.onNextClick();
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is nulled before anything else. A second call then
    // fails fast with IllegalStateException instead of clearing again.
    NegosyoKycPersonalFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every view field on the fragment is nulled, so code that reads them after unbinding sees
    // null.
    target.mEditTextPhoneNumber = null;
    target.mEditTextFirstName = null;
    target.mEditTextMiddleName = null;
    target.mEditTextLastName = null;
    target.mEditTextNationality = null;
    target.mEditTextDateOfBirth = null;
    target.mEditTextPlaceOfBirthCity = null;
    target.mEditTextPlaceOfBirthCountry = null;
    target.mEditTextIncomeSource = null;
    target.mViewOtherIncomeSource = null;
    target.mEditTextOtherIncomeSource = null;
    target.mEditTextWorkNature = null;
    target.mViewOtherWorkNature = null;
    target.mEditTextOtherWorkNature = null;
    target.mViewEmploymentDetail = null;
    target.mEditTextEmploymentDetail = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // captured the fragment. This step depends on the kept view fields, so they are nulled only
    // afterwards.
    viewNationality.setOnClickListener(null);
    viewNationality.setOnFocusChangeListener(null);
    viewNationality = null;
    viewDateOfBirth.setOnClickListener(null);
    viewDateOfBirth.setOnFocusChangeListener(null);
    viewDateOfBirth = null;
    viewPlaceOfBirthCountry.setOnClickListener(null);
    viewPlaceOfBirthCountry.setOnFocusChangeListener(null);
    viewPlaceOfBirthCountry = null;
    viewIncomeSource.setOnClickListener(null);
    viewIncomeSource.setOnFocusChangeListener(null);
    viewIncomeSource = null;
    viewWorkNature.setOnClickListener(null);
    viewWorkNature.setOnFocusChangeListener(null);
    viewWorkNature = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
