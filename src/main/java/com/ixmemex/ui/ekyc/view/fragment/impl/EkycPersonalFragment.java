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

public class EkycPersonalFragment extends BaseFragment implements EkycPersonalView, DatePickerDialog.OnDateSetListener {

  @BindView(2131364063)
  public EditText mEditTextLastName;
  @BindView(2131363526)
  public EditText mEditTextFirstName;
  @BindView(2131364327)
  public EditText mEditTextMiddleName;
  @BindView(2131364443)
  public EditText mEditTextNationality;
  @BindView(2131362437)
  public EditText mEditTextDateOfBirth;
  @BindView(2131362456)
  public EditText mEditTextPlaceOfBirthCity;
  @BindView(2131363089)
  public EditText mEditTextPlaceOfBirthCountry;
  @BindView(2131363906)
  public EditText mEditTextIncomeSource;
  @BindView(2131364586)
  public EditText mEditTextOtherIncomeSource;
  @BindView(2131366757)
  public EditText mEditTextWorkNature;
  @BindView(2131364594)
  public EditText mEditTextOtherWorkNature;
  @BindView(2131363350)
  public EditText mEditTextEmploymentDetail;
  @BindView(2131364070)
  public TextInputLayout mTextInputLayoutLastName;
  @BindView(2131363532)
  public TextInputLayout mTextInputLayoutFirstName;
  @BindView(2131364451)
  public TextInputLayout mTextInputLayoutNationality;
  @BindView(2131362445)
  public TextInputLayout mTextInputLayoutBirthDate;
  @BindView(2131362467)
  public TextInputLayout mTextInputLayoutBirthPlace;
  @BindView(2131363910)
  public TextInputLayout mTextInputLayoutIncomeSource;
  @BindView(2131364589)
  public TextInputLayout mTextInputLayoutIncomeSourceOther;
  @BindView(2131366760)
  public TextInputLayout mTextInputLayoutWorkNature;
  @BindView(2131364597)
  public TextInputLayout mTextInputLayoutWorkNatureOther;
  @BindView(2131363356)
  public TextInputLayout mTextInputLayoutEmploymentDetail;

  public interface EkycPersonalHost extends BaseView {
    void attachFragment(Fragment fragment);
    void onPersonalInfoSubmitted();
    void setEkyc(Ekyc ekyc);
  }

