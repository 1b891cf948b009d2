/*
 * Shows and collects the personal-details step of a KYC flow: names, date of birth, nationality,
 * income source, nature of work, employment detail, phone number and place of birth. onCreate
 * builds a presenter from the KYC activity component and attaches this view to it. onViewCreated
 * sets up the date picker and input filters, registers with the host activity, then asks the
 * presenter to fill the view and load the choice lists. The presenter calls the show*Options
 * methods to build the list dialogs that the focus handlers later open, and reads values back
 * through the getters; error messages and the move to the next step go through the host.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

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
import app.core.feature.negosyo.di.KycActivityModule;
import app.core.feature.negosyo.presenter.NegosyoKycPersonalPresenter;
import app.core.feature.negosyo.presenter.impl.NegosyoKycPersonalPresenterImpl;
import app.core.feature.negosyo.view.contract.KycUpgradeAwareFragment;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.StringUtils;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.util.DateUtils;
import core.app.di.component.AppComponent;
import core.app.data.model.Nationality;
import core.app.data.model.WorkNature;
import core.app.data.model.IncomeSourceOption;
import core.app.data.model.Country;
import core.app.data.model.CountryOption;
import core.app.data.model.WorkNatureOption;
import core.app.data.model.NationalityOption;
import core.app.data.model.IncomeSource;
import app.core.domain.repository.WorkRepository;
import app.core.data.source.ActivityModule2;
import app.core.domain.repository.ConfirmationDependencies;
import app.core.domain.repository.IncomeRepository;
import e.a.k.b.AuthModule;
import app.support.view.text.EditTextUtils;
import e.f.c.a.ImageLoader;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

public class NegosyoKycPersonalFragment extends BaseFragment
    implements KycUpgradeAwareFragment, DatePickerDialog.OnDateSetListener {

  public PersonalFragmentHost host;
  /**
   * Each dialog here is created when its data arrives and then reused; the focus handlers only
   * show it.
   */
  public DatePickerDialog datePickerDialog;
  public AlertDialog  nationalityDialog;
  public NegosyoKycPersonalPresenter presenter;
  public AlertDialog incomeSourceDialog;
  public AlertDialog natureOfWorkDialog;
  public AlertDialog placeOfBirthCountryDialog;
  /**
   * Date of birth in the stored form built by onDateSet or passed to setDateOfBirth, kept apart
   * from the display text in mEditTextDateOfBirth; getDateOfBirth returns this value, not the
   * field's text.
   */
  public String dateOfBirth;

  @BindView(R.id.editTextFirstName)
  public EditText mEditTextFirstName;

  @BindView(R.id.editTextMiddleName)
  public EditText mEditTextMiddleName;

  @BindView(R.id.editTextLastName)
  public EditText mEditTextLastName;

  @BindView(R.id.editTextDateOfBirth)
  public EditText mEditTextDateOfBirth;

  @BindView(R.id.editTextNationality)
  public EditText mEditTextNationality;

  @BindView(R.id.editTextIncomeSource)
  public EditText mEditTextIncomeSource;

  @BindView(R.id.editTextWorkNature)
  public EditText mEditTextWorkNature;

  @BindView(R.id.editTextPhoneNumber)
  public EditText mEditTextPhoneNumber;

  @BindView(R.id.editTextPlaceOfBirthCity)
  public EditText mEditTextPlaceOfBirthCity;

  @BindView(R.id.editTextPlaceOfBirthCountry)
  public EditText mEditTextPlaceOfBirthCountry;

  @BindView(R.id.editTextOtherIncomeSource)
  public EditText mEditTextOtherIncomeSource;

  @BindView(R.id.editTextOtherWorkNature)
  public EditText mEditTextOtherWorkNature;

  @BindView(R.id.viewOtherWorkNature)
  public View mViewOtherWorkNature;

  @BindView(R.id.viewOtherIncomeSource)
  public View mViewOtherIncomeSource;

  @BindView(R.id.viewEmploymentDetail)
  public View mViewEmploymentDetail;

  @BindView(R.id.editTextEmploymentDetail)
  public EditText mEditTextEmploymentDetail;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenTrackingEnabled = true;
    // The cast fails with ClassCastException if the activity does not implement
    // PersonalFragmentHost.
    host = (PersonalFragmentHost) getActivity();

    // Presenter is wired by hand from the activity component's dependencies
    AppComponent.KycActivityComponent component =
        (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
    // The analytics tracker and every dependency of the presenter come from the app component,
    // reached through the KYC activity component.
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    KycActivityModule kycActivityModule = component.kycActivityModule;
    ActivityModule2 activityModule2 = AppComponent.getActivityModule2(component.appComponent);
    AuthModule authModule = AppComponent.provideAuthModule(component.appComponent);
    ConfirmationDependencies confirmationDependencies =
        AppComponent.provideConfirmationDependencies(component.appComponent);
    IncomeRepository incomeRepository = AppComponent.getIncomeRepository(component.appComponent);
    WorkRepository workRepository = AppComponent.getWorkRepository(component.appComponent);
    // A missing KYC module stops creation with a NullPointerException before the presenter is
    // built.
    if (kycActivityModule == null) {
      throw null;
    }
    NegosyoKycPersonalPresenterImpl presenterImpl = new NegosyoKycPersonalPresenterImpl(
        activityModule2, authModule, confirmationDependencies, incomeRepository, workRepository);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;

    // Attached in onCreate and detached in onDestroy, so the presenter's link spans the whole
    // fragment lifetime, not just the lifetime of its view.
    presenterImpl.attachView(this);

    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.PERSONAL);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_negosyo_kyc_personal, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // One reference time feeds the initial date and both limits, so they are computed from the
    // same instant.
    DateTime now = DateTime.now();

    // DatePickerDialog months are zero-based while Joda's getMonthOfYear is one-based, hence the
    // minus one; the initial year is six years back.
    datePickerDialog = new DatePickerDialog(getActivity(),
        android.R.style.Theme_Holo_Light_Dialog,
        this,
        now.minusYears(6).getYear(),
        now.getMonthOfYear() - 1,
        now.getDayOfMonth());
    datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    // Selectable birth dates run from 100 years ago to 7 years ago; on any day, the latest date
    // that can be picked is that same day seven years earlier.
    datePickerDialog.getDatePicker().setMaxDate(now.minusYears(7).getMillis());
    datePickerDialog.getDatePicker().setMinDate(now.minusYears(100).getMillis());

    EditTextUtils.setup(mEditTextPlaceOfBirthCity);

    // The same ImageLoader.getInputFilters set goes on every free-text name and detail field;
    // phone number and the picker-backed fields get none.
    mEditTextFirstName.setFilters(ImageLoader.getInputFilters());
    mEditTextMiddleName.setFilters(ImageLoader.getInputFilters());
    mEditTextLastName.setFilters(ImageLoader.getInputFilters());
    mEditTextPlaceOfBirthCity.setFilters(ImageLoader.getInputFilters());
    mEditTextOtherIncomeSource.setFilters(ImageLoader.getInputFilters());
    mEditTextOtherWorkNature.setFilters(ImageLoader.getInputFilters());
    mEditTextEmploymentDetail.setFilters(ImageLoader.getInputFilters());

    // Registered only after the views and date picker exist. The presenter is then told the view
    // is ready and asked for the choice lists, which come back through the show*Options methods.
    host.attachFragment(this);

    presenter.onViewReady();
    presenter.loadOptions();
  }

  @Override
  public void onResume() {
    super.onResume();

    // Tells the host each time this step resumes.
    host.onFragmentResumed(this);
  }

  @Override
  public void onDestroy() {
    // Detached before super.onDestroy, pairing the attach in onCreate.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public String getFirstName() {
    return EditTextUtils.getText(mEditTextFirstName);
  }

  @Override
  public String getMiddleName() {
    return EditTextUtils.getText(mEditTextMiddleName);
  }

  @Override
  public String getLastName() {
    return EditTextUtils.getText(mEditTextLastName);
  }

  @Override
  public void setFirstName(String firstName) {
    mEditTextFirstName.setText(firstName);
  }

  @Override
  public void setMiddleName(String middleName) {
    mEditTextMiddleName.setText(middleName);
  }

  @Override
  public void setLastName(String lastName) {
    mEditTextLastName.setText(lastName);
  }

  @Override
  public String getNationality() {
    return EditTextUtils.getText(mEditTextNationality);
  }

  @Override
  public String getDateOfBirth() {
    // Returns the stored value, null until a date has been set, rather than the formatted text
    // shown in the field.
    return dateOfBirth;
  }

  @Override
  public void setDateOfBirth(String dateOfBirth) {
    // Empty or missing input leaves the previous date, the field and the picker untouched.
    if (StringUtils.isEmpty(dateOfBirth)) {
      return;
    }

    this.dateOfBirth = dateOfBirth;

    // The display text and the picker are both derived from the same string, so DateUtils.parse
    // must accept the format this field stores.
    mEditTextDateOfBirth.setText(DateUtils.formatDisplay(dateOfBirth));

    LocalDateTime localDateTime = DateUtils.parse(dateOfBirth);
    // Picker months are zero-based, so a parsed month of 3 is passed as 2.
    datePickerDialog.updateDate(localDateTime.getYear(),
        localDateTime.getMonthOfYear() - 1,
        localDateTime.getDayOfMonth());
  }

  @Override
  public void setWorkNature(String workNature) {
    mEditTextWorkNature.setText(workNature);
  }

  @Override
  public void setOtherWorkNature(String workNature) {
    mEditTextOtherWorkNature.setText(workNature);
  }

  @Override
  public void showOtherWorkNature() {
    // The label view and its edit text are always shown and hidden together; the presenter decides
    // when by calling these methods.
    mViewOtherWorkNature.setVisibility(View.VISIBLE);
    mEditTextOtherWorkNature.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideOtherWorkNature() {
    mViewOtherWorkNature.setVisibility(View.GONE);
    mEditTextOtherWorkNature.setVisibility(View.GONE);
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
  public void setIncomeSource(String incomeSource) {
    mEditTextIncomeSource.setText(incomeSource);
  }

  @Override
  public void setOtherIncomeSource(String otherIncomeSource) {
    mEditTextOtherIncomeSource.setText(otherIncomeSource);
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
  public void showOtherIncomeSource() {
    mViewOtherIncomeSource.setVisibility(View.VISIBLE);
    mEditTextOtherIncomeSource.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideOtherIncomeSource() {
    mViewOtherIncomeSource.setVisibility(View.GONE);
    mEditTextOtherIncomeSource.setVisibility(View.GONE);
  }

  @Override
  public void setEmploymentDetail(String employmentDetail) {
    mEditTextEmploymentDetail.setText(employmentDetail);
  }

  @Override
  public String getEmploymentDetail() {
    return EditTextUtils.getText(mEditTextEmploymentDetail);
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

  @Override
  public void setPhoneNumber(String phoneNumber) {
    mEditTextPhoneNumber.setText(phoneNumber);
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
  public void showFirstNameError() {
    // Each error method shows the same incomplete-details title with a field-specific message
    // through the host's dialog.
    host.showDialog(
        getString(R.string.common_incomplete_details),
        getString(R.string.negosyo_settings_kyc_edit_error_first_name));
  }

  @Override
  public void showPhoneNumberError() {
    host.showDialog(getString(R.string.common_incomplete_details),
        getString(R.string.negosyo_settings_kyc_edit_error_phone_number));
  }

  @Override
  public void showPlaceOfBirthCityError() {
    host.showDialog(getString(R.string.common_incomplete_details),
        getString(R.string.negosyo_settings_kyc_edit_error_place_of_birth_city));
  }

  @Override
  public void showPlaceOfBirthCountryError() {
    host.showDialog(getString(R.string.common_incomplete_details),
        getString(R.string.negosyo_settings_kyc_edit_error_place_of_birth_country));
  }

  @Override
  public void showWorkNatureError() {
    host.showDialog(getString(R.string.common_incomplete_details),
        getString(R.string.negosyo_settings_kyc_edit_error_work_nature));
  }

  @Override
  public void showIncomeSourceError() {
    host.showDialog(getString(R.string.common_incomplete_details),
        getString(R.string.kyc_edit_error_income_source));
  }

  @Override
  public void showEmploymentDetailError() {
    host.showDialog(getString(R.string.common_incomplete_details),
        getString(R.string.kyc_edit_error_employment_detail));
  }

  @Override
  public void showNationalityError() {
    host.showDialog(getString(R.string.common_incomplete_details),
        getString(R.string.negosyo_settings_kyc_edit_error_nationality));
  }

  @Override
  public void showCountryValidationError() {
    host.showDialog(
        getString(R.string.common_incomplete_details),
        getString(R.string.kyc_edit_error_country_validation));
  }

  @Override
  public void showUpgradeOfferAndProceed() {
    // The offer is shown with the presenter's current UpgradePlus, and the host advances straight
    // after, without waiting on the offer.
    host.showUpgradeOffer(presenter.getUpgradePlus());
    host.proceedToNextStep();
  }

  @Override
  public void setUpgradePlus(UpgradePlus upgradePlus) {
    // Forwarded to the presenter, which holds the value and hands it back in
    // showUpgradeOfferAndProceed.
    presenter.setUpgradePlus(upgradePlus);
  }

  @Override
  public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
    return AnalyticsEvent.AnalyticsScreen.PERSONAL;
  }

  @Override
  public void showWorkNatureOptions(List<WorkNatureOption> options, int selectedIndex) {
    // Labels come from the name of each option cast to WorkNature, so an option of another type
    // throws ClassCastException.
    SingleItemSpinnerAdapter<WorkNatureOption> adapter = new SingleItemSpinnerAdapter<>(
        getActivity(),
        options,
        workNatureOption -> ((WorkNature) workNatureOption).name
    );

    // Picking an item writes its label into the field, notifies the presenter, then closes the
    // dialog.
    DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
      mEditTextWorkNature.setText(adapter.labelProvider.getLabel(adapter.items.get(which)));
      presenter.onWorkNatureSelected();
      dialog.dismiss();
    };

    // A negative selectedIndex means no preselection: the field is left as it is and a plain list
    // is used. A valid index fills the field and checks that row; index 2, for example, writes the
    // name of options.get(2) and checks row 2.
    if (selectedIndex >= 0) {
      mEditTextWorkNature.setText(((WorkNature) options.get(selectedIndex)).name);
      natureOfWorkDialog = new AlertDialog.Builder(getActivity())
          .setSingleChoiceItems(adapter, selectedIndex, onClickListener)
          .create();
    } else {
      natureOfWorkDialog = new AlertDialog.Builder(getActivity())
          .setAdapter(adapter, onClickListener)
          .create();
    }

    natureOfWorkDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
  }

  /** Retry asks for the choice lists again. */
  @Override
  public void showLoadError(String message) {
    // The dialog is shown on the parent fragment manager under the tag error_dialog.
    ErrorDialogFragment.newInstance(getString(R.string.error_title), message,
        getString(R.string.label_retry), v -> presenter.loadOptions())
        .show(getParentFragmentManager(), "error_dialog");
  }

  @Override
  public void showNationalityOptions(List<NationalityOption> options, int selectedIndex) {
    // Unlike work nature and income source, this reads options.get(selectedIndex) unconditionally,
    // so selectedIndex must be a valid position.
    mEditTextNationality.setText(((Nationality) options.get(selectedIndex)).name);

    SingleItemSpinnerAdapter<NationalityOption> adapter = new SingleItemSpinnerAdapter<>(
        getActivity(),
        options,
        nationalityOption -> ((Nationality) nationalityOption).name
    );

    nationalityDialog = new AlertDialog.Builder(getActivity())
        .setSingleChoiceItems(adapter, selectedIndex,
            (dialog, which) -> onNationalitySelected(adapter, dialog, which))
        .create();

    nationalityDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
  }

  /**
   * Writes the chosen name and closes the dialog; unlike the work-nature and income-source lists,
   * it does not notify the presenter.
   */
  public void onNationalitySelected(SingleItemSpinnerAdapter<NationalityOption> adapter,
      DialogInterface dialog, int which) {
    mEditTextNationality.setText(((Nationality) adapter.items.get(which)).name);
    dialog.dismiss();
  }

  @Override
  public void showIncomeSourceOptions(List<IncomeSourceOption> options, int selectedIndex) {
    // Labels use the static getIncomeSourceName method reference, which gives the same name-based
    // labels as the other lists.
    SingleItemSpinnerAdapter<IncomeSourceOption> adapter = new SingleItemSpinnerAdapter<>(
        getActivity(),
        options,
        NegosyoKycPersonalFragment::getIncomeSourceName
    );

    DialogInterface.OnClickListener onClickListener = (dialog, which) -> {
      mEditTextIncomeSource.setText(adapter.labelProvider.getLabel(adapter.items.get(which)));
      presenter.onIncomeSourceSelected();
      dialog.dismiss();
    };

    // Same preselection rule as work nature: a negative index gives a plain list and leaves the
    // field untouched.
    if (selectedIndex >= 0) {
      mEditTextIncomeSource.setText(((IncomeSource) options.get(selectedIndex)).name);
      incomeSourceDialog = new AlertDialog.Builder(getActivity())
          .setSingleChoiceItems(adapter, selectedIndex, onClickListener)
          .create();
    } else {
      incomeSourceDialog = new AlertDialog.Builder(getActivity())
          .setAdapter(adapter, onClickListener)
          .create();
    }

    incomeSourceDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
  }

  /**
   * Casts to IncomeSource, so an option of another type throws ClassCastException.
   */
  public static String getIncomeSourceName(IncomeSourceOption incomeSourceOption) {
    return ((IncomeSource) incomeSourceOption).name;
  }

  @Override
  public void showPlaceOfBirthCountryOptions(List<CountryOption> options, int selectedIndex) {
    // As with nationality, selectedIndex must be a valid position because the field is prefilled
    // from it.
    mEditTextPlaceOfBirthCountry.setText(((Country) options.get(selectedIndex)).name);

    SingleItemSpinnerAdapter<CountryOption> adapter = new SingleItemSpinnerAdapter<>(
        getActivity(),
        options,
        countryOption -> ((Country) countryOption).name
    );

    placeOfBirthCountryDialog = new AlertDialog.Builder(getActivity())
        .setSingleChoiceItems(adapter, selectedIndex,
            (dialog, which) -> onPlaceOfBirthCountrySelected(adapter, dialog, which))
        .create();

    placeOfBirthCountryDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
  }

  /**
   * Focus, not a click, opens each picker; losing focus does nothing, and a dialog that is already
   * showing is not shown again.
   */
  @OnFocusChange(R.id.editTextDateOfBirth)
  public void onDateOfBirthFocused(boolean focused) {
    if (!focused) {
      return;
    }

    if (!datePickerDialog.isShowing()) {
      datePickerDialog.show();
    }
  }

  @OnFocusChange(R.id.editTextNationality)
  public void onNationalityFocused(boolean focused) {
    if (!focused) {
      return;
    }

    // Needs nationalityDialog to have been built by showNationalityOptions first.
    if (!nationalityDialog.isShowing()) {
      nationalityDialog.show();
    }
  }

  @OnFocusChange(R.id.editTextIncomeSource)
  public void onSourceOfIncomeFocused(boolean focused) {
    if (!focused) {
      return;
    }

    if (!incomeSourceDialog.isShowing()) {
      incomeSourceDialog.show();
    }
  }

  @OnFocusChange(R.id.editTextWorkNature)
  public void onNatureOfWorkFocused(boolean focused) {
    if (!focused) {
      return;
    }

    if (!natureOfWorkDialog.isShowing()) {
      natureOfWorkDialog.show();
    }
  }

  @OnFocusChange(R.id.editTextPlaceOfBirthCountry)
  public void onPlaceOfBirthCountryFocused(boolean focused) {
    if (!focused) {
      return;
    }

    if (!placeOfBirthCountryDialog.isShowing()) {
      placeOfBirthCountryDialog.show();
    }
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    // The picker reports a zero-based month, so March arrives as 2 and is stored as 3.
    int month = monthOfYear + 1;

    StringBuilder builder = new StringBuilder();

    // Builds the stored year-month-day string with hyphens. Months and days under 10 go through
    // EditTextUtils.pad with "0", and larger ones are appended as numbers; for 1990, month 11, day
    // 5, the result is 1990-11- followed by the padded 5.
    builder.append(year)
        .append('-')
        .append(month < 10 ? EditTextUtils.pad("0", month) : month)
        .append('-')
        .append(dayOfMonth < 10 ? EditTextUtils.pad("0", dayOfMonth) : dayOfMonth);

    dateOfBirth = builder.toString();

    // The display text is built by DateUtils.format from the raw zero-based monthOfYear, while the
    // stored string uses the adjusted month.
    mEditTextDateOfBirth.setText(DateUtils.format(year, monthOfYear, dayOfMonth));
  }

  public void onPlaceOfBirthCountrySelected(
      SingleItemSpinnerAdapter<CountryOption> adapter,
      DialogInterface dialog,
      int which
  ) {
    // Writes the country name and closes the dialog; the value is read back later through
    // getPlaceOfBirthCountry.
    mEditTextPlaceOfBirthCountry.setText(((Country) adapter.items.get(which)).name);
    dialog.dismiss();
  }

  /**
   * Implemented by the hosting activity, which onCreate casts getActivity() to. The fragment uses
   * it for registration, error dialogs, the upgrade offer and moving to the next step.
   */
  public interface PersonalFragmentHost extends BaseView {

    void attachFragment(Fragment fragment);

    void showDialog(String title, String message);

    void proceedToNextStep();

    void showUpgradeOffer(UpgradePlus upgradePlus);
  }

}
