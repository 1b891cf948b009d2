package com.ixmemex.ui.ekyc.view.fragment.impl;

import com.ixmemex.R;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.domain.model.Ekyc;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.common.watcher.AddressTextWatcher;
import core.app.common.watcher.CardFieldValidator;
import app.core.data.config.AppConfig;
import core.app.data.model.Country;
import core.app.data.model.CountryOption;
import e.a.k.b.AuthModule;
import app.core.data.repository.EkycDocumentStore;
import app.core.feature.ekyc.module.EkycModule;
import core.app.features.ekyc.presenter.EkycAddressPresenter;
import core.app.features.ekyc.presenter.impl.EkycAddressPresenterImpl;
import core.app.features.ekyc.view.contract.EkycAddressView;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;
import app.support.view.text.EditTextUtils;

import java.util.List;

/**
 * Implements the view side of the presenter contract; the Host activity takes the collected Ekyc,
 * and the presenter holds the form logic.
 */
public class EkycAddressFragment
extends BaseFragment
implements EkycAddressView {
    /**
     * Contract the hosting activity must implement, because onCreate casts getActivity() to it and
     * fails with a ClassCastException otherwise.
     */
    public static interface Host
    extends BaseView {
        /**
         * Called from onViewCreated so the host can register this fragment once its views are
         * bound.
         */
        public void attachFragment(Fragment v1);

        /**
         * Called after setEkyc has handed over the presenter's latest record, so the host submits
         * up-to-date data.
         */
        public void submitAddress();

        /**
         * Receives the presenter's Ekyc both on submit and in onDestroyView, so the host keeps the
         * typed address after the view is gone.
         */
        public void setEkyc(Ekyc v1);
    }

    /**
     * When checked, the presenter is told through setCompatPermanentAddress; the presenter can
     * clear it again through uncheckCompatPermanentAddress.
     */
    @BindView(value=2131364732)
    public CheckBox mCheckBoxCompatPermanentAddress;
    @BindView(value=2131364757)
    public EditText mEditTextPermanentAddressCity;
    @BindView(value=2131364763)
    public EditText mEditTextPermanentAddressCountry;
    @BindView(value=2131364775)
    public EditText mEditTextPermanentAddressLine1;
    @BindView(value=2131364721)
    public EditText mEditTextPermanentAddressLine2;
    @BindView(value=2131364751)
    public EditText mEditTextPermanentAddressLocality;
    @BindView(value=2131364769)
    public EditText mEditTextPermanentAddressState;
    @BindView(value=2131364781)
    public EditText mEditTextPermanentAddressZipCode;
    @BindView(value=2131365172)
    public EditText mEditTextPresentAddressCity;
    @BindView(value=2131365178)
    public EditText mEditTextPresentAddressCountry;
    @BindView(value=2131365190)
    public EditText mEditTextPresentAddressLine1;
    @BindView(value=2131365145)
    public EditText mEditTextPresentAddressLine2;
    @BindView(value=2131365166)
    public EditText mEditTextPresentAddressLocality;
    @BindView(value=2131365184)
    public EditText mEditTextPresentAddressState;
    @BindView(value=2131365196)
    public EditText mEditTextPresentAddressZipCode;
    @BindView(value=2131364760)
    public TextInputLayout mTextInputLayoutPermanentAddressCity;
    @BindView(value=2131364766)
    public TextInputLayout mTextInputLayoutPermanentAddressCountry;
    @BindView(value=2131364778)
    public TextInputLayout mTextInputLayoutPermanentAddressLine1;
    @BindView(value=2131364724)
    public TextInputLayout mTextInputLayoutPermanentAddressLine2;
    @BindView(value=2131364754)
    public TextInputLayout mTextInputLayoutPermanentAddressLocality;
    @BindView(value=2131364772)
    public TextInputLayout mTextInputLayoutPermanentAddressState;
    @BindView(value=2131364784)
    public TextInputLayout mTextInputLayoutPermanentAddressZipCode;
    @BindView(value=2131365175)
    public TextInputLayout mTextInputLayoutPresentAddressCity;
    @BindView(value=2131365181)
    public TextInputLayout mTextInputLayoutPresentAddressCountry;
    @BindView(value=2131365193)
    public TextInputLayout mTextInputLayoutPresentAddressLine1;
    @BindView(value=2131365148)
    public TextInputLayout mTextInputLayoutPresentAddressLine2;
    @BindView(value=2131365169)
    public TextInputLayout mTextInputLayoutPresentAddressLocality;
    @BindView(value=2131365187)
    public TextInputLayout mTextInputLayoutPresentAddressState;
    @BindView(value=2131365199)
    public TextInputLayout mTextInputLayoutPresentAddressZipCode;
    /**
     * Container for the permanent address fields; hidePermanentAddress sets it to GONE and
     * clearPermanentErrors sets it back to VISIBLE.
     */
    @BindView(value=2131364735)
    public View mViewPermanentAddress;
    /**
     * The activity cast in onCreate; it must outlive this fragment's callbacks, since onResume,
     * onViewCreated and onDestroyView all call it.
     */
    public Host mHost;
    /**
     * Created and attached in onCreate, detached in onDestroy, so it outlives any one view of the
     * fragment.
     */
    public EkycAddressPresenter mPresenter;
    /**
     * Null until showCountryOptions runs; after that it holds a single-choice dialog that writes
     * the chosen country name into the permanent country field.
     */
    public AlertDialog mPermanentCountryDialog;
    /**
     * Present-address counterpart of mPermanentCountryDialog, also built only in
     * showCountryOptions.
     */
    public AlertDialog mPresentCountryDialog;
    /**
     * Read by the shared ValidityCheck in attachTextWatchers; it stays false until onNextClick, so
     * typing before the first Next does not switch live validation on.
     */
    public boolean mValidationEnabled;

    public EkycAddressFragment() {
        this.mValidationEnabled = false;
    }

    @Override
    public void attachTextWatchers() {
        // Every validator shares the same check, backed by mValidationEnabled
        CardFieldValidator.ValidityCheck validityCheck = new CardFieldValidator.ValidityCheck(){

            @Override
            public boolean isValid() {
                return EkycAddressFragment.this.mValidationEnabled;
            }
        };
        EditText editText = this.mEditTextPresentAddressLine1;
        // Each validator is bound to the layout that owns the field and reports through the
        // matching show…Error method, so live errors and presenter-driven errors show the same
        // text.
        CardFieldValidator cardFieldValidator = new CardFieldValidator(this.mTextInputLayoutPresentAddressLine1);
        cardFieldValidator.errorCallback = new CardFieldValidator.ErrorListener(){

            @Override
            public void showError() {
                EkycAddressFragment.this.showPresentLine1Error();
            }
        };
        cardFieldValidator.validityCheck = validityCheck;
        editText.addTextChangedListener(cardFieldValidator);
        EditText editText2 = this.mEditTextPresentAddressLocality;
        CardFieldValidator cardFieldValidator2 = new CardFieldValidator(this.mTextInputLayoutPresentAddressLocality);
        cardFieldValidator2.errorCallback = new CardFieldValidator.ErrorListener(){

            @Override
            public void showError() {
                EkycAddressFragment.this.showPresentLocalityError();
            }
        };
        cardFieldValidator2.validityCheck = validityCheck;
        editText2.addTextChangedListener(cardFieldValidator2);
        EditText editText3 = this.mEditTextPresentAddressCity;
        CardFieldValidator cardFieldValidator3 = new CardFieldValidator(this.mTextInputLayoutPresentAddressCity);
        cardFieldValidator3.errorCallback = new CardFieldValidator.ErrorListener(){

            @Override
            public void showError() {
                EkycAddressFragment.this.showPresentCityError();
            }
        };
        cardFieldValidator3.validityCheck = validityCheck;
        editText3.addTextChangedListener(cardFieldValidator3);
        EditText editText4 = this.mEditTextPresentAddressState;
        CardFieldValidator cardFieldValidator4 = new CardFieldValidator(this.mTextInputLayoutPresentAddressState);
        cardFieldValidator4.errorCallback = new CardFieldValidator.ErrorListener(){

            @Override
            public void showError() {
                EkycAddressFragment.this.showPresentStateError();
            }
        };
        cardFieldValidator4.validityCheck = validityCheck;
        editText4.addTextChangedListener(cardFieldValidator4);
        EditText editText5 = this.mEditTextPresentAddressZipCode;
        CardFieldValidator cardFieldValidator5 = new CardFieldValidator(this.mTextInputLayoutPresentAddressZipCode);
        cardFieldValidator5.errorCallback = new CardFieldValidator.ErrorListener(){

            @Override
            public void showError() {
                EkycAddressFragment.this.showPresentZipCodeError();
            }
        };
        cardFieldValidator5.validityCheck = validityCheck;
        editText5.addTextChangedListener(cardFieldValidator5);
        // The permanent-address validators mirror the present-address ones field for field, so
        // both sets behave the same once mValidationEnabled is true.
        EditText editText6 = this.mEditTextPermanentAddressLine1;
        CardFieldValidator cardFieldValidator6 = new CardFieldValidator(this.mTextInputLayoutPermanentAddressLine1);
        cardFieldValidator6.errorCallback = new CardFieldValidator.ErrorListener(){

            @Override
            public void showError() {
                EkycAddressFragment.this.showPermanentLine1Error();
            }
        };
        cardFieldValidator6.validityCheck = validityCheck;
        editText6.addTextChangedListener(cardFieldValidator6);
        EditText editText7 = this.mEditTextPermanentAddressLocality;
        CardFieldValidator cardFieldValidator7 = new CardFieldValidator(this.mTextInputLayoutPermanentAddressLocality);
        cardFieldValidator7.errorCallback = new CardFieldValidator.ErrorListener(){

            @Override
            public void showError() {
                EkycAddressFragment.this.showPermanentLocalityError();
            }
        };
        cardFieldValidator7.validityCheck = validityCheck;
        editText7.addTextChangedListener(cardFieldValidator7);
        EditText editText8 = this.mEditTextPermanentAddressCity;
        CardFieldValidator cardFieldValidator8 = new CardFieldValidator(this.mTextInputLayoutPermanentAddressCity);
        cardFieldValidator8.errorCallback = new CardFieldValidator.ErrorListener(){

            @Override
            public void showError() {
                EkycAddressFragment.this.showPermanentCityError();
            }
        };
        cardFieldValidator8.validityCheck = validityCheck;
        editText8.addTextChangedListener(cardFieldValidator8);
        EditText editText9 = this.mEditTextPermanentAddressState;
        CardFieldValidator cardFieldValidator9 = new CardFieldValidator(this.mTextInputLayoutPermanentAddressState);
        cardFieldValidator9.errorCallback = new CardFieldValidator.ErrorListener(){

            @Override
            public void showError() {
                EkycAddressFragment.this.showPermanentStateError();
            }
        };
        cardFieldValidator9.validityCheck = validityCheck;
        editText9.addTextChangedListener(cardFieldValidator9);
        EditText editText10 = this.mEditTextPermanentAddressZipCode;
        CardFieldValidator cardFieldValidator10 = new CardFieldValidator(this.mTextInputLayoutPermanentAddressZipCode);
        cardFieldValidator10.errorCallback = new CardFieldValidator.ErrorListener(){

            @Override
            public void showError() {
                EkycAddressFragment.this.showPermanentZipCodeError();
            }
        };
        cardFieldValidator10.validityCheck = validityCheck;
        editText10.addTextChangedListener(cardFieldValidator10);
    }

    @Override
    public void clearPermanentErrors() {
        this.mTextInputLayoutPermanentAddressLine1.setErrorEnabled(false);
        this.mTextInputLayoutPermanentAddressState.setErrorEnabled(false);
        this.mTextInputLayoutPermanentAddressZipCode.setErrorEnabled(false);
        this.mTextInputLayoutPermanentAddressLocality.setErrorEnabled(false);
        this.mTextInputLayoutPermanentAddressCity.setErrorEnabled(false);
        this.mTextInputLayoutPermanentAddressLine1.setHintEnabled(true);
        this.mTextInputLayoutPermanentAddressState.setHintEnabled(true);
        this.mTextInputLayoutPermanentAddressZipCode.setHintEnabled(true);
        this.mTextInputLayoutPermanentAddressLocality.setHintEnabled(true);
        this.mTextInputLayoutPermanentAddressCity.setHintEnabled(true);
        this.mViewPermanentAddress.setVisibility(0);
    }

    /**
     * The setters below only write text into their fields; any watcher attached in onViewCreated
     * or attachTextWatchers still sees these changes, as it would for typing.
     */
    @Override
    public void setPermanentAddressCity(String _String) {
        this.mEditTextPermanentAddressCity.setText(_String);
    }

    @Override
    public void setPermanentAddressCountry(String _String) {
        this.mEditTextPermanentAddressCountry.setText(_String);
    }

    @Override
    public void setPermanentAddressLine1(String _String) {
        this.mEditTextPermanentAddressLine1.setText(_String);
    }

    @Override
    public void setPermanentAddressLine2(String _String) {
        this.mEditTextPermanentAddressLine2.setText(_String);
    }

    @Override
    public void setPermanentAddressLocality(String _String) {
        this.mEditTextPermanentAddressLocality.setText(_String);
    }

    @Override
    public void setPermanentAddressState(String _String) {
        this.mEditTextPermanentAddressState.setText(_String);
    }

    @Override
    public void setPermanentAddressZipCode(String _String) {
        this.mEditTextPermanentAddressZipCode.setText(_String);
    }

    @Override
    public void setPresentAddressCity(String _String) {
        this.mEditTextPresentAddressCity.setText(_String);
    }

    @Override
    public void setPresentAddressCountry(String _String) {
        this.mEditTextPresentAddressCountry.setText(_String);
    }

    @Override
    public void setPresentAddressLine1(String _String) {
        this.mEditTextPresentAddressLine1.setText(_String);
    }

    @Override
    public void setPresentAddressLine2(String _String) {
        this.mEditTextPresentAddressLine2.setText(_String);
    }

    @Override
    public void setPresentAddressLocality(String _String) {
        this.mEditTextPresentAddressLocality.setText(_String);
    }

    @Override
    public void setPresentAddressState(String _String) {
        this.mEditTextPresentAddressState.setText(_String);
    }

    @Override
    public void setPresentAddressZipCode(String _String) {
        this.mEditTextPresentAddressZipCode.setText(_String);
    }

    /** Retry asks for the countries again. */
    @Override
    public void showLoadError(String message) {
        ErrorDialogFragment.newInstance(this.getString(R.string.error_title), message,
                this.getString(R.string.label_retry), v -> this.mPresenter.loadCountries())
                .show(this.getParentFragmentManager(), "error_dialog");
    }

    /**
     * Receives the loaded country list plus the index to preselect for the present address (n) and
     * the permanent address (n2). Every element is cast to Country to read its name, so the list
     * must hold Country instances. With n = 0 and n2 = 2, for example, the present field shows the
     * name at index 0, the permanent field the name at index 2, and each dialog opens with that
     * row checked.
     */
    @Override
    public void showCountryOptions(List<CountryOption> list, int n, int n2) {
        this.mEditTextPresentAddressCountry.setText(((Country) list.get(n)).name);
        this.mEditTextPermanentAddressCountry.setText(((Country) list.get(n2)).name);
        // One adapter serves both dialogs, and its label provider shows each country by name, the
        // same text written into the fields.
        SingleItemSpinnerAdapter<CountryOption> singleItemSpinnerAdapter = new SingleItemSpinnerAdapter<CountryOption>(this.getActivity(), list, new SingleItemSpinnerAdapter.LabelProvider<CountryOption>(){

            @Override
            public String getLabel(CountryOption countryOption) {
                return ((Country) countryOption).name;
            }
        });
        // The dialog is only created here, not shown; onPresentCountryFocused and
        // onPresentCountryClick open it later.
        AlertDialog alertDialog = new AlertDialog.Builder(this.getActivity()).setSingleChoiceItems(singleItemSpinnerAdapter, n, new DialogInterface.OnClickListener(){

            public void onClick(DialogInterface dialogInterface, int n) {
                // The inner n is the tapped row and hides the outer preselect index. The name is
                // read from the adapter's items, and only the field text changes; the presenter
                // learns the choice through getPresentAddressCountry.
                EkycAddressFragment.this.mEditTextPresentAddressCountry.setText(((Country) singleItemSpinnerAdapter.items.get(n)).name);
                dialogInterface.dismiss();
            }
        }).create();
        this.mPresentCountryDialog = alertDialog;
        // Choice mode 1 is ListView.CHOICE_MODE_SINGLE, so the list keeps exactly one row checked,
        // matching the preselected index.
        alertDialog.getListView().setChoiceMode(1);
        AlertDialog alertDialog2 = new AlertDialog.Builder(this.getActivity()).setSingleChoiceItems(singleItemSpinnerAdapter, n2, new DialogInterface.OnClickListener(){

            public void onClick(DialogInterface dialogInterface, int n) {
                // Same flow as the present picker, but it writes into the permanent country field.
                EkycAddressFragment.this.mEditTextPermanentAddressCountry.setText(((Country) singleItemSpinnerAdapter.items.get(n)).name);
                dialogInterface.dismiss();
            }
        }).create();
        this.mPermanentCountryDialog = alertDialog2;
        alertDialog2.getListView().setChoiceMode(1);
    }

    /**
     * Each show…Error method turns the floating hint off before setting the error text.
     * clearPermanentErrors turns the hint back on for the permanent fields.
     */
    @Override
    public void showPermanentCityError() {
        this.mTextInputLayoutPermanentAddressCity.setHintEnabled(false);
        // City, country, locality, state and zip share one "required" format filled with the
        // field's label; state uses the province label.
        this.mTextInputLayoutPermanentAddressCity.setError(this.getString(R.string.error_field_required, this.getString(R.string.ekyc_label_city)));
    }

    @Override
    public void showPermanentCountryError() {
        this.mTextInputLayoutPermanentAddressCountry.setHintEnabled(false);
        this.mTextInputLayoutPermanentAddressCountry.setError(this.getString(R.string.error_field_required, this.getString(R.string.ekyc_label_country)));
    }

    @Override
    public void showPermanentLine1Error() {
        this.mTextInputLayoutPermanentAddressLine1.setHintEnabled(false);
        this.mTextInputLayoutPermanentAddressLine1.setError(this.getString(R.string.ekyc_error_address_line));
    }

    @Override
    public void showPermanentLocalityError() {
        this.mTextInputLayoutPermanentAddressLocality.setHintEnabled(false);
        this.mTextInputLayoutPermanentAddressLocality.setError(this.getString(R.string.error_field_required, this.getString(R.string.ekyc_label_locality)));
    }

    @Override
    public void showPermanentStateError() {
        this.mTextInputLayoutPermanentAddressState.setHintEnabled(false);
        this.mTextInputLayoutPermanentAddressState.setError(this.getString(R.string.error_field_required, this.getString(R.string.ekyc_label_province)));
    }

    @Override
    public void showPermanentZipCodeError() {
        this.mTextInputLayoutPermanentAddressZipCode.setHintEnabled(false);
        this.mTextInputLayoutPermanentAddressZipCode.setError(this.getString(R.string.error_field_required, this.getString(R.string.ekyc_label_zip_code)));
    }

    @Override
    public void showPresentCityError() {
        this.mTextInputLayoutPresentAddressCity.setHintEnabled(false);
        this.mTextInputLayoutPresentAddressCity.setError(this.getString(R.string.error_field_required, this.getString(R.string.ekyc_label_city)));
    }

    @Override
    public void showPresentCountryError() {
        this.mTextInputLayoutPresentAddressCountry.setHintEnabled(false);
        this.mTextInputLayoutPresentAddressCountry.setError(this.getString(R.string.error_field_required, this.getString(R.string.ekyc_label_country)));
    }

    @Override
    public void showPresentLine1Error() {
        this.mTextInputLayoutPresentAddressLine1.setHintEnabled(false);
        this.mTextInputLayoutPresentAddressLine1.setError(this.getString(R.string.ekyc_error_address_line));
    }

    @Override
    public void showPresentLocalityError() {
        this.mTextInputLayoutPresentAddressLocality.setHintEnabled(false);
        this.mTextInputLayoutPresentAddressLocality.setError(this.getString(R.string.error_field_required, this.getString(R.string.ekyc_label_locality)));
    }

    @Override
    public void showPresentStateError() {
        this.mTextInputLayoutPresentAddressState.setHintEnabled(false);
        this.mTextInputLayoutPresentAddressState.setError(this.getString(R.string.error_field_required, this.getString(R.string.ekyc_label_province)));
    }

    @Override
    public void showPresentZipCodeError() {
        this.mTextInputLayoutPresentAddressZipCode.setHintEnabled(false);
        this.mTextInputLayoutPresentAddressZipCode.setError(this.getString(R.string.error_field_required, this.getString(R.string.ekyc_label_zip_code)));
    }

    /**
     * Order matters: the host must hold the presenter's current Ekyc before it is told to submit.
     */
    @Override
    public void submitAddress() {
        this.mHost.setEkyc(this.mPresenter.getEkyc());
        this.mHost.submitAddress();
    }

    /**
     * Changing the checked state fires the listener set in onViewCreated, so the presenter also
     * gets setCompatPermanentAddress(false).
     */
    @Override
    public void uncheckCompatPermanentAddress() {
        this.mCheckBoxCompatPermanentAddress.setChecked(false);
    }

    /**
     * Each getter returns what EditTextUtils.getText gives for its field; the presenter calls
     * these to read the form.
     */
    @Override
    public String getPermanentAddressCity() {
        return EditTextUtils.getText(this.mEditTextPermanentAddressCity);
    }

    @Override
    public String getPermanentAddressCountry() {
        return EditTextUtils.getText(this.mEditTextPermanentAddressCountry);
    }

    @Override
    public String getPermanentAddressLine1() {
        return EditTextUtils.getText(this.mEditTextPermanentAddressLine1);
    }

    @Override
    public String getPermanentAddressLine2() {
        return EditTextUtils.getText(this.mEditTextPermanentAddressLine2);
    }

    @Override
    public String getPermanentAddressLocality() {
        return EditTextUtils.getText(this.mEditTextPermanentAddressLocality);
    }

    @Override
    public String getPermanentAddressState() {
        return EditTextUtils.getText(this.mEditTextPermanentAddressState);
    }

    @Override
    public String getPermanentAddressZipCode() {
        return EditTextUtils.getText(this.mEditTextPermanentAddressZipCode);
    }

    @Override
    public String getPresentAddressCity() {
        return EditTextUtils.getText(this.mEditTextPresentAddressCity);
    }

    @Override
    public String getPresentAddressCountry() {
        return EditTextUtils.getText(this.mEditTextPresentAddressCountry);
    }

    @Override
    public String getPresentAddressLine1() {
        return EditTextUtils.getText(this.mEditTextPresentAddressLine1);
    }

    @Override
    public String getPresentAddressLine2() {
        return EditTextUtils.getText(this.mEditTextPresentAddressLine2);
    }

    @Override
    public String getPresentAddressLocality() {
        return EditTextUtils.getText(this.mEditTextPresentAddressLocality);
    }

    @Override
    public String getPresentAddressState() {
        return EditTextUtils.getText(this.mEditTextPresentAddressState);
    }

    @Override
    public String getPresentAddressZipCode() {
        return EditTextUtils.getText(this.mEditTextPresentAddressZipCode);
    }

    /**
     * 8 is View.GONE, so the permanent block takes no space in the layout, not just hidden.
     */
    @Override
    public void hidePermanentAddress() {
        this.mViewPermanentAddress.setVisibility(8);
    }

    /**
     * Runs before any view exists: it sets up screen analytics, captures the host and builds the
     * presenter by hand from the activity component's config, document store and auth module.
     */
    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.screenTrackingEnabled = true;
        this.analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.ADDRESS);
        // Fails with a ClassCastException if the activity does not implement Host.
        this.mHost = (Host) this.getActivity();
        // Dependencies are taken straight from the activity component
        AppComponent.ActivityComponentImpl activityComponent = (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
        this.analyticsTracker = activityComponent.appComponent.analyticsTrackerProvider.get();
        EkycModule ekycModule = activityComponent.ekycModule;
        EkycDocumentStore ekycDocumentStore = AppComponent.provideEkycDocumentStore(activityComponent.appComponent);
        AuthModule authModule = AppComponent.provideAuthModule(activityComponent.appComponent);
        AppConfig appConfig = activityComponent.appComponent.appConfigProvider.get();
        // The presenter is built and attached only when the activity component carries an ekyc
        // module; otherwise creation ends with a NullPointerException.
        if (ekycModule != null) {
            EkycAddressPresenterImpl ekycAddressPresenterImpl = new EkycAddressPresenterImpl(appConfig, ekycDocumentStore, authModule);
            Preconditions.checkNotNull(ekycAddressPresenterImpl, "Cannot return null from a non-@Nullable @Provides method");
            this.mPresenter = ekycAddressPresenterImpl;
            // Attached here, before any view exists, so the presenter must not touch widgets until
            // onViewCreated calls initialize.
            ekycAddressPresenterImpl.attachView(this);
            return;
        }
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_ekyc_address, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        // Detached before super.onDestroy so the presenter stops calling back into a fragment that
        // is going away.
        this.mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The view can be destroyed while the fragment lives on, for example on the back stack. The
     * current Ekyc is therefore handed to the host first so typed data survives. The dialogs are
     * then dismissed so they do not stay on screen after their fields are gone.
     */
    @Override
    public void onDestroyView() {
        this.mHost.setEkyc(this.mPresenter.getEkyc());
        if (this.mPresentCountryDialog != null) {
            this.mPresentCountryDialog.dismiss();
        }
        if (this.mPermanentCountryDialog != null) {
            this.mPermanentCountryDialog.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Opens the picker only when the field gains focus and it is not already showing, so repeated
     * focus events do not stack dialogs; it expects showCountryOptions to have built the dialog
     * already.
     */
    @OnFocusChange(value=2131364763)
    public void onPermanentCountryFocused(boolean bl) {
        if (bl && !this.mPermanentCountryDialog.isShowing()) {
            this.mPermanentCountryDialog.show();
        }
    }

    /**
     * Present-address counterpart, tied to the present country field by ButterKnife's focus
     * binding.
     */
    @OnFocusChange(value=2131365178)
    public void onPresentCountryFocused(boolean bl) {
        if (bl && !this.mPresentCountryDialog.isShowing()) {
            this.mPresentCountryDialog.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the host know this step is on screen each time the fragment resumes.
        this.mHost.onFragmentResumed(this);
    }

    /** Same as focusing the field: a tap on a field that already has focus opens the picker too. */
    public void onPresentCountryClick() {
        if (!this.mPresentCountryDialog.isShowing()) {
            this.mPresentCountryDialog.show();
        }
    }

    /**
     * Permanent-address counterpart of onPresentCountryClick, opening its picker only if it is not
     * already showing.
     */
    public void onPermanentCountryClick() {
        if (!this.mPermanentCountryDialog.isShowing()) {
            this.mPermanentCountryDialog.show();
        }
    }

    /** From the first tap on Next on, the fields show their errors as they change. */
    public void onNextClick() {
        this.mValidationEnabled = true;
        this.mPresenter.onNextClicked();
    }

    /**
     * Wires the widgets once ButterKnife has bound them. Only then does it register with the host
     * and start the presenter, so presenter callbacks find live views.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The listener is set before setChecked(true) so that, if the box starts unchecked, the
        // change reaches the presenter. CompoundButton fires the listener only on a real change.
        this.mCheckBoxCompatPermanentAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            public void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
                EkycAddressFragment.this.mPresenter.setCompatPermanentAddress(bl);
            }
        });
        this.mCheckBoxCompatPermanentAddress.setChecked(true);
        this.mEditTextPresentAddressLine1.addTextChangedListener(new AddressTextWatcher(this.mEditTextPresentAddressLine1, this.mEditTextPresentAddressLine2));
        EditTextUtils.setup(this.mEditTextPresentAddressLine2);
        EditTextUtils.setup(this.mEditTextPresentAddressLocality);
        EditTextUtils.setup(this.mEditTextPresentAddressCity);
        EditTextUtils.setup(this.mEditTextPresentAddressState);
        this.mEditTextPermanentAddressLine1.addTextChangedListener(new AddressTextWatcher(this.mEditTextPermanentAddressLine1, this.mEditTextPermanentAddressLine2));
        EditTextUtils.setup(this.mEditTextPermanentAddressLine2);
        EditTextUtils.setup(this.mEditTextPermanentAddressLocality);
        EditTextUtils.setup(this.mEditTextPermanentAddressCity);
        EditTextUtils.setup(this.mEditTextPermanentAddressState);
        // setFilters replaces each field's whole filter array with the one from
        // ImageLoader.getInputFilters. The zip code and country fields keep their own filters.
        this.mEditTextPresentAddressLine1.setFilters(ImageLoader.getInputFilters());
        this.mEditTextPresentAddressLine2.setFilters(ImageLoader.getInputFilters());
        this.mEditTextPresentAddressLocality.setFilters(ImageLoader.getInputFilters());
        this.mEditTextPresentAddressCity.setFilters(ImageLoader.getInputFilters());
        this.mEditTextPresentAddressState.setFilters(ImageLoader.getInputFilters());
        this.mEditTextPermanentAddressLine1.setFilters(ImageLoader.getInputFilters());
        this.mEditTextPermanentAddressLine2.setFilters(ImageLoader.getInputFilters());
        this.mEditTextPermanentAddressLocality.setFilters(ImageLoader.getInputFilters());
        this.mEditTextPermanentAddressCity.setFilters(ImageLoader.getInputFilters());
        this.mEditTextPermanentAddressState.setFilters(ImageLoader.getInputFilters());
        // Registration, then initialize, then loadCountries. The country list comes back later
        // through showCountryOptions, or through showLoadError, whose retry calls loadCountries
        // again.
        this.mHost.attachFragment(this);
        this.mPresenter.initialize();
        this.mPresenter.loadCountries();
    }

    /**
     * Entry point for the host to pass in an existing Ekyc. It goes straight to the presenter,
     * which owns the record the form edits.
     */
    @Override
    public void setEkyc(Ekyc ekyc) {
        this.mPresenter.setEkyc(ekyc);
    }

}
