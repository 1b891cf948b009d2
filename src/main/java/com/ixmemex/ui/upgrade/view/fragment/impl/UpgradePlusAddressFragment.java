/*
 * Collects a present address and, when it differs, a separate permanent address for the upgrade
 * flow, acting as the view that an AddressPresenter reads and writes. onCreate builds the
 * presenter from modules taken out of the upgrade component and attaches this fragment to it.
 * onViewCreated wires the checkbox and the text watchers, tells the host, and then asks the
 * presenter to fill the fields and load countries. The presenter works through the getters and
 * setters here and reports errors through the host activity, which must implement
 * AddressFragmentListener. Countries are picked in two single-choice dialogs built in
 * setCountries, and the focus and click handlers use those dialogs directly, so setCountries has
 * to have run first.
 */
package com.ixmemex.ui.upgrade.view.fragment.impl;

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
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.watcher.AddressTextWatcher;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.data.model.Country;
import core.app.data.model.CountryOption;
import app.core.data.source.ActivityModule2;
import e.a.k.b.AuthModule;
import app.core.feature.upgrade.presenter.AddressPresenter;
import app.core.feature.upgrade.presenter.impl.AddressPresenterImpl;
import app.core.feature.upgrade.view.contract.AddressView;
import core.app.di.component.AppComponent;
import app.support.view.text.EditTextUtils;

import java.util.List;

public class UpgradePlusAddressFragment extends BaseFragment implements AddressView {

    /**
     * Each view field is assigned from the layout by UpgradePlusAddressFragment_ViewBinding and
     * set back to null by its unbind, so the fields are usable only while the view is bound.
     */
    @BindView(R.id.edit_text_present_address_line1)
    public EditText mEditTextPresentAddressLine1;
    @BindView(R.id.edit_text_present_address_line2)
    public EditText mEditTextPresentAddressLine2;
    @BindView(R.id.edit_text_present_address_locality)
    public EditText mEditTextPresentAddressLocality;
    @BindView(R.id.edit_text_present_address_city)
    public EditText mEditTextPresentAddressCity;
    @BindView(R.id.edit_text_present_address_state)
    public EditText mEditTextPresentAddressState;
    @BindView(R.id.edit_text_present_address_zip_code)
    public EditText mEditTextPresentAddressZipCode;
    /**
     * The country is shown as text but is chosen through presentCountryDialog, which a focus or a
     * click on this field opens.
     */
    @BindView(R.id.edit_text_present_address_country)
    public EditText mEditTextPresentAddressCountry;
    /**
     * Checked means the permanent address is the same as the present one; the change listener set
     * in onViewCreated forwards every change to the presenter.
     */
    @BindView(R.id.checkbox_compat_permanent_address)
    public CheckBox mCheckBoxCompatPermanentAddress;
    /**
     * Container of all permanent address fields, made visible or GONE at the presenter's request.
     */
    @BindView(R.id.view_permanent_address)
    public View mViewPermanentAddress;
    @BindView(R.id.edit_text_permanent_address_line1)
    public EditText mEditTextPermanentAddressLine1;
    @BindView(R.id.edit_text_permanent_address_line2)
    public EditText mEditTextPermanentAddressLine2;
    @BindView(R.id.edit_text_permanent_address_locality)
    public EditText mEditTextPermanentAddressLocality;
    @BindView(R.id.edit_text_permanent_address_city)
    public EditText mEditTextPermanentAddressCity;
    @BindView(R.id.edit_text_permanent_address_state)
    public EditText mEditTextPermanentAddressState;
    @BindView(R.id.edit_text_permanent_address_zip_code)
    public EditText mEditTextPermanentAddressZipCode;
    @BindView(R.id.edit_text_permanent_address_country)
    public EditText mEditTextPermanentAddressCountry;

    /**
     * Null until setCountries runs, rebuilt on every call to it, and dismissed in onDestroyView.
     */
    public AlertDialog presentCountryDialog;
    public AlertDialog permanentCountryDialog;

