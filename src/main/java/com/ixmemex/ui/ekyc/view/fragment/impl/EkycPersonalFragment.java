/*
 * Runs the eKYC personal-details form, which covers names, nationality, birth date and place,
 * income source, work nature and employment detail. An EkycPersonalPresenter drives it through the
 * EkycPersonalView calls, while this fragment only reads and writes widgets. onCreate builds and
 * attaches the presenter from app-component stores. onViewCreated sets up the date picker and
 * input filters, then asks for saved data and option lists, which return through show* methods
 * that each build one choice dialog. Focusing a picker field opens its dialog, and the current
 * Ekyc goes to the host activity on view teardown and on submission.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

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

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.domain.model.Ekyc;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;

import core.app.feature.ekyc.presenter.EkycPersonalPresenter;
import core.app.feature.ekyc.presenter.impl.EkycPersonalPresenterImpl;
import core.app.feature.ekyc.view.contract.EkycPersonalView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.StringUtils;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.DateUtils;
import core.app.common.util.Preconditions;
import core.app.common.watcher.CardFieldValidator;
import core.app.data.model.Nationality;
import core.app.data.model.WorkNature;
import core.app.data.model.IncomeSourceOption;
import core.app.data.model.CountryOption;
import core.app.data.model.WorkNatureOption;
import core.app.data.model.NationalityOption;
import core.app.data.model.IncomeSource;
import core.app.data.model.Country;
import app.core.domain.repository.ConfirmationDependencies;
import e.a.k.b.AuthModule;
import app.core.data.repository.EkycDocumentStore;
import core.app.data.store.PersonalDataStore;
import core.app.domain.repository.ProfileRepository;
import core.app.di.component.AppComponent;
import core.app.service.config.RemoteConfig;
import app.core.ComponentProvider;
import app.support.view.text.EditTextUtils;
import e.f.c.a.ImageLoader;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

/**
 * The fragment is its own OnDateSetListener, so the date picker built in onViewCreated reports
 * picked dates to onDateSet.
 */
public class EkycPersonalFragment extends BaseFragment implements EkycPersonalView, DatePickerDialog.OnDateSetListener {

  @BindView(R.id.edit_text_last_name)
  public EditText mEditTextLastName;
  @BindView(R.id.edit_text_first_name)
  public EditText mEditTextFirstName;
  @BindView(R.id.edit_text_middle_name)
  public EditText mEditTextMiddleName;
  @BindView(R.id.edit_text_nationality)
  public EditText mEditTextNationality;
  @BindView(R.id.edit_text_date_of_birth)
  public EditText mEditTextDateOfBirth;
  @BindView(R.id.edit_text_place_of_birth_city)
  public EditText mEditTextPlaceOfBirthCity;
  @BindView(R.id.edit_text_place_of_birth_country)
  public EditText mEditTextPlaceOfBirthCountry;
  @BindView(R.id.edit_text_income_source)
  public EditText mEditTextIncomeSource;
  @BindView(R.id.edit_text_other_income_source)
  public EditText mEditTextOtherIncomeSource;
  @BindView(R.id.edit_text_work_nature)
  public EditText mEditTextWorkNature;
  @BindView(R.id.edit_text_other_work_nature)
  public EditText mEditTextOtherWorkNature;
  @BindView(R.id.edit_text_employment_detail)
  public EditText mEditTextEmploymentDetail;
  @BindView(R.id.text_input_layout_last_name)
  public TextInputLayout mTextInputLayoutLastName;
  @BindView(R.id.text_input_layout_first_name)
  public TextInputLayout mTextInputLayoutFirstName;
  @BindView(R.id.text_input_layout_nationality)
  public TextInputLayout mTextInputLayoutNationality;
  @BindView(R.id.text_input_layout_birth_date)
  public TextInputLayout mTextInputLayoutBirthDate;
  @BindView(R.id.text_input_layout_birth_place)
  public TextInputLayout mTextInputLayoutBirthPlace;
  @BindView(R.id.text_input_layout_income_source)
  public TextInputLayout mTextInputLayoutIncomeSource;
  @BindView(R.id.text_input_layout_income_source_other)
  public TextInputLayout mTextInputLayoutIncomeSourceOther;
  @BindView(R.id.text_input_layout_work_nature)
  public TextInputLayout mTextInputLayoutWorkNature;
  @BindView(R.id.text_input_layout_work_nature_other)
  public TextInputLayout mTextInputLayoutWorkNatureOther;
  @BindView(R.id.text_input_layout_employment_detail)
  public TextInputLayout mTextInputLayoutEmploymentDetail;

