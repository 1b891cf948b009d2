/*
 * Shows the personal-details step of the plus upgrade and exchanges field values with a presenter
 * through the UpgradePlusPersonalView methods. onCreate builds a PersonalPresenter from the
 * upgrade component's repositories and attaches this fragment to it. onViewCreated then builds the
 * date-of-birth picker, attaches to the host Navigator and asks the presenter to load data. The
 * presenter answers with option lists, from which single-choice dialogs are built and kept in
 * fields; they open later when a picker field is clicked or focused. Picking a work nature or
 * income source reports back to the presenter, which toggles the extra fields through the show and
 * hide methods, while validation errors and the final hand-off go through the Navigator.
 */
package com.ixmemex.ui.upgrade.view.fragment.impl;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnFocusChange;

import com.ixmemex.R;
import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.domain.model.UpgradePlus;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.StringUtils;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.DateUtils;
import core.app.common.util.Preconditions;
import core.app.data.model.Country;
import core.app.data.model.CountryOption;
import core.app.data.model.IncomeSource;
import core.app.data.model.IncomeSourceOption;
import core.app.data.model.Nationality;
import core.app.data.model.NationalityOption;
import core.app.data.model.WorkNature;
import core.app.data.model.WorkNatureOption;
import app.core.domain.repository.CountryRepository;
import app.core.domain.repository.IncomeRepository;
import app.core.domain.repository.NationalityRepository;
import core.app.domain.repository.ProfileRepository;
import app.core.domain.repository.WorkRepository;
import app.core.feature.upgrade.di.PresenterModule;
import app.core.feature.upgrade.presenter.UpgradePlusPresenter;
import app.core.feature.upgrade.presenter.impl.PersonalPresenter;
import app.core.feature.upgrade.view.contract.UpgradePlusPersonalView;
import core.app.di.component.AppComponent;
import app.support.view.text.EditTextUtils;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

/**
 * Also acts as the date picker's OnDateSetListener, so a date the user confirms arrives in
 * onDateSet.
 */
