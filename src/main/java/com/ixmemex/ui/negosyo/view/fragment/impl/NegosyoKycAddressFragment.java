/*
 * Collects a present and a permanent address for the Negosyo KYC flow. It shows both in one form,
 * and a checkbox marks the permanent address as the same as the present one. onCreate builds a
 * NegosyoKycAddressPresenterImpl and attaches this fragment as its view. onViewCreated then wires
 * the fields and calls setUp and loadData, so the presenter fills and reads the form through the
 * setters and getters here. setCountryOptions must run before either country field gets focus,
 * because the focus and click handlers call isShowing on the dialogs it builds. The hosting
 * Activity, as Host, receives error dialogs, back navigation and the upgrade offer.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.watcher.AddressTextWatcher;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.data.model.Country;
import core.app.data.model.CountryOption;
import app.core.data.repository.KycDataRepository;
import app.core.data.repository.ReferenceDataRepository;
import core.app.di.component.AppComponent;
import app.core.feature.negosyo.di.KycActivityModule;
import app.core.feature.negosyo.presenter.NegosyoKycAddressPresenter;
import app.core.feature.negosyo.presenter.impl.NegosyoKycAddressPresenterImpl;
import app.core.feature.negosyo.view.contract.KycAddressAwareFragment;
import app.support.view.text.EditTextUtils;
import e.f.c.a.ImageLoader;

import java.util.List;

public class NegosyoKycAddressFragment extends BaseFragment implements
    KycAddressAwareFragment {

  @BindView(R.id.et_present_address_line_1)
  public EditText mEditTextPresentAddressLine1;

  @BindView(R.id.et_present_address_line_2)
  public EditText mEditTextPresentAddressLine2;

  @BindView(R.id.et_present_address_locality)
  public EditText mEditTextPresentAddressLocality;

  @BindView(R.id.et_present_address_city)
  public EditText mEditTextPresentAddressCity;

  @BindView(R.id.et_present_address_state)
  public EditText mEditTextPresentAddressState;

  @BindView(R.id.et_present_address_zip_code)
  public EditText mEditTextPresentAddressZipCode;

  @BindView(R.id.et_present_address_country)
  public EditText mEditTextPresentAddressCountry;

  @BindView(R.id.cb_compat_permanent_address)
  public CheckBox mCheckBoxCompatPermanentAddress;

  @BindView(R.id.view_permanent_address)
  public View mViewPermanentAddress;

  @BindView(R.id.et_permanent_address_line_1)
  public EditText mEditTextPermanentAddressLine1;

  @BindView(R.id.et_permanent_address_line_2)
  public EditText mEditTextPermanentAddressLine2;

  @BindView(R.id.et_permanent_address_locality)
  public EditText mEditTextPermanentAddressLocality;

  @BindView(R.id.et_permanent_address_city)
  public EditText mEditTextPermanentAddressCity;

  @BindView(R.id.et_permanent_address_state)
  public EditText mEditTextPermanentAddressState;

  @BindView(R.id.et_permanent_address_zip_code)
  public EditText mEditTextPermanentAddressZipCode;

  @BindView(R.id.et_permanent_address_country)
  public EditText mEditTextPermanentAddressCountry;

  /**
   * Both are null until setCountryOptions builds them, which is why onDestroyView checks for null
   * before dismissing.
   */
  public AlertDialog presentCountryDialog;
  public AlertDialog permanentCountryDialog;
  /**
   * The hosting Activity cast to Host in onCreate; onViewCreated, onResume and every error dialog
   * depend on it.
   */
  public Host host;
  public NegosyoKycAddressPresenter presenter;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    screenTrackingEnabled = true;
    // Throws ClassCastException if the Activity does not implement Host. It is done in onCreate
    // because onViewCreated and onResume use host.
    host = (Host) getActivity();

    // Resolve dependencies from the component and build the presenter.
    AppComponent.KycActivityComponent component =
        (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
    // analyticsTracker is inherited from BaseFragment; getAnalyticsScreen below reports ADDRESS.
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    KycActivityModule module = component.kycActivityModule;
    KycDataRepository kycDataRepository = AppComponent.getKycDataRepository(component.appComponent);
    ReferenceDataRepository referenceDataRepository = AppComponent.getReferenceDataRepository(component.appComponent);
    if (module == null) {
      throw null;
    }
    NegosyoKycAddressPresenterImpl presenterImpl =
        new NegosyoKycAddressPresenterImpl(kycDataRepository, referenceDataRepository);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // Attached before the view exists, so the presenter must not touch fields until setUp and
    // loadData are called from onViewCreated.
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_negosyo_kyc_address, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // The listener is registered before setChecked(true), so the presenter hears the initial
    // state. CompoundButton fires the listener only on a real change, so the callback comes only
    // if the layout left the box unchecked.
    mCheckBoxCompatPermanentAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        presenter.setPermanentAddressSameAsPresent(isChecked);
      }
    });
    mCheckBoxCompatPermanentAddress.setChecked(true);

    // The zip code and country fields get neither EditTextUtils.setup nor the input filters below;
    // only the four text fields of each address do.
    mEditTextPresentAddressLine1.addTextChangedListener(
        new AddressTextWatcher(mEditTextPresentAddressLine1, mEditTextPresentAddressLine2));
    EditTextUtils.setup(mEditTextPresentAddressLine2);
    EditTextUtils.setup(mEditTextPresentAddressLocality);
    EditTextUtils.setup(mEditTextPresentAddressCity);
    EditTextUtils.setup(mEditTextPresentAddressState);

    mEditTextPermanentAddressLine1.addTextChangedListener(
        new AddressTextWatcher(mEditTextPermanentAddressLine1, mEditTextPermanentAddressLine2));
    EditTextUtils.setup(mEditTextPermanentAddressLine2);
    EditTextUtils.setup(mEditTextPermanentAddressLocality);
    EditTextUtils.setup(mEditTextPermanentAddressCity);
    EditTextUtils.setup(mEditTextPermanentAddressState);

    // setFilters replaces any filters already on a field. getInputFilters is called once per
    // field, so each field receives its own returned array.
    mEditTextPresentAddressLine1.setFilters(ImageLoader.getInputFilters());
    mEditTextPresentAddressLine2.setFilters(ImageLoader.getInputFilters());
    mEditTextPresentAddressLocality.setFilters(ImageLoader.getInputFilters());
    mEditTextPresentAddressCity.setFilters(ImageLoader.getInputFilters());
    mEditTextPresentAddressState.setFilters(ImageLoader.getInputFilters());
    mEditTextPermanentAddressLine1.setFilters(ImageLoader.getInputFilters());
    mEditTextPermanentAddressLine2.setFilters(ImageLoader.getInputFilters());
    mEditTextPermanentAddressLocality.setFilters(ImageLoader.getInputFilters());
    mEditTextPermanentAddressCity.setFilters(ImageLoader.getInputFilters());
    mEditTextPermanentAddressState.setFilters(ImageLoader.getInputFilters());

    // The host learns of the fragment before the presenter starts, since setUp and loadData may
    // already route errors through host.showDialog.
    host.attachFragment(this);
    presenter.setUp();
    presenter.loadData();
  }

  @Override
  public void onResume() {
    super.onResume();
    host.onFragmentResumed(this);
  }

  @Override
  public void onDestroyView() {
    // The presenter's current UpgradePlus is handed to the host whenever the view is torn down,
    // not only through completeAddressStep.
    host.showUpgradeOffer(presenter.getUpgradePlus());
    // Dismissing here keeps the dialogs from outliving the views they write into.
    if (presentCountryDialog != null) {
      presentCountryDialog.dismiss();
    }
    if (permanentCountryDialog != null) {
      permanentCountryDialog.dismiss();
    }
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // Detached in onDestroy rather than onDestroyView, so the presenter stays attached for the
    // whole fragment lifetime, including while the view is rebuilt.
    presenter.detachView();
    super.onDestroy();
  }

  /**
   * The binding class calls this for both gaining and losing focus; losing focus is ignored. The
   * isShowing guard stops a second show when a click on the same field has already opened the
   * dialog.
   */
  @OnFocusChange(R.id.et_present_address_country)
  public void onPresentCountryFocused(boolean hasFocus) {
    if (!hasFocus) {
      return;
    }

    if (!presentCountryDialog.isShowing()) {
      presentCountryDialog.show();
    }
  }

  @OnFocusChange(R.id.et_permanent_address_line_1)
  public void onPermanentAddressLine1Focused(boolean hasFocus) {
    if (!hasFocus) {
      return;
    }

    presenter.setPermanentAddressSameAsPresent(false);
  }

  @OnFocusChange(R.id.et_permanent_address_country)
  public void onPermanentCountryFocused(boolean hasFocus) {
    if (!hasFocus) {
      return;
    }

    if (!permanentCountryDialog.isShowing()) {
      permanentCountryDialog.show();
    }
  }

  /**
   * The presenter pulls each value on its own schedule; none of these getters caches anything.
   */
  @Override
  public String getPresentAddressLine1() {
    return EditTextUtils.getText(mEditTextPresentAddressLine1);
  }

  @Override
  public String getPresentAddressLine2() {
    return EditTextUtils.getText(mEditTextPresentAddressLine2);
  }

  @Override
  public String getPresentAddressLocality() {
    return EditTextUtils.getText(mEditTextPresentAddressLocality);
  }

  @Override
  public String getPresentAddressCity() {
    return EditTextUtils.getText(mEditTextPresentAddressCity);
  }

  @Override
  public String getPresentAddressState() {
    return EditTextUtils.getText(mEditTextPresentAddressState);
  }

  @Override
  public String getPresentAddressZipCode() {
    return EditTextUtils.getText(mEditTextPresentAddressZipCode);
  }

  @Override
  public String getPresentAddressCountry() {
    return EditTextUtils.getText(mEditTextPresentAddressCountry);
  }

  /**
   * This hint comes from a string resource, while showSameAsPresentHint sets a literal, so the two
   * hints are localised differently.
   */
  @Override
  public void setPermanentAddressLine1Hint() {
    mEditTextPermanentAddressLine1.setHint(getString(R.string.negosyo_kyc_permanent_address_line1_hint));
  }

  /**
   * Unchecking fires the checkbox listener from onViewCreated if the box was checked, so
   * setPermanentAddressSameAsPresent(false) is called again on the presenter. A presenter calling
   * this from inside that method re-enters it once.
   */
  @Override
  public void uncheckCompatPermanentAddress() {
    mCheckBoxCompatPermanentAddress.setChecked(false);
  }

  @Override
  public String getPermanentAddressCountry() {
    return EditTextUtils.getText(mEditTextPermanentAddressCountry);
  }

  @Override
  public void setPermanentAddressLine1(String value) {
    mEditTextPermanentAddressLine1.setText(value);
  }

  @Override
  public void setPermanentAddressState(String value) {
    mEditTextPermanentAddressState.setText(value);
  }

  @Override
  public void setPermanentAddressCity(String value) {
    mEditTextPermanentAddressCity.setText(value);
  }

  @Override
  public void setPermanentAddressLine2(String value) {
    mEditTextPermanentAddressLine2.setText(value);
  }

  @Override
  public void setPermanentAddressLocality(String value) {
    mEditTextPermanentAddressLocality.setText(value);
  }

  @Override
  public void setPresentAddressLine1(String value) {
    mEditTextPresentAddressLine1.setText(value);
  }

  @Override
  public void setPresentAddressState(String value) {
    mEditTextPresentAddressState.setText(value);
  }

  @Override
  public void setPresentAddressCity(String value) {
    mEditTextPresentAddressCity.setText(value);
  }

  @Override
  public void setPresentAddressLine2(String value) {
    mEditTextPresentAddressLine2.setText(value);
  }

  @Override
  public void setPresentAddressCountry(String value) {
    mEditTextPresentAddressCountry.setText(value);
  }

  @Override
  public void setPresentAddressLocality(String value) {
    mEditTextPresentAddressLocality.setText(value);
  }

  @Override
  public void setPresentAddressZipCode(String value) {
    mEditTextPresentAddressZipCode.setText(value);
  }

  @Override
  public void showSameAsPresentHint() {
    mEditTextPermanentAddressLine1.setHint("Same as Present Address");
  }

  @Override
  public void setPermanentAddressZipCode(String value) {
    mEditTextPermanentAddressZipCode.setText(value);
  }

  @Override
  public void setPermanentAddressCountry(String value) {
    mEditTextPermanentAddressCountry.setText(value);
  }

  /**
   * GONE removes the permanent block from layout, so the fields below move up;
   * showPermanentAddress restores it.
   */
  @Override
  public void hidePermanentAddress() {
    mViewPermanentAddress.setVisibility(View.GONE);
  }

  @Override
  public void showPermanentAddress() {
    mViewPermanentAddress.setVisibility(View.VISIBLE);
  }

  @Override
  public String getPermanentAddressLine1() {
    return EditTextUtils.getText(mEditTextPermanentAddressLine1);
  }

  @Override
  public String getPermanentAddressLine2() {
    return EditTextUtils.getText(mEditTextPermanentAddressLine2);
  }

  @Override
  public String getPermanentAddressLocality() {
    return EditTextUtils.getText(mEditTextPermanentAddressLocality);
  }

  @Override
  public String getPermanentAddressCity() {
    return EditTextUtils.getText(mEditTextPermanentAddressCity);
  }

  @Override
  public String getPermanentAddressState() {
    return EditTextUtils.getText(mEditTextPermanentAddressState);
  }

  @Override
  public String getPermanentAddressZipCode() {
    return EditTextUtils.getText(mEditTextPermanentAddressZipCode);
  }

  /**
   * Every error dialog uses the same title. The network, server, save, invalid zip, invalid
   * address and request errors all use the same try-again message.
   */
  @Override
  public void showAddressRequiredError() {
    host.showDialog(getString(R.string.negosyo_kyc_address_error_title),
        getString(R.string.negosyo_kyc_address_required));
  }

  /**
   * The offer is passed before navigateBack, and onDestroyView passes it again when the view is
   * torn down.
   */
  @Override
  public void completeAddressStep() {
    host.showUpgradeOffer(presenter.getUpgradePlus());
    host.navigateBack();
  }

  @Override
  public void showNetworkError() {
    host.showDialog(
        getString(R.string.negosyo_kyc_address_error_title),
        getString(R.string.negosyo_kyc_error_try_again));
  }

  @Override
  public void showTimeoutError() {
    host.showDialog(
        getString(R.string.negosyo_kyc_address_error_title),
        getString(R.string.negosyo_kyc_error_timeout));
  }

  @Override
  public void showServerError() {
    host.showDialog(
        getString(R.string.negosyo_kyc_address_error_title),
        getString(R.string.negosyo_kyc_error_try_again));
  }

  @Override
  public void showLoadError() {
    host.showDialog(
        getString(R.string.negosyo_kyc_address_error_title),
        getString(R.string.negosyo_kyc_error_load));
  }

  @Override
  public void showSaveError() {
    host.showDialog(
        getString(R.string.negosyo_kyc_address_error_title),
        getString(R.string.negosyo_kyc_error_try_again));
  }

  @Override
  public void showInvalidZipError() {
    host.showDialog(
        getString(R.string.negosyo_kyc_address_error_title),
        getString(R.string.negosyo_kyc_error_try_again));
  }

  @Override
  public void showUnknownError() {
    host.showDialog(
        getString(R.string.negosyo_kyc_address_error_title),
        getString(R.string.negosyo_kyc_error_unknown));
  }

  @Override
  public void showInvalidCityError() {
    host.showDialog(
        getString(R.string.negosyo_kyc_address_error_title),
        getString(R.string.negosyo_kyc_error_invalid_city));
  }

  @Override
  public void showInvalidAddressError() {
    host.showDialog(
        getString(R.string.negosyo_kyc_address_error_title),
        getString(R.string.negosyo_kyc_error_try_again));
  }

  @Override
  public void showConsentError() {
    host.showDialog(
        getString(R.string.negosyo_kyc_address_error_title),
        getString(R.string.negosyo_kyc_error_consent));
  }

  @Override
  public void showRequestError() {
    host.showDialog(
        getString(R.string.negosyo_kyc_address_error_title),
        getString(R.string.negosyo_kyc_error_try_again));
  }

  /**
   * Every candidate must be a Country, or the casts throw ClassCastException. Both indexes must
   * lie within the list. For example, with candidates [A, B, C], present index 0 and permanent
   * index 2, the fields show A's name and C's name, and the dialogs open with those rows
   * preselected. One adapter backs both dialogs, and each call builds new dialogs in place of the
   * old ones.
   */
  @Override
  public void setCountryOptions(List<CountryOption> candidates, int presentValueIndex, int permanentValueIndex) {
    mEditTextPresentAddressCountry.setText(((Country) candidates.get(presentValueIndex)).name);
    mEditTextPermanentAddressCountry.setText(((Country) candidates.get(permanentValueIndex)).name);

    final SingleItemSpinnerAdapter<CountryOption> adapter =
        new SingleItemSpinnerAdapter<>(
            getActivity(), candidates, new SingleItemSpinnerAdapter.LabelProvider<CountryOption>() {
          @Override
          public String getLabel(CountryOption object) {
            return ((Country) object).name;
          }
        });
    // Picking a row only writes the country name into the field and closes the dialog. The
    // presenter sees the choice later through getPresentAddressCountry.
    presentCountryDialog = new AlertDialog.Builder(getActivity())
        .setSingleChoiceItems(adapter, presentValueIndex,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // The clicked position indexes the adapter's items, the same order the dialog
                // lists them in.
                mEditTextPresentAddressCountry.setText(((Country) adapter.items.get(which)).name);
                dialog.dismiss();
              }
            }).create();
    presentCountryDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    // This dialog mirrors the present one but writes into the permanent country field and starts
    // at permanentValueIndex.
    permanentCountryDialog = new AlertDialog.Builder(getActivity())
        .setSingleChoiceItems(adapter, permanentValueIndex,
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                mEditTextPermanentAddressCountry.setText(((Country) adapter.items.get(which)).name);
                dialog.dismiss();
              }
            }).create();
    permanentCountryDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
  }

  /**
   * Stored in the presenter so that getUpgradePlus returns it later in onDestroyView and
   * completeAddressStep.
   */
  @Override
  public void forwardUpgradePlus(UpgradePlus upgradePlus) {
    presenter.setUpgradePlus(upgradePlus);
  }

  @Override
  public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
    return AnalyticsEvent.AnalyticsScreen.ADDRESS;
  }

  /**
   * The hosting Activity must implement this; the cast in onCreate relies on it.
   */
  public interface Host extends BaseView {

    void navigateBack();

    void showDialog(String title, String message);

    void showUpgradeOffer(UpgradePlus upgradePlus);

    void attachFragment(Fragment fragment);
  }
}