  /**
   * Contract for the hosting activity. onCreate casts getActivity() to this type, which throws
   * ClassCastException if the activity does not implement it.
   */
  public interface EkycPersonalHost extends BaseView {
    void attachFragment(Fragment fragment);
    void onPersonalInfoSubmitted();
    void setEkyc(Ekyc ekyc);
  }

  public EkycPersonalPresenter presenter;
  public EkycPersonalHost host;
  /**
   * Built once per view in onViewCreated. setDateOfBirth later moves its date to a loaded birth
   * date.
   */
  public DatePickerDialog datePickerDialog;
  /**
   * The four option dialogs stay null until the presenter delivers their lists through the
   * matching show* method. Each one is rebuilt on every such call.
   */
  public AlertDialog placeOfBirthCountryDialog;
  public AlertDialog nationalityDialog;
  public AlertDialog incomeSourceDialog;
  public AlertDialog natureOfWorkDialog;
  /**
   * Birth date as the year-month-day string built by onDateSet, or as passed to setDateOfBirth.
   * The field shows a display format instead, so getDateOfBirth returns this value and not the
   * field text.
   */
  public String dateOfBirth;
  /**
   * Read by the validity-check lambda in addTextWatchers at every check rather than copied once,
   * so changing it later affects validators that are already attached.
   */
  public boolean validating = false;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenTrackingEnabled = true;
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.PERSONAL);

    host = (EkycPersonalHost) this.getActivity();

    // resolve dependencies from the activity component
    AppComponent.ActivityComponentImpl component = (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    // Each dependency is taken from the app component through its provider methods, and the
    // presenter is constructed by hand from them.
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    EkycDocumentStore documentStore = AppComponent.provideEkycDocumentStore(component.appComponent);
    AuthModule authModule = AppComponent.provideAuthModule(component.appComponent);
    ConfirmationDependencies confirmationDependencies = AppComponent.provideConfirmationDependencies(component.appComponent);
    ProfileRepository profileRepository = AppComponent.getProfileRepository(component.appComponent);
    PersonalDataStore personalDataStore = AppComponent.providePersonalDataStore(component.appComponent);
    RemoteConfig remoteConfig = component.appComponent.remoteConfigProvider.get();

    EkycPersonalPresenterImpl presenterImpl = new EkycPersonalPresenterImpl(
      remoteConfig,
      documentStore,
      authModule,
      confirmationDependencies,
      profileRepository,
      personalDataStore);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // Attached in onCreate and detached in onDestroy, so the presenter outlives each view
    // hierarchy. Its calls that touch widgets need a live view.
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ekyc_personal, container, false);
  }

  @OnFocusChange(R.id.edit_text_date_of_birth)
  public void onDateOfBirthFocused(boolean focus) {
    // No null check is needed because datePickerDialog is built in onViewCreated, before the field
    // can take focus. The dialog is shown only when it is not already showing.
    if (focus && !datePickerDialog.isShowing()) {
      datePickerDialog.show();
    }
  }

  @OnFocusChange(R.id.edit_text_nationality)
  public void onNationalityFocused(boolean focus) {
    // The dialog is null until showNationalities runs, so focus that arrives before the options
    // does nothing. The three handlers below use the same guard.
    if (focus && nationalityDialog != null && !nationalityDialog.isShowing()) {
      nationalityDialog.show();
    }
  }

  @OnFocusChange(R.id.edit_text_place_of_birth_country)
  public void onPlaceOfBirthCountryFocused(boolean focus) {
    if (focus && placeOfBirthCountryDialog != null && !placeOfBirthCountryDialog.isShowing()) {
      placeOfBirthCountryDialog.show();
    }
  }

  @OnFocusChange(R.id.edit_text_income_source)
  public void onSourceOfIncomeFocused(boolean focus) {
    // Picking from this dialog also calls presenter.onIncomeSourceSelected, as wired in
    // showIncomeSources.
    if (focus && incomeSourceDialog != null && !incomeSourceDialog.isShowing()) {
      incomeSourceDialog.show();
    }
  }

  @OnFocusChange(R.id.edit_text_work_nature)
  public void onNatureOfWorkFocused(boolean focus) {
    if (focus && natureOfWorkDialog != null && !natureOfWorkDialog.isShowing()) {
      natureOfWorkDialog.show();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    DateTime dt = DateTime.now();
    // Joda months run 1 to 12 but DatePickerDialog months run 0 to 11, hence the minus one. The
    // picker opens on today's day and month, six years back.
    datePickerDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, this, dt.minusYears(6).getYear(), dt.getMonthOfYear() - 1, dt.getDayOfMonth());
    datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    // Only birth dates between 100 years and 7 years before now can be picked.
    datePickerDialog.getDatePicker().setMaxDate(dt.minusYears(7).getMillis());
    datePickerDialog.getDatePicker().setMinDate(dt.minusYears(100).getMillis());

    EditTextUtils.setup(mEditTextPlaceOfBirthCity);
    // Typed free-text fields share the filter set from ImageLoader.getInputFilters. Nationality,
    // country, date, income source and work nature are filled from pickers and are given no
    // filters here.
    mEditTextFirstName.setFilters(ImageLoader.getInputFilters());
    mEditTextMiddleName.setFilters(ImageLoader.getInputFilters());
    mEditTextLastName.setFilters(ImageLoader.getInputFilters());
    mEditTextPlaceOfBirthCity.setFilters(ImageLoader.getInputFilters());
    mEditTextOtherIncomeSource.setFilters(ImageLoader.getInputFilters());
    mEditTextOtherWorkNature.setFilters(ImageLoader.getInputFilters());
    mEditTextEmploymentDetail.setFilters(ImageLoader.getInputFilters());

    // The fragment is handed to the host first, then saved details and option lists are requested.
    // The presenter answers through the setters and show* methods below.
    host.attachFragment(this);
    presenter.loadPersonalInfo();
    presenter.loadOptions();
  }

  @Override
  public void onResume() {
    super.onResume();
    // host was set in onCreate, so every resume can be reported to it.
    host.onFragmentResumed(this);
  }

  @Override
  public void onDestroyView() {
    // Pushes the presenter's current Ekyc to the host before the widgets go away, so the host
    // holds the latest data once this view is gone.
    host.setEkyc(presenter.getEkyc());
    if (placeOfBirthCountryDialog != null) {
      // A showing dialog is dismissed here so it is closed along with the view it writes into.
      placeOfBirthCountryDialog.dismiss();
    }
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // Detaching before super stops the presenter from calling into this fragment during teardown.
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void setLastName(String lastName) {
    mEditTextLastName.setText(lastName);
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
  public String getFirstName() {
    return EditTextUtils.getText(mEditTextFirstName);
  }

  @Override
  public void setMiddleName(String middleName) {
    mEditTextMiddleName.setText(middleName);
  }

  @Override
  public String getMiddleName() {
    return EditTextUtils.getText(mEditTextMiddleName);
  }

  @Override
  public void setDateOfBirth(String dateOfBirth) {
    // Empty input is ignored, which leaves any earlier date in the field, in dateOfBirth and in
    // the picker.
    if (StringUtils.isEmpty(dateOfBirth)) {
      return;
    }
    this.dateOfBirth = dateOfBirth;
    // The field shows DateUtils.formatDisplay of the value, while dateOfBirth keeps the raw
    // string. The picker is then moved to the parsed date, again converting Joda's 1-based month
    // to the picker's 0-based one.
    mEditTextDateOfBirth.setText(DateUtils.formatDisplay(dateOfBirth));
    LocalDateTime ldt = DateUtils.parse(dateOfBirth);
    datePickerDialog.updateDate(ldt.getYear(), ldt.getMonthOfYear() - 1, ldt.getDayOfMonth());
  }

  @Override
  public String getDateOfBirth() {
    // Returns the stored string, not the field text, so it stays null until setDateOfBirth or
    // onDateSet stores a date.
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
  public String getIncomeSource() {
    return EditTextUtils.getText(mEditTextIncomeSource);
  }

  @Override
  public String getWorkNature() {
    return EditTextUtils.getText(mEditTextWorkNature);
  }

  @Override
  public void setWorkNature(String workNature) {
    mEditTextWorkNature.setText(workNature);
  }

  @Override
  public void showWorkNatureError() {
    // Each show*Error method turns off the floating hint before setting the error. The message is
    // error_field_required filled with that field's label.
    mTextInputLayoutWorkNature.setHintEnabled(false);
    mTextInputLayoutWorkNature.setError(getString(R.string.error_field_required, getString(R.string.ekyc_label_work_nature)));
  }

  @Override
  public void showOtherWorkNatureError() {
    mTextInputLayoutWorkNatureOther.setHintEnabled(false);
    // The other-work-nature error reuses the main work nature label, and the other-income-source
    // error below does the same with the income source label.
    mTextInputLayoutWorkNatureOther.setError(getString(R.string.error_field_required, getString(R.string.ekyc_label_work_nature)));
  }

  @Override
  public String getOtherWorkNature() {
    return EditTextUtils.getText(mEditTextOtherWorkNature);
  }

  @Override
  public void setOtherWorkNature(String otherWorkNature) {
    mEditTextOtherWorkNature.setText(otherWorkNature);
  }

  @Override
  public void setIncomeSource(String source) {
    mEditTextIncomeSource.setText(source);
  }

  @Override
  public void showIncomeSourceError() {
    mTextInputLayoutIncomeSource.setHintEnabled(false);
    mTextInputLayoutIncomeSource.setError(getString(R.string.error_field_required, getString(R.string.ekyc_label_income_source)));
  }

  @Override
  public void showIncomeSourceOtherError() {
    mTextInputLayoutIncomeSourceOther.setHintEnabled(false);
    mTextInputLayoutIncomeSourceOther.setError(getString(R.string.error_field_required, getString(R.string.ekyc_label_income_source)));
  }

  @Override
  public String getOtherIncomeSource() {
    return EditTextUtils.getText(mEditTextOtherIncomeSource);
  }

  @Override
  public void setOtherIncomeSource(String otherSource) {
    mEditTextOtherIncomeSource.setText(otherSource);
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
  public String getPlaceOfBirthCountry() {
    return EditTextUtils.getText(mEditTextPlaceOfBirthCountry);
  }

  @Override
  public String getNationality() {
    // Returns the field text, which is the chosen option's name and not the option object. The
    // same holds for place of birth country, income source and work nature.
    return EditTextUtils.getText(mEditTextNationality);
  }

  @Override
  public void hideOtherIncomeSource() {
    // Both the layout and its EditText are hidden. Each matching show method makes both visible
    // again.
    mTextInputLayoutIncomeSourceOther.setVisibility(View.GONE);
    mEditTextOtherIncomeSource.setVisibility(View.GONE);
  }

  @Override
  public void showOtherIncomeSource() {
    mTextInputLayoutIncomeSourceOther.setVisibility(View.VISIBLE);
    mEditTextOtherIncomeSource.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideOtherWorkNature() {
    mTextInputLayoutWorkNatureOther.setVisibility(View.GONE);
    mEditTextOtherWorkNature.setVisibility(View.GONE);
  }

  @Override
  public void showOtherWorkNature() {
    mTextInputLayoutWorkNatureOther.setVisibility(View.VISIBLE);
    mEditTextOtherWorkNature.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideEmploymentDetail() {
    mTextInputLayoutEmploymentDetail.setVisibility(View.GONE);
    mEditTextEmploymentDetail.setVisibility(View.GONE);
  }

  @Override
  public void showEmploymentDetail() {
    mTextInputLayoutEmploymentDetail.setVisibility(View.VISIBLE);
    mEditTextEmploymentDetail.setVisibility(View.VISIBLE);
  }

  @Override
  public void showEmploymentDetailError() {
    mTextInputLayoutEmploymentDetail.setHintEnabled(false);
    mTextInputLayoutEmploymentDetail.setError(getString(R.string.error_field_required, getString(R.string.ekyc_label_employer)));
  }

  @Override
  public void showBirthDateError() {
    mTextInputLayoutBirthDate.setHintEnabled(false);
    mTextInputLayoutBirthDate.setError(getString(R.string.error_field_required, getString(R.string.ekyc_label_birth_date)));
  }

  @Override
  public void showBirthPlaceError() {
    mTextInputLayoutBirthPlace.setHintEnabled(false);
    mTextInputLayoutBirthPlace.setError(getString(R.string.error_field_required, getString(R.string.ekyc_label_birth_place)));
  }

  @Override
  public void showFirstNameError() {
    mTextInputLayoutFirstName.setHintEnabled(false);
    mTextInputLayoutFirstName.setError(getString(R.string.error_field_required, getString(R.string.ekyc_label_first_name)));
  }

  @Override
  public void showLastNameError() {
    mTextInputLayoutLastName.setHintEnabled(false);
    mTextInputLayoutLastName.setError(getString(R.string.error_field_required, getString(R.string.ekyc_label_last_name)));
  }

  @Override
  public void showNationalityError() {
    mTextInputLayoutNationality.setHintEnabled(false);
    mTextInputLayoutNationality.setError(getString(R.string.error_field_required, getString(R.string.ekyc_label_nationality)));
  }

  @Override
  public void addTextWatchers() {
    // Built once and shared by the five validators below that also get an error callback.
    CardFieldValidator.ValidityCheck activationCheck = () -> {
        return validating;
      };

      // Each call attaches a new set of listeners to the same fields.
      CardFieldValidator firstNameValidator = new CardFieldValidator(mTextInputLayoutFirstName);
      firstNameValidator.errorCallback = this::showFirstNameError;
      firstNameValidator.validityCheck = activationCheck;
      mEditTextFirstName.addTextChangedListener(firstNameValidator);
      CardFieldValidator lastNameValidator = new CardFieldValidator(mTextInputLayoutLastName);
      lastNameValidator.errorCallback = this::showLastNameError;
      lastNameValidator.validityCheck = activationCheck;
      mEditTextLastName.addTextChangedListener(lastNameValidator);
      // Nationality, date of birth, income source, work nature and other work nature each get a
      // CardFieldValidator with neither an error callback nor a validity check.
      mEditTextNationality.addTextChangedListener(new CardFieldValidator(mTextInputLayoutNationality));
      CardFieldValidator birthPlaceValidator = new CardFieldValidator(mTextInputLayoutBirthPlace);
      birthPlaceValidator.errorCallback = this::showBirthPlaceError;
      birthPlaceValidator.validityCheck = activationCheck;
      mEditTextPlaceOfBirthCity.addTextChangedListener(birthPlaceValidator);
      mEditTextDateOfBirth.addTextChangedListener(new CardFieldValidator(mTextInputLayoutBirthDate));
      mEditTextIncomeSource.addTextChangedListener(new CardFieldValidator(mTextInputLayoutIncomeSource));
      mEditTextWorkNature.addTextChangedListener(new CardFieldValidator(mTextInputLayoutWorkNature));
      CardFieldValidator otherIncomeSourceValidator = new CardFieldValidator(mTextInputLayoutIncomeSourceOther);
      otherIncomeSourceValidator.errorCallback = this::showIncomeSourceOtherError;
      otherIncomeSourceValidator.validityCheck = activationCheck;
      mEditTextOtherIncomeSource.addTextChangedListener(otherIncomeSourceValidator);
      mEditTextOtherWorkNature.addTextChangedListener(new CardFieldValidator(mTextInputLayoutWorkNatureOther));
      CardFieldValidator employmentDetailValidator = new CardFieldValidator(mTextInputLayoutEmploymentDetail);
      employmentDetailValidator.errorCallback = this::showEmploymentDetailError;
      employmentDetailValidator.validityCheck = activationCheck;
      mEditTextEmploymentDetail.addTextChangedListener(employmentDetailValidator);
  }

  @Override
  public void showNationalities(List<NationalityOption> nationalities, int position) {
    // Items are cast to Nationality, so each NationalityOption passed must be one. position must
    // be a valid index, because it is read before the dialog is built.
    mEditTextNationality.setText(((Nationality) nationalities.get(position)).name);

    SingleItemSpinnerAdapter spinnerAdapter = new SingleItemSpinnerAdapter(getActivity(), nationalities,
      new SingleItemSpinnerAdapter.LabelProvider() {
        @Override
        public String getLabel(Object item) {
          return ((Nationality) item).name;
        }
      }
    );

    // Replaces any earlier dialog. Choosing an item writes its name into the field and closes the
    // dialog without notifying the presenter.
    nationalityDialog =
      new AlertDialog.Builder(this.getActivity()).setSingleChoiceItems(spinnerAdapter, position, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          mEditTextNationality.setText(((Nationality) spinnerAdapter.items.get(which)).name);
          dialog.dismiss();
        }
      }).create();

    nationalityDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
  }

  @Override
  public void showPlaceOfBirthCountries(List<CountryOption> countries, int position) {
    // Follows the nationality pattern: position must index into countries, and every item must be
    // a Country.
    mEditTextPlaceOfBirthCountry.setText(((Country) countries.get(position)).name);

    SingleItemSpinnerAdapter spinnerAdapter = new SingleItemSpinnerAdapter(getActivity(), countries,
      new SingleItemSpinnerAdapter.LabelProvider() {
        @Override
        public String getLabel(Object item) {
          return ((Country) item).name;
        }
      }
    );

    placeOfBirthCountryDialog = new AlertDialog.Builder(this.getActivity()).setSingleChoiceItems(spinnerAdapter, position, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        mEditTextPlaceOfBirthCountry.setText(((Country) spinnerAdapter.items.get(which)).name);
        dialog.dismiss();
      }
    }).create();

    placeOfBirthCountryDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
  }

  @Override
  public void showIncomeSources(List<IncomeSourceOption> incomeSources, int position) {
    SingleItemSpinnerAdapter spinnerAdapter = new SingleItemSpinnerAdapter(getActivity(), incomeSources,
      new SingleItemSpinnerAdapter.LabelProvider() {
        @Override
        public String getLabel(Object item) {
          return ((IncomeSource) item).name;
        }
      }
    );

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The label comes from the adapter's own label provider, so the field text matches the
        // list row. The presenter is then told of the choice before the dialog closes.
        mEditTextIncomeSource.setText(spinnerAdapter.labelProvider.getLabel(spinnerAdapter.items.get(which)));
        presenter.onIncomeSourceSelected();
        dialog.dismiss();
      }
    };

    // A negative position means nothing is chosen yet. For position -1, the get(position) call
    // that would throw is skipped, the field is left as it was, and setAdapter builds a plain list
    // with no checked row.
    if (position >= 0) {
      mEditTextIncomeSource.setText(((IncomeSource) incomeSources.get(position)).name);
      incomeSourceDialog = new AlertDialog.Builder(this.getActivity())
        .setSingleChoiceItems(spinnerAdapter, position, dialogClickListener)
        .create();
    } else {
      // no option preselected
      incomeSourceDialog = new AlertDialog.Builder(this.getActivity())
        .setAdapter(spinnerAdapter, dialogClickListener)
        .create();
    }

    incomeSourceDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
  }

  /** Retry asks for the choice lists again. */
  @Override
  public void showLoadError(String message) {
    // Each failure shows a new ErrorDialogFragment through the parent fragment manager under the
    // tag error_dialog.
    ErrorDialogFragment.newInstance(getString(R.string.error_title), message,
        getString(R.string.label_retry), v -> presenter.loadOptions())
        .show(getParentFragmentManager(), "error_dialog");
  }

  @Override
  public void showNatureOfWork(List<WorkNatureOption> natureOfWorkOptions, int position) {
    SingleItemSpinnerAdapter spinnerAdapter = new SingleItemSpinnerAdapter(getActivity(), natureOfWorkOptions,
      new SingleItemSpinnerAdapter.LabelProvider() {
        @Override
        public String getLabel(Object item) {
          return ((WorkNature) item).name;
        }
      }
    );

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Uses the same flow as income sources: the label comes from the provider, then
        // presenter.onWorkNatureSelected is called before the dialog is dismissed.
        mEditTextWorkNature.setText(spinnerAdapter.labelProvider.getLabel(spinnerAdapter.items.get(which)));
        presenter.onWorkNatureSelected();
        dialog.dismiss();
      }
    };

    // As with income sources, a negative position leaves the field untouched and builds the dialog
    // without a preselected row.
    if (position >= 0) {
      mEditTextWorkNature.setText(((WorkNature) natureOfWorkOptions.get(position)).name);
      natureOfWorkDialog = new AlertDialog.Builder(this.getActivity())
        .setSingleChoiceItems(spinnerAdapter, position, dialogClickListener)
        .create();
    } else {
      // no option preselected
      natureOfWorkDialog = new AlertDialog.Builder(this.getActivity())
        .setAdapter(spinnerAdapter, dialogClickListener)
        .create();
    }

    natureOfWorkDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
  }

  @Override
  public void setEkyc(Ekyc ekyc) {
    // Passes an Ekyc from outside into the presenter, the reverse of the hand-off in
    // onDestroyView.
    presenter.setEkyc(ekyc);
  }

  @Override
  public void onPersonalInfoSubmitted() {
    // The host receives the Ekyc before it is told of submission, so it acts on the current data.
    host.setEkyc(presenter.getEkyc());
    host.onPersonalInfoSubmitted();
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    // The picker's month is 0-based. For 5 March 1990 it passes month 2, which becomes 3 and,
    // being under 10, goes through EditTextUtils.pad with "0". Values of 10 or more are used as
    // plain digits, so 25 December 1990 gives month 11, then 12, and day 25, stored as 1990-12-25.
    int adjustedMonth = (month + 1);
    String paddedMonth = (adjustedMonth < 10 ? EditTextUtils.pad("0", adjustedMonth) : Integer.toString(adjustedMonth));
    String paddedDay = (dayOfMonth < 10 ? EditTextUtils.pad("0", dayOfMonth) : Integer.toString(dayOfMonth));
    this.dateOfBirth = year + "-" + paddedMonth + "-" + paddedDay;
    // The field shows DateUtils.format of the picker's own values, still with the 0-based month,
    // while dateOfBirth keeps the year-month-day string.
    mEditTextDateOfBirth.setText(DateUtils.format(year, month, dayOfMonth));
  }
}