  public EkycPersonalPresenter presenter;
  public EkycPersonalHost host;
  public DatePickerDialog datePickerDialog;
  public AlertDialog placeOfBirthCountryDialog;
  public AlertDialog nationalityDialog;
  public AlertDialog incomeSourceDialog;
  public AlertDialog natureOfWorkDialog;
  public String dateOfBirth;
  public boolean validating = false;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenTrackingEnabled = true;
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.PERSONAL);

    host = (EkycPersonalHost) this.getActivity();

    // resolve dependencies from the activity component
    AppComponent.ActivityComponentImpl component = (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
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
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    return inflater.inflate(2131558710, container, false);
  }

  @OnFocusChange(2131362437)
  public void onDateOfBirthFocused(boolean focus) {
    if (focus && !datePickerDialog.isShowing()) {
      datePickerDialog.show();
    }
  }

  @OnFocusChange(2131364443)
  public void onNationalityFocused(boolean focus) {
    if (focus && nationalityDialog != null && !nationalityDialog.isShowing()) {
      nationalityDialog.show();
    }
  }

  @OnFocusChange(2131363089)
  public void onPlaceOfBirthCountryFocused(boolean focus) {
    if (focus && placeOfBirthCountryDialog != null && !placeOfBirthCountryDialog.isShowing()) {
      placeOfBirthCountryDialog.show();
    }
  }

  @OnFocusChange(2131363906)
  public void onSourceOfIncomeFocused(boolean focus) {
    if (focus && incomeSourceDialog != null && !incomeSourceDialog.isShowing()) {
      incomeSourceDialog.show();
    }
  }

  @OnFocusChange(2131366757)
  public void onNatureOfWorkFocused(boolean focus) {
    if (focus && natureOfWorkDialog != null && !natureOfWorkDialog.isShowing()) {
      natureOfWorkDialog.show();
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    DateTime dt = DateTime.now();
    datePickerDialog = new DatePickerDialog(getActivity(), android.R.style.Theme_Holo_Light_Dialog, this, dt.minusYears(6).getYear(), dt.getMonthOfYear() - 1, dt.getDayOfMonth());
    datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    datePickerDialog.getDatePicker().setMaxDate(dt.minusYears(7).getMillis());
    datePickerDialog.getDatePicker().setMinDate(dt.minusYears(100).getMillis());

    EditTextUtils.setup(mEditTextPlaceOfBirthCity);
    mEditTextFirstName.setFilters(ImageLoader.getInputFilters());
    mEditTextMiddleName.setFilters(ImageLoader.getInputFilters());
    mEditTextLastName.setFilters(ImageLoader.getInputFilters());
    mEditTextPlaceOfBirthCity.setFilters(ImageLoader.getInputFilters());
    mEditTextOtherIncomeSource.setFilters(ImageLoader.getInputFilters());
    mEditTextOtherWorkNature.setFilters(ImageLoader.getInputFilters());
    mEditTextEmploymentDetail.setFilters(ImageLoader.getInputFilters());

    host.attachFragment(this);
    presenter.loadPersonalInfo();
    presenter.loadOptions();
  }

  @Override
  public void onResume() {
    super.onResume();
    host.onFragmentResumed(this);
  }

  @Override
  public void onDestroyView() {
    host.setEkyc(presenter.getEkyc());
    if (placeOfBirthCountryDialog != null) {
      placeOfBirthCountryDialog.dismiss();
    }
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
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
    if (StringUtils.isEmpty(dateOfBirth)) {
      return;
    }
    this.dateOfBirth = dateOfBirth;
    mEditTextDateOfBirth.setText(DateUtils.formatDisplay(dateOfBirth));
    LocalDateTime ldt = DateUtils.parse(dateOfBirth);
    datePickerDialog.updateDate(ldt.getYear(), ldt.getMonthOfYear() - 1, ldt.getDayOfMonth());
  }

  @Override
  public String getDateOfBirth() {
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
    mTextInputLayoutWorkNature.setHintEnabled(false);
    mTextInputLayoutWorkNature.setError(getString(2131951927, getString(2131951970)));
  }

  @Override
  public void showOtherWorkNatureError() {
    mTextInputLayoutWorkNatureOther.setHintEnabled(false);
    mTextInputLayoutWorkNatureOther.setError(getString(2131951927, getString(2131951970)));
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
    mTextInputLayoutIncomeSource.setError(getString(2131951927, getString(2131951999)));
  }

  @Override
  public void showIncomeSourceOtherError() {
    mTextInputLayoutIncomeSourceOther.setHintEnabled(false);
    mTextInputLayoutIncomeSourceOther.setError(getString(2131951927, getString(2131951999)));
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
    return EditTextUtils.getText(mEditTextNationality);
  }

  @Override
  public void hideOtherIncomeSource() {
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
    mTextInputLayoutEmploymentDetail.setError(getString(2131951927, getString(2131951968)));
  }

  @Override
  public void showBirthDateError() {
    mTextInputLayoutBirthDate.setHintEnabled(false);
    mTextInputLayoutBirthDate.setError(getString(2131951927, getString(2131951952)));
  }

  @Override
  public void showBirthPlaceError() {
    mTextInputLayoutBirthPlace.setHintEnabled(false);
    mTextInputLayoutBirthPlace.setError(getString(2131951927, getString(2131951980)));
  }

  @Override
  public void showFirstNameError() {
    mTextInputLayoutFirstName.setHintEnabled(false);
    mTextInputLayoutFirstName.setError(getString(2131951927, getString(R.string.ekyc_label_first_name)));
  }

  @Override
  public void showLastNameError() {
    mTextInputLayoutLastName.setHintEnabled(false);
    mTextInputLayoutLastName.setError(getString(2131951927, getString(R.string.ekyc_label_last_name)));
  }

  @Override
  public void showNationalityError() {
    mTextInputLayoutNationality.setHintEnabled(false);
    mTextInputLayoutNationality.setError(getString(2131951927, getString(2131951969)));
  }

  @Override
  public void addTextWatchers() {
    CardFieldValidator.ValidityCheck activationCheck = () -> {
        return validating;
      };

      CardFieldValidator firstNameValidator = new CardFieldValidator(mTextInputLayoutFirstName);
      firstNameValidator.errorCallback = this::showFirstNameError;
      firstNameValidator.validityCheck = activationCheck;
      mEditTextFirstName.addTextChangedListener(firstNameValidator);
      CardFieldValidator lastNameValidator = new CardFieldValidator(mTextInputLayoutLastName);
      lastNameValidator.errorCallback = this::showLastNameError;
      lastNameValidator.validityCheck = activationCheck;
      mEditTextLastName.addTextChangedListener(lastNameValidator);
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
    mEditTextNationality.setText(((Nationality) nationalities.get(position)).name);

    SingleItemSpinnerAdapter spinnerAdapter = new SingleItemSpinnerAdapter(getActivity(), nationalities,
      new SingleItemSpinnerAdapter.LabelProvider() {
        @Override
        public String getLabel(Object item) {
          return ((Nationality) item).name;
        }
      }
    );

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
        mEditTextIncomeSource.setText(spinnerAdapter.labelProvider.getLabel(spinnerAdapter.items.get(which)));
        presenter.onIncomeSourceSelected();
        dialog.dismiss();
      }
    };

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
        mEditTextWorkNature.setText(spinnerAdapter.labelProvider.getLabel(spinnerAdapter.items.get(which)));
        presenter.onWorkNatureSelected();
        dialog.dismiss();
      }
    };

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
    presenter.setEkyc(ekyc);
  }

  @Override
  public void onPersonalInfoSubmitted() {
    host.setEkyc(presenter.getEkyc());
    host.onPersonalInfoSubmitted();
  }

  @Override
  public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    int adjustedMonth = (month + 1);
    String paddedMonth = (adjustedMonth < 10 ? EditTextUtils.pad("0", adjustedMonth) : Integer.toString(adjustedMonth));
    String paddedDay = (dayOfMonth < 10 ? EditTextUtils.pad("0", dayOfMonth) : Integer.toString(dayOfMonth));
    this.dateOfBirth = year + "-" + paddedMonth + "-" + paddedDay;
    mEditTextDateOfBirth.setText(DateUtils.format(year, month, dayOfMonth));
  }
}