public class UpgradePlusPersonalFragment extends BaseFragment implements UpgradePlusPersonalView, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.edit_text_first_name)
    public EditText mEditTextFirstName;

    @BindView(R.id.edit_text_middle_name)
    public EditText mEditTextMiddleName;

    @BindView(R.id.edit_text_last_name)
    public EditText mEditTextLastName;

    @BindView(R.id.edit_text_nationality)
    public EditText mEditTextNationality;

    @BindView(R.id.edit_text_date_of_birth)
    public EditText mEditTextDateOfBirth;

    @BindView(R.id.edit_text_place_of_birth_city)
    public EditText mEditTextPlaceOfBirthCity;

    @BindView(R.id.edit_text_place_of_birth_country)
    public EditText mEditTextPlaceOfBirthCountry;

    @BindView(R.id.edit_text_source_of_income)
    public EditText mEditTextIncomeSource;

    @BindView(R.id.view_other_income_source)
    public View mViewOtherIncomeSource;

    @BindView(R.id.edit_text_other_income_source)
    public EditText mEditTextOtherIncomeSource;

    @BindView(R.id.edit_text_nature_of_work)
    public EditText mEditTextWorkNature;

    @BindView(R.id.view_other_work_nature)
    public View mViewOtherWorkNature;

    @BindView(R.id.edit_text_other_work_nature)
    public EditText mEditTextOtherWorkNature;

    @BindView(R.id.view_employment_detail)
    public View mViewEmploymentDetail;

    @BindView(R.id.edit_text_employment_detail)
    public EditText mEditTextEmploymentDetail;

    /**
     * The host activity, cast in onCreate; it shows validation errors, receives the finished model
     * and advances the flow.
     */
    public Navigator navigator;
    /**
     * Set in onCreate and released with detachView in onDestroy; every callback that needs domain
     * logic goes through it.
     */
    public UpgradePlusPresenter presenter;

    /**
     * The date dialog is built in onViewCreated and the list dialogs in the show...Options
     * callbacks; each must exist before the user can click or focus its field, because the
     * handlers call isShowing on it.
     */
    public AlertDialog nationalityDialog;
    public DatePickerDialog dateOfBirthDialog;
    public AlertDialog placeOfBirthCountryDialog;
    public AlertDialog incomeSourceDialog;
    public AlertDialog workNatureDialog;

    /**
     * Year-month-day string kept apart from the text field, which shows a display format; null
     * until setDateOfBirth or onDateSet runs.
     */
    public String dateOfBirth;

    @Override
    public String getFirstName() {
        return EditTextUtils.getText(mEditTextFirstName);
    }

    @Override
    public void setFirstName(String firstName) {
        mEditTextFirstName.setText(firstName);
    }

    @Override
    public String getMiddleName() {
        return EditTextUtils.getText(mEditTextMiddleName);
    }

    @Override
    public void setMiddleName(String middleName) {
        mEditTextMiddleName.setText(middleName);
    }

    @Override
    public String getLastName() {
        return EditTextUtils.getText(mEditTextLastName);
    }

    @Override
    public void setLastName(String lastName) {
        mEditTextLastName.setText(lastName);
    }

    @Override
    public String getNationality() {
        // Returns the displayed name text, not an index or option object.
        return EditTextUtils.getText(mEditTextNationality);
    }

    @Override
    public void setDateOfBirth(String dateOfBirth) {
        // An empty value returns early, leaving the stored string, the field and the picker as
        // they were.
        if (StringUtils.isEmpty(dateOfBirth)) {
            return;
        }

        this.dateOfBirth = dateOfBirth;

        mEditTextDateOfBirth.setText(DateUtils.formatDisplay(dateOfBirth));

        LocalDateTime localDateTime = DateUtils.parse(dateOfBirth);
        // DatePicker months run 0 to 11 while Joda's getMonthOfYear runs 1 to 12, hence the minus
        // one: a stored month of 3 selects picker month 2. The dialog must already exist, which
        // holds once onViewCreated has built it.
        dateOfBirthDialog.updateDate(localDateTime.getYear(), localDateTime.getMonthOfYear() - 1, localDateTime.getDayOfMonth());
    }

    @Override
    public String getDateOfBirth() {
        // Returns the stored string rather than the field text, so callers get the year-month-day
        // form, not the display form.
        return dateOfBirth;
    }

    @Override
    public void setPlaceOfBirthCity(String placeOfBirthCity) {
        mEditTextPlaceOfBirthCity.setText(placeOfBirthCity);
    }

    @Override
    public String getPlaceOfBirthCity() {
        return EditTextUtils.getText(mEditTextPlaceOfBirthCity);
    }

    @Override
    public String getPlaceOfBirthCountry() {
        return EditTextUtils.getText(mEditTextPlaceOfBirthCountry);
    }

    @Override
    public String getIncomeSource() {
        return EditTextUtils.getText(mEditTextIncomeSource);
    }

    @Override
    public String getOtherIncomeSource() {
        return EditTextUtils.getText(mEditTextOtherIncomeSource);
    }

    @Override
    public String getWorkNature() {
        return EditTextUtils.getText(mEditTextWorkNature);
    }

    @Override
    public String getOtherWorkNature() {
        return EditTextUtils.getText(mEditTextOtherWorkNature);
    }

    @Override
    public String getEmploymentDetail() {
        return EditTextUtils.getText(mEditTextEmploymentDetail);
    }

    @Override
    public void setIncomeSource(String incomeSource) {
        mEditTextIncomeSource.setText(incomeSource);
    }

    @Override
    public void setOtherIncomeSource(String otherIncomeSource) {
        mEditTextOtherIncomeSource.setText(otherIncomeSource);
    }

    @Override
    public void setWorkNature(String workNature) {
        mEditTextWorkNature.setText(workNature);
    }

    @Override
    public void setOtherWorkNature(String otherWorkNature) {
        mEditTextOtherWorkNature.setText(otherWorkNature);
    }

    @Override
    public void setEmploymentDetail(String employmentDetail) {
        mEditTextEmploymentDetail.setText(employmentDetail);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Flags this screen for tracking and tags it as the personal screen.
        this.screenTrackingEnabled = true;

        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.PERSONAL);

        // The host activity must implement Navigator, or this cast throws ClassCastException.
        this.navigator = (Navigator) getActivity();

        // Builds the presenter from the upgrade component's dependencies
        AppComponent.UpgradeComponentImpl component =
                (AppComponent.UpgradeComponentImpl) ComponentProvider.getInstance().getUpgradeComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        PresenterModule presenterModule = component.presenterModule;
        ProfileRepository profileRepository = AppComponent.getProfileRepository(component.appComponent);
        CountryRepository countryRepository = AppComponent.getCountryRepository(component.appComponent);
        NationalityRepository nationalityRepository = AppComponent.getNationalityRepository(component.appComponent);
        IncomeRepository incomeRepository = AppComponent.getIncomeRepository(component.appComponent);
        WorkRepository workRepository = AppComponent.getWorkRepository(component.appComponent);
        // A null presenter module aborts creation; throwing null raises a NullPointerException.
        if (presenterModule == null) {
            throw null;
        }
        PersonalPresenter personalPresenter = new PersonalPresenter(profileRepository, countryRepository,
                nationalityRepository, incomeRepository, workRepository);
        Preconditions.checkNotNull(personalPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = personalPresenter;
        // The presenter is attached before any view exists, so presenter calls that touch widgets
        // have to wait until onViewCreated; onDestroy undoes this with detachView.
        personalPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_upgrade_plus_personal, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the host on every resume, including when the user returns to this step.
        navigator.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The picker allows birth dates from a hundred years to seven years before today; the
        // minus one below turns Joda's 1-based month into the picker's 0-based month.
        DateTime now = DateTime.now();

        DateTime maxDate = now.minusYears(7);
        DateTime minDate = now.minusYears(100);
        DateTime initialDate = now.minusYears(6);

        // The picker opens on today's month and day in the year six years back.
        this.dateOfBirthDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, this,
                initialDate.getYear(), now.getMonthOfYear() - 1, now.getDayOfMonth());
        this.dateOfBirthDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dateOfBirthDialog.getDatePicker().setMaxDate(maxDate.getMillis());
        this.dateOfBirthDialog.getDatePicker().setMinDate(minDate.getMillis());

        EditTextUtils.setup(mEditTextPlaceOfBirthCity);

        // The date dialog exists and the navigator is attached before the presenter hears the view
        // is ready and starts loading, since its answers fill fields and build the other dialogs.
        navigator.attachView(this);

        presenter.onViewCreated();
        presenter.loadData();
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in onCreate, and runs before super.onDestroy.
        presenter.detachView();
        super.onDestroy();
    }

    /** Retry asks for the choice lists again. */
    @Override
    public void showLoadError(String message) {
        ErrorDialogFragment.newInstance(getString(R.string.error_title), message,
                getString(R.string.label_retry), v -> presenter.loadData())
                .show(getParentFragmentManager(), "error_dialog");
    }

    @Override
    public void showNationalityOptions(List<NationalityOption> nationalityOptions, int selectedIndex) {
        // Unlike the work-nature and income-source lists, this needs selectedIndex to be a valid
        // index; each element must be a Nationality, or the cast throws ClassCastException.
        mEditTextNationality.setText(((Nationality) nationalityOptions.get(selectedIndex)).name);

        SingleItemSpinnerAdapter<NationalityOption> spinnerAdapter = new SingleItemSpinnerAdapter<>(getActivity(), nationalityOptions, new SingleItemSpinnerAdapter.LabelProvider() {

            @Override
            public String getLabel(Object nationalityOption) {
                return ((Nationality) nationalityOption).name;
            }
        });

        // Builds the dialog without showing it; it opens when the nationality field is clicked or
        // focused. A pick only rewrites the field text and makes no presenter call, so the choice
        // is read later through getNationality.
        this.nationalityDialog = new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(spinnerAdapter, selectedIndex, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        mEditTextNationality.setText(((Nationality) spinnerAdapter.items.get(index)).name);

                        dialog.dismiss();
                    }
                }).create();
        // Single-choice mode keeps one row checked, which follows the latest pick.
        this.nationalityDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void showPlaceOfBirthCountryOptions(List<CountryOption> countryOptions, int selectedIndex) {
        // Mirrors showNationalityOptions for countries, with the same need for a valid
        // selectedIndex and Country elements.
        mEditTextPlaceOfBirthCountry.setText(((Country) countryOptions.get(selectedIndex)).name);

        SingleItemSpinnerAdapter<CountryOption> spinnerAdapter = new SingleItemSpinnerAdapter<>(getActivity(), countryOptions, new SingleItemSpinnerAdapter.LabelProvider() {

            @Override
            public String getLabel(Object countryOption) {
                return ((Country) countryOption).name;
            }
        });

        this.placeOfBirthCountryDialog = new AlertDialog.Builder(getActivity())
                .setSingleChoiceItems(spinnerAdapter, selectedIndex, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        mEditTextPlaceOfBirthCountry.setText(((Country) spinnerAdapter.items.get(index)).name);

                        dialog.dismiss();
                    }
                }).create();
        this.placeOfBirthCountryDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    /**
     * A negative selected index means no work nature is chosen yet.
     */
    @Override
    public void showWorkNatureOptions(List<WorkNatureOption> natureOfWorkOptions, int selectedNatureOfWorkIndex) {
        final SingleItemSpinnerAdapter<WorkNatureOption> spinnerAdapter = new SingleItemSpinnerAdapter<>(getActivity(), natureOfWorkOptions, new SingleItemSpinnerAdapter.LabelProvider() {

            @Override
            public String getLabel(Object workNatureOption) {
                return ((WorkNature) workNatureOption).name;
            }
        });

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int index) {
                // The text comes from the adapter's label provider, so it matches the label shown
                // in the list.
                mEditTextWorkNature.setText(spinnerAdapter.labelProvider.getLabel(spinnerAdapter.items.get(index)));
                // The presenter is told after the text is set, so a read of getWorkNature during
                // this call returns the new choice.
                presenter.onWorkNatureSelected();

                dialog.dismiss();
            }
        };

        // With index 2 the field shows the third name and that row starts checked; with -1 the
        // field is left as it is and a plain list with no preselected row is built.
        if (selectedNatureOfWorkIndex >= 0) {
            mEditTextWorkNature.setText(((WorkNature) natureOfWorkOptions.get(selectedNatureOfWorkIndex)).name);
            this.workNatureDialog = new AlertDialog.Builder(getActivity())
                    .setSingleChoiceItems(spinnerAdapter, selectedNatureOfWorkIndex, onClickListener).create();
        } else {
            this.workNatureDialog = new AlertDialog.Builder(getActivity())
                    .setAdapter(spinnerAdapter, onClickListener).create();
        }
        this.workNatureDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void showIncomeSourceOptions(List<IncomeSourceOption> sourceOfIncomeOptions, int selectedSourceOfIncomeIndex) {
        final SingleItemSpinnerAdapter<IncomeSourceOption> spinnerAdapter = new SingleItemSpinnerAdapter<>(getActivity(), sourceOfIncomeOptions, new SingleItemSpinnerAdapter.LabelProvider() {

            @Override
            public String getLabel(Object incomeSourceOption) {
                return ((IncomeSource) incomeSourceOption).name;
            }
        });

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int index) {
                // Same order as work nature: set the text, notify the presenter, then dismiss.
                mEditTextIncomeSource.setText(spinnerAdapter.labelProvider.getLabel(spinnerAdapter.items.get(index)));
                presenter.onIncomeSourceSelected();

                dialog.dismiss();
            }
        };

        // Same index rule as work nature: zero or more preselects and fills the field, a negative
        // value leaves both unset.
        if (selectedSourceOfIncomeIndex >= 0) {
            mEditTextIncomeSource.setText(((IncomeSource) sourceOfIncomeOptions.get(selectedSourceOfIncomeIndex)).name);
            this.incomeSourceDialog = new AlertDialog.Builder(getActivity())
                    .setSingleChoiceItems(spinnerAdapter, selectedSourceOfIncomeIndex, onClickListener).create();
        } else {
            this.incomeSourceDialog = new AlertDialog.Builder(getActivity())
                    .setAdapter(spinnerAdapter, onClickListener).create();
        }
        this.incomeSourceDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void showOtherIncomeSource() {
        // Both the container and the field are toggled together, here and in each show and hide
        // pair below, and each hide method reverses exactly the two views its show method changed.
        mViewOtherIncomeSource.setVisibility(View.VISIBLE);
        mEditTextOtherIncomeSource.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOtherIncomeSource() {
        mViewOtherIncomeSource.setVisibility(View.GONE);
        mEditTextOtherIncomeSource.setVisibility(View.GONE);
    }

    @Override
    public void showOtherWorkNature() {
        mViewOtherWorkNature.setVisibility(View.VISIBLE);
        mEditTextOtherWorkNature.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideOtherWorkNature() {
        mViewOtherWorkNature.setVisibility(View.GONE);
        mEditTextOtherWorkNature.setVisibility(View.GONE);
    }

    @Override
    public void showEmploymentDetail() {
        mViewEmploymentDetail.setVisibility(View.VISIBLE);
        mEditTextEmploymentDetail.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmploymentDetail() {
        mViewEmploymentDetail.setVisibility(View.GONE);
        mEditTextEmploymentDetail.setVisibility(View.GONE);
    }

    @OnFocusChange(R.id.edit_text_nationality)
    public void onNationalityFocused(boolean hasFocus) {
        // The isShowing guard stops a second show when focus and a click arrive together; the
        // binding's click listener uses the same guard.
        if (hasFocus && !this.nationalityDialog.isShowing()) {
            this.nationalityDialog.show();
        }
    }

    @OnFocusChange(R.id.edit_text_date_of_birth)
    public void onDateOfBirthFocused(boolean hasFocus) {
        // Same guard as nationality, for the date picker built in onViewCreated.
        if (hasFocus && !dateOfBirthDialog.isShowing()) {
            this.dateOfBirthDialog.show();
        }
    }

    @OnFocusChange(R.id.edit_text_place_of_birth_country)
    public void onPlaceOfBirthCountryFocused(boolean hasFocus) {
        if (hasFocus && !this.placeOfBirthCountryDialog.isShowing()) {
            this.placeOfBirthCountryDialog.show();
        }
    }

    @OnFocusChange(R.id.edit_text_source_of_income)
    public void onSourceOfIncomeFocused(boolean hasFocus) {
        if (hasFocus && !this.incomeSourceDialog.isShowing()) {
            this.incomeSourceDialog.show();
        }
    }

    @OnFocusChange(R.id.edit_text_nature_of_work)
    public void onNatureOfWorkFocused(boolean hasFocus) {
        if (hasFocus && !this.workNatureDialog.isShowing()) {
            this.workNatureDialog.show();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker reports months 0 to 11, and the increment makes them 1 to 12 for the stored
        // string. For a pick of year 1990, picker month 2 and day 15, the month becomes 3 and
        // takes the pad branch, while the day is 10 or more and takes Integer.toString.
        monthOfYear++;

        // Stored as year-month-day with zero-padded month and day
        this.dateOfBirth = year + "-"
                + (monthOfYear < 10 ? (EditTextUtils.pad("0", monthOfYear)) : (Integer.toString(monthOfYear)))
                + "-" + (dayOfMonth < 10 ? (EditTextUtils.pad("0", dayOfMonth)) : (Integer.toString(dayOfMonth)));

        // Subtracting one gives DateUtils.format the picker's original 0-based month; the field
        // shows a display form while dateOfBirth keeps the stored form.
        mEditTextDateOfBirth.setText(DateUtils.format(year, monthOfYear - 1, dayOfMonth));
    }

    @Override
    public void showFirstNameError() {
        // Every validation error below uses this same title and goes through the navigator; only
        // the message string differs.
        navigator.showErrorDialog3(getString(R.string.ekyc_error_title), getString(R.string.upgrade_plus_personal_error_first_name));
    }

    @Override
    public void showLastNameError() {
        navigator.showErrorDialog3(getString(R.string.ekyc_error_title), getString(R.string.upgrade_plus_personal_error_last_name));
    }

    @Override
    public void showPlaceOfBirthError() {
        navigator.showErrorDialog3(getString(R.string.ekyc_error_title), getString(R.string.upgrade_plus_personal_error_place_of_birth));
    }

    @Override
    public void showIncomeSourceError() {
        navigator.showErrorDialog3(getString(R.string.ekyc_error_title), getString(R.string.upgrade_plus_personal_error_income_source));
    }

    @Override
    public void showOtherIncomeSourceError() {
        navigator.showErrorDialog3(getString(R.string.ekyc_error_title), getString(R.string.upgrade_plus_personal_error_other_income_source));
    }

    @Override
    public void showWorkNatureError() {
        navigator.showErrorDialog3(getString(R.string.ekyc_error_title), getString(R.string.upgrade_plus_personal_error_work_nature));
    }

    @Override
    public void showEmploymentDetailError() {
        navigator.showErrorDialog3(getString(R.string.ekyc_error_title), getString(R.string.upgrade_plus_personal_error_employment_detail));
    }

    @Override
    public void showOtherWorkNatureError() {
        navigator.showErrorDialog3(getString(R.string.ekyc_error_title), getString(R.string.upgrade_plus_personal_error_other_work_nature));
    }

    @Override
    public void showDateOfBirthError() {
        navigator.showErrorDialog3(getString(R.string.ekyc_error_title), getString(R.string.upgrade_plus_personal_error_date_of_birth));
    }

    @Override
    public void setUpgradePlus(UpgradePlus upgradePlus) {
        // The presenter keeps the model, and this fragment only forwards it.
        presenter.setUpgradePlus(upgradePlus);
    }

    @Override
    public void navigateToNextStep() {
        // The model is handed to the navigator before the navigator moves on, so it is saved
        // first.
        this.navigator.savePlus(presenter.getUpgradePlus());
        this.navigator.navigateToNextStep();
    }

    /**
     * Contract the host activity must meet. onResume calls onFragmentResumed, which comes from
     * BaseView rather than from this interface.
     */
    public interface Navigator extends BaseView {
        void attachView(Fragment view);

        void showErrorDialog3(String title, String message);

        void savePlus(UpgradePlus upgradePlus);

        void navigateToNextStep();
    }
}
