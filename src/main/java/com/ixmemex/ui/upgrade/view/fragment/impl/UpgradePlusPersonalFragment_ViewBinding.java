/*
 * Connects UpgradePlusPersonalFragment to its inflated layout. The constructor looks each required
 * view up by id, stores it in the fragment's public fields, then attaches listeners. Each of the
 * five picker fields gets a click listener that opens the matching fragment dialog and a focus
 * listener that forwards to the fragment's focus handler, and the Next view gets a click listener
 * that calls the presenter. References to the views that have listeners are kept so unbind can
 * remove those listeners and clear every fragment field.
 */
package com.ixmemex.ui.upgrade.view.fragment.impl;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class UpgradePlusPersonalFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    public UpgradePlusPersonalFragment target;

    /**
     * Kept only so unbind can remove the listeners set on these views.
     */
    public View viewNationality;
    public View viewDateOfBirth;
    public View viewPlaceOfBirthCountry;
    public View viewIncomeSource;
    public View viewWorkNature;
    public View viewNext;

    @UiThread
    public UpgradePlusPersonalFragment_ViewBinding(final UpgradePlusPersonalFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type, so layout mismatches fail at bind time.
        target.mEditTextFirstName = Utils.findRequiredViewAsType(source, R.id.edit_text_first_name, "field 'mEditTextFirstName'", EditText.class);
        target.mEditTextMiddleName = Utils.findRequiredViewAsType(source, R.id.edit_text_middle_name, "field 'mEditTextMiddleName'", EditText.class);
        target.mEditTextLastName = Utils.findRequiredViewAsType(source, R.id.edit_text_last_name, "field 'mEditTextLastName'", EditText.class);
        // The view is found once and then cast, because the same instance is both stored as a
        // field and given listeners.
        view = Utils.findRequiredView(source, R.id.edit_text_nationality, "field 'mEditTextNationality', method 'onNationalityClick', and method 'onNationalityFocused'");
        target.mEditTextNationality = Utils.castView(view, R.id.edit_text_nationality, "field 'mEditTextNationality'", EditText.class);
        this.viewNationality = view;
        // DebouncingOnClickListener drops clicks that follow too closely. The dialog is read at
        // click time, so it only has to exist by the first tap, not when binding runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (!target.nationalityDialog.isShowing()) {
                    target.nationalityDialog.show();
                }
            }
        });
        // Focus goes to the fragment's @OnFocusChange method, which shows the same dialog, so a
        // tap that both focuses and clicks relies on the isShowing checks to open it once.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onNationalityFocused(p1);
            }
        });
        // Date of birth follows the nationality pattern, with the DatePickerDialog as its dialog.
        view = Utils.findRequiredView(source, R.id.edit_text_date_of_birth, "field 'mEditTextDateOfBirth', method 'onDateOfBirthClick', and method 'onDateOfBirthFocused'");
        target.mEditTextDateOfBirth = Utils.castView(view, R.id.edit_text_date_of_birth, "field 'mEditTextDateOfBirth'", EditText.class);
        this.viewDateOfBirth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (!target.dateOfBirthDialog.isShowing()) {
                    target.dateOfBirthDialog.show();
                }
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onDateOfBirthFocused(p1);
            }
        });
        target.mEditTextPlaceOfBirthCity = Utils.findRequiredViewAsType(source, R.id.edit_text_place_of_birth_city, "field 'mEditTextPlaceOfBirthCity'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_text_place_of_birth_country, "field 'mEditTextPlaceOfBirthCountry', method 'onPlaceOfBirthCountryClick', and method 'onPlaceOfBirthCountryFocused'");
        target.mEditTextPlaceOfBirthCountry = Utils.castView(view, R.id.edit_text_place_of_birth_country, "field 'mEditTextPlaceOfBirthCountry'", EditText.class);
        this.viewPlaceOfBirthCountry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (!target.placeOfBirthCountryDialog.isShowing()) {
                    target.placeOfBirthCountryDialog.show();
                }
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onPlaceOfBirthCountryFocused(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_text_source_of_income, "field 'mEditTextIncomeSource', method 'onSourceOfIncomeClick', and method 'onSourceOfIncomeFocused'");
        target.mEditTextIncomeSource = Utils.castView(view, R.id.edit_text_source_of_income, "field 'mEditTextIncomeSource'", EditText.class);
        this.viewIncomeSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (!target.incomeSourceDialog.isShowing()) {
                    target.incomeSourceDialog.show();
                }
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onSourceOfIncomeFocused(p1);
            }
        });
        // These containers get no listeners; the fragment only toggles their visibility.
        target.mViewOtherIncomeSource = Utils.findRequiredView(source, R.id.view_other_income_source, "field 'mViewOtherIncomeSource'");
        target.mEditTextOtherIncomeSource = Utils.findRequiredViewAsType(source, R.id.edit_text_other_income_source, "field 'mEditTextOtherIncomeSource'", EditText.class);
        view = Utils.findRequiredView(source, R.id.edit_text_nature_of_work, "field 'mEditTextWorkNature', method 'onNatureOfWorkClick', and method 'onNatureOfWorkFocused'");
        target.mEditTextWorkNature = Utils.castView(view, R.id.edit_text_nature_of_work, "field 'mEditTextWorkNature'", EditText.class);
        this.viewWorkNature = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (!target.workNatureDialog.isShowing()) {
                    target.workNatureDialog.show();
                }
            }
        });
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.onNatureOfWorkFocused(p1);
            }
        });
        target.mViewOtherWorkNature = Utils.findRequiredView(source, R.id.view_other_work_nature, "field 'mViewOtherWorkNature'");
        target.mEditTextOtherWorkNature = Utils.findRequiredViewAsType(source, R.id.edit_text_other_work_nature, "field 'mEditTextOtherWorkNature'", EditText.class);
        target.mViewEmploymentDetail = Utils.findRequiredView(source, R.id.view_employment_detail, "field 'mViewEmploymentDetail'");
        target.mEditTextEmploymentDetail = Utils.findRequiredViewAsType(source, R.id.edit_text_employment_detail, "field 'mEditTextEmploymentDetail'", EditText.class);
        // Next has no field in the fragment; its click goes straight to presenter.onNextClicked,
        // so the presenter must be set before the first tap.
        view = Utils.findRequiredView(source, R.id.view_next, "method 'onNextClick'");
        this.viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.presenter.onNextClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradePlusPersonalFragment target = this.target;
        // A second unbind throws here instead of failing later on view references that are already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets go of the view hierarchy, and fragment code that reads these
        // fields after unbind gets null.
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

        // Listeners are removed before the references are dropped, because each listener holds the
        // target fragment.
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