    /**
     * The presenter is created in onCreate and kept until onDestroy, so it outlives a destroyed
     * and recreated view; host is the activity cast to AddressFragmentListener.
     */
    public AddressPresenter presenter;
    public AddressFragmentListener host;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // screenTrackingEnabled and analyticsEvent come from BaseFragment; this tags the screen as
        // ADDRESS for tracking.
        screenTrackingEnabled = true;
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.ADDRESS);

        // Throws ClassCastException if the hosting activity does not implement
        // AddressFragmentListener.
        this.host = ((AddressFragmentListener) getActivity());
        // Manual injection through the upgrade component
        AppComponent.UpgradeComponentImpl component =
                (AppComponent.UpgradeComponentImpl) ComponentProvider.getInstance().getUpgradeComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        ActivityModule2 activityModule2 = AppComponent.getActivityModule2(component.appComponent);
        AuthModule authModule = AppComponent.provideAuthModule(component.appComponent);
        // The presenter is built by hand from the two modules taken from the app component,
        // instead of being injected.
        AddressPresenterImpl addressPresenter = new AddressPresenterImpl(activityModule2, authModule);
        Preconditions.checkNotNull(addressPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = addressPresenter;
        // Attached here, before any view callback, so the presenter already has its view when
        // onViewCreated calls initializeAddress and loadCountries.
        addressPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_upgrade_plus_address, viewGroup, false);
    }

    @Override
    public void onDestroy() {
        // Pairs with attachView in onCreate; after this the presenter no longer calls back into
        // this fragment.
        presenter.detachView();

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Hands the presenter's current UpgradePlus to the host before the view goes away, so what
        // was typed survives view destruction. The dialogs are then dismissed so none stays on
        // screen after the view is gone.
        host.savePlus(presenter.getUpgradePlus());
        if (presentCountryDialog != null) {
            presentCountryDialog.dismiss();
        }
        if (permanentCountryDialog != null) {
            permanentCountryDialog.dismiss();
        }

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onFragmentResumed comes from BaseView, because AddressFragmentListener extends it.
        host.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The listener is attached before setChecked(true) so that the initial check reaches the
        // presenter. CompoundButton only notifies on an actual change, so if the layout already
        // starts checked, no call is made here.
        mCheckBoxCompatPermanentAddress.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean selected) {
                        presenter.setSameAsPresentAddress(selected);
                    }
                });
        mCheckBoxCompatPermanentAddress.setChecked(true);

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

        // The host is notified and the presenter is asked for data only after every listener is in
        // place, so values the presenter writes pass through the watchers and the checkbox
        // listener.
        host.onFragmentViewCreated(this);
        presenter.initializeAddress();
        presenter.loadCountries();
    }

    /**
     * The presenter reads these getters through AddressView; each returns the field's text via
     * EditTextUtils.getText.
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
    public String getPresentAddressCountry() {
        return EditTextUtils.getText(mEditTextPresentAddressCountry);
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

    /**
     * These setters write straight into the fields; the text of each field is what the matching
     * getter later returns.
     */
    @Override
    public void setPresentAddressCountry(String text) {
        mEditTextPresentAddressCountry.setText(text);
    }

    @Override
    public void setPresentAddressLocality(String text) {
        mEditTextPresentAddressLocality.setText(text);
    }

    @Override
    public void setPresentAddressCity(String text) {
        mEditTextPresentAddressCity.setText(text);
    }

    @Override
    public void setPresentAddressState(String text) {
        mEditTextPresentAddressState.setText(text);
    }

    @Override
    public void setPresentAddressZipCode(String text) {
        mEditTextPresentAddressZipCode.setText(text);
    }

    /**
     * The permanent fields keep their text while the container is GONE, so these getters still
     * return whatever was typed before the fields were hidden.
     */
    @Override
    public String getPermanentAddressLine1() {
        return EditTextUtils.getText(mEditTextPermanentAddressLine1);
    }

    @Override
    public String getPermanentAddressLine2() {
        return EditTextUtils.getText(mEditTextPermanentAddressLine2);
    }

    @Override
    public String getPermanentAddressCountry() {
        return EditTextUtils.getText(mEditTextPermanentAddressCountry);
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

    @Override
    public void setPermanentAddressCountry(String text) {
        mEditTextPermanentAddressCountry.setText(text);
    }

    @Override
    public void setPermanentAddressLocality(String text) {
        mEditTextPermanentAddressLocality.setText(text);
    }

    @Override
    public void setPermanentAddressCity(String text) {
        mEditTextPermanentAddressCity.setText(text);
    }

    @Override
    public void setPermanentAddressState(String text) {
        mEditTextPermanentAddressState.setText(text);
    }

    @Override
    public void setPermanentAddressZipCode(String text) {
        mEditTextPermanentAddressZipCode.setText(text);
    }

    /**
     * Saves to the host before navigating, so the next step sees the address that was just
     * accepted; onDestroyView saves again when this view is torn down.
     */
    @Override
    public void proceedToNextStep() {
        host.savePlus(presenter.getUpgradePlus());
        host.goToNextStep();
    }

    @Override
    public void showUnsupportedAddressError() {
        host.showErrorDialog3(
                getString(R.string.dialog_title_something_went_wrong),
                getString(R.string.upgrade_plus_address_error_dialog_message_russian));
    }

    @Override
    public void showPermanentAddressError() {
        host.showErrorDialog3(
                getString(R.string.dialog_title_something_went_wrong),
                getString(R.string.upgrade_plus_address_error_dialog_message_permanent_address));
    }

    @Override
    public void showPresentLine1OrZipCodeError() {
        host.showErrorDialog3(
                getString(R.string.dialog_title_something_went_wrong),
                getString(R.string.upgrade_plus_address_error_dialog_message_present_line1_or_zip));
    }

    @Override
    public void showInvalidLineInputError() {
        host.showErrorDialog3(
                getString(R.string.dialog_title_something_went_wrong),
                getString(R.string.upgrade_plus_address_invalid_present_address_line_input));
    }

    @Override
    public void showInvalidPermanentAddressLineError() {
        host.showErrorDialog3(
                getString(R.string.dialog_title_something_went_wrong),
                getString(R.string.upgrade_plus_address_invalid_permanent_address_line_input));
    }

    @Override
    public void showInvalidPresentAddressLine1Error() {
        host.showErrorDialog3(
                getString(R.string.dialog_title_something_went_wrong),
                getString(R.string.upgrade_plus_address_invalid_present_address_line_input));
    }

    @Override
    public void showInvalidPresentAddressLine2Error() {
        host.showErrorDialog3(
                getString(R.string.dialog_title_something_went_wrong),
                getString(R.string.upgrade_plus_address_invalid_present_address_line_input));
    }

    @Override
    public void showInvalidPresentAddressCityError() {
        host.showErrorDialog3(
                getString(R.string.dialog_title_something_went_wrong),
                getString(R.string.upgrade_plus_address_invalid_present_address_line_input));
    }

    @Override
    public void showInvalidPresentAddressLocalityError() {
        host.showErrorDialog3(
                getString(R.string.dialog_title_something_went_wrong),
                getString(R.string.upgrade_plus_address_invalid_present_address_line_input));
    }

    @Override
    public void showInvalidPresentZipCodeError() {
        host.showErrorDialog3(
                getString(R.string.dialog_title_something_went_wrong),
                getString(R.string.upgrade_plus_address_invalid_present_address_zip_code));
    }

    @Override
    public void showInvalidPermanentLocalityError() {
        host.showErrorDialog3(
                getString(R.string.dialog_title_something_went_wrong),
                getString(R.string.upgrade_plus_address_invalid_permanent_locality));
    }

    @Override
    public void showInvalidPermanentLine2Error() {
        host.showErrorDialog3(
                getString(R.string.dialog_title_something_went_wrong),
                getString(R.string.upgrade_plus_address_invalid_permanent_line2));
    }

    /**
     * Inverse of getUpgradePlus, which the host receives through savePlus; this lets the presenter
     * take in a model supplied from outside.
     */
    @Override
    public void updateUpgradePlus(UpgradePlus upgradePlus) {
        presenter.setUpgradePlus(upgradePlus);
    }

    /** Retry asks for the countries again. */
    @Override
    public void showLoadError(String message) {
        ErrorDialogFragment.newInstance(getString(R.string.error_title), message,
                getString(R.string.label_retry), v -> presenter.loadCountries())
                .show(getParentFragmentManager(), "error_dialog");
    }

    /**
     * Both indexes must lie within countries, or get throws IndexOutOfBoundsException, and each
     * option is cast to Country to read its name. For example, with countries [A, B, C], present
     * index 2 and permanent index 0, the present field shows C, the permanent field shows A, and
     * the two dialogs open with C and A preselected.
     */
    @Override
    public void setCountries(List<CountryOption> countries, int selectedPresentCountryIndex,
                             int selectedPermanentCountryIndex) {
        mEditTextPresentAddressCountry.setText(((Country) countries.get(selectedPresentCountryIndex)).name);
        mEditTextPermanentAddressCountry.setText(((Country) countries.get(selectedPermanentCountryIndex)).name);

        // One adapter serves both dialogs, and each row is labelled with its Country name.
        SingleItemSpinnerAdapter<CountryOption> adapter = new SingleItemSpinnerAdapter<>(
                getActivity(), countries, new SingleItemSpinnerAdapter.LabelProvider<CountryOption>() {
            @Override
            public String getLabel(CountryOption object) {
                return ((Country) object).name;
            }
        });

        // Picking a row only sets the present country field's text and closes the dialog; the
        // presenter learns the choice later through getPresentAddressCountry.
        presentCountryDialog =
                new AlertDialog.Builder(getActivity())
                        .setSingleChoiceItems(
                                adapter, selectedPresentCountryIndex,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mEditTextPresentAddressCountry.setText(((Country) adapter.items.get(which)).name);
                                        dialog.dismiss();
                                    }})
                        .create();
        presentCountryDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Built the same way as the present dialog but writes to the permanent country field, so a
        // choice in one dialog does not change the other.
        permanentCountryDialog =
                new AlertDialog.Builder(getActivity())
                        .setSingleChoiceItems(
                                adapter, selectedPermanentCountryIndex,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mEditTextPermanentAddressCountry.setText(((Country) adapter.items.get(which)).name);
                                        dialog.dismiss();
                                    }})
                        .create();
        permanentCountryDialog.getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    }

    @Override
    public void showPermanentAddressFields() {
        mViewPermanentAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePermanentAddressFields() {
        // GONE also removes the container from the layout, so the fields below it move up.
        mViewPermanentAddress.setVisibility(View.GONE);
    }

    /**
     * The presenter switches between this hint and the one in showPermanentAddressLine1Hint.
     */
    @Override
    public void showSameAsPresentAddressHint() {
        mEditTextPermanentAddressLine1.setHint("Same as Present Address");
    }

    @Override
    public void showPermanentAddressLine1Hint() {
        mEditTextPermanentAddressLine1.setHint(getString(R.string.upgrade_plus_address_permanent_address_line1_hint));
    }

    @Override
    public void setPresentAddressLine1(String text) {
        mEditTextPresentAddressLine1.setText(text);
    }

    @Override
    public void setPresentAddressLine2(String text) {
        mEditTextPresentAddressLine2.setText(text);
    }

    @Override
    public void setPermanentAddressLine1(String text) {
        mEditTextPermanentAddressLine1.setText(text);
    }

    @Override
    public void setPermanentAddressLine2(String text) {
        mEditTextPermanentAddressLine2.setText(text);
    }

    /**
     * If the box was checked, this fires its change listener, which calls
     * presenter.setSameAsPresentAddress(false).
     */
    @Override
    public void uncheckSameAsPresentAddress() {
        mCheckBoxCompatPermanentAddress.setChecked(false);
    }

    /**
     * Shows the dialog only when the field gains focus and the dialog is not already showing, so
     * this and the click handler in the binding never show it twice. The dialog must already
     * exist, which means setCountries has to have run.
     */
    @OnFocusChange(R.id.edit_text_present_address_country)
    public void onPresentCountryFocused(boolean focused) {
        if (focused && !presentCountryDialog.isShowing()) {
            presentCountryDialog.show();
        }
    }

    @OnFocusChange(R.id.edit_text_permanent_address_country)
    public void onPermanentCountryFocused(boolean focused) {
        if (focused && !permanentCountryDialog.isShowing()) {
            permanentCountryDialog.show();
        }
    }

    @OnFocusChange(R.id.edit_text_permanent_address_line1)
    public void onPermanentAddressLine1Focused(boolean focused) {
        if (focused) {
            presenter.setSameAsPresentAddress(false);
        }
    }

    /**
     * Contract the host activity must fulfil; onFragmentResumed, called in onResume, comes from
     * BaseView.
     */
    public interface AddressFragmentListener extends BaseView {

        void goToNextStep();

        void showErrorDialog3(String title, String message);

        /**
         * Called both on proceedToNextStep and in onDestroyView, so the host may receive the same
         * model more than once.
         */
        void savePlus(UpgradePlus upgradePlus);

        /**
         * Called once per view creation, after the listeners are wired and before the presenter
         * fills the fields.
         */
        void onFragmentViewCreated(Fragment fragment);
    }
}
