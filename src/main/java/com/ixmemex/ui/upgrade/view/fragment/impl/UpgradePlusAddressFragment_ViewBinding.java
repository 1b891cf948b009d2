package com.ixmemex.ui.upgrade.view.fragment.impl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixmemex.R;

public class UpgradePlusAddressFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public UpgradePlusAddressFragment target;

    /**
     * Kept only so unbind can remove the listeners attached to these views.
     */
    public View presentCountryView;
    public View permanentLine1View;
    public View permanentCountryView;

    public View nextButtonView;

    /**
     * Must run on the UI thread with the fragment's inflated view as source. The target's dialogs
     * and presenter are read only when a listener fires, not while binding, so they may still be
     * null here.
     */
    @UiThread
    public UpgradePlusAddressFragment_ViewBinding(final UpgradePlusAddressFragment target,
                                                  View source) {
        this.target = target;

        target.mEditTextPresentAddressLine1 = Utils.findRequiredViewAsType(
                source, R.id.edit_text_present_address_line1, "field 'mEditTextPresentAddressLine1'",
                EditText.class);
        target.mEditTextPresentAddressLine2 = Utils.findRequiredViewAsType(
                source, R.id.edit_text_present_address_line2, "field 'mEditTextPresentAddressLine2'",
                EditText.class);
        target.mEditTextPresentAddressLocality =
                Utils.findRequiredViewAsType(source, R.id.edit_text_present_address_locality,
                        "field 'mEditTextPresentAddressLocality'", EditText.class);
        target.mEditTextPresentAddressCity = Utils.findRequiredViewAsType(
                source, R.id.edit_text_present_address_city, "field 'mEditTextPresentAddressCity'",
                EditText.class);
        target.mEditTextPresentAddressState = Utils.findRequiredViewAsType(
                source, R.id.edit_text_present_address_state, "field 'mEditTextPresentAddressState'",
                EditText.class);
        target.mEditTextPresentAddressZipCode =
                Utils.findRequiredViewAsType(source, R.id.edit_text_present_address_zip_code,
                        "field 'mEditTextPresentAddressZipCode'", EditText.class);

        // One lookup serves both as the field and as the listener target; the descriptive string
        // is used only in the error message when the view is missing.
        View presentCountry = Utils.findRequiredView(source,
                R.id.edit_text_present_address_country,
                "field 'mEditTextPresentAddressCountry', method 'onPresentCountryClick', and method "
                        + "'onPresentCountryFocused'");
        target.mEditTextPresentAddressCountry = Utils.castView(presentCountry,
                R.id.edit_text_present_address_country, "field 'mEditTextPresentAddressCountry'",
                EditText.class);
        presentCountryView = presentCountry;
        // DebouncingOnClickListener suppresses rapid repeated clicks, and the isShowing check,
        // also made in the focus handler, keeps a visible dialog from being shown again.
        presentCountry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (!target.presentCountryDialog.isShowing()) {
                    target.presentCountryDialog.show();
                }
            }
        });
        presentCountry.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onPresentCountryFocused(hasFocus);
            }
        });
        target.mCheckBoxCompatPermanentAddress =
                Utils.findRequiredViewAsType(source, R.id.checkbox_compat_permanent_address,
                        "field 'mCheckBoxCompatPermanentAddress'", CheckBox.class);
        target.mViewPermanentAddress =
                Utils.findRequiredView(source, R.id.view_permanent_address,
                        "field 'mViewPermanentAddress'");

        View permanentLine1 = Utils.findRequiredView(source,
                R.id.edit_text_permanent_address_line1,
                "field 'mEditTextPermanentAddressLine1' and method 'onPermanentAddressLine1Focused'");
        target.mEditTextPermanentAddressLine1 = Utils.castView(permanentLine1,
                R.id.edit_text_permanent_address_line1, "field 'mEditTextPermanentAddressLine1'",
                EditText.class);
        permanentLine1View = permanentLine1;
        permanentLine1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onPermanentAddressLine1Focused(hasFocus);
            }
        });
        target.mEditTextPermanentAddressLine2 =
                Utils.findRequiredViewAsType(source, R.id.edit_text_permanent_address_line2,
                        "field 'mEditTextPermanentAddressLine2'", EditText.class);
        target.mEditTextPermanentAddressLocality =
                Utils.findRequiredViewAsType(source, R.id.edit_text_permanent_address_locality,
                        "field 'mEditTextPermanentAddressLocality'", EditText.class);
        target.mEditTextPermanentAddressCity = Utils.findRequiredViewAsType(
                source, R.id.edit_text_permanent_address_city, "field 'mEditTextPermanentAddressCity'",
                EditText.class);
        target.mEditTextPermanentAddressState =
                Utils.findRequiredViewAsType(source, R.id.edit_text_permanent_address_state,
                        "field 'mEditTextPermanentAddressState'", EditText.class);
        target.mEditTextPermanentAddressZipCode =
                Utils.findRequiredViewAsType(source, R.id.edit_text_permanent_address_zip_code,
                        "field 'mEditTextPermanentAddressZipCode'", EditText.class);

        View permanentCountry = Utils.findRequiredView(source,
                R.id.edit_text_permanent_address_country,
                "field 'mEditTextPermanentAddressCountry', method 'onPermanentCountryClick', and method "
                        + "'onPermanentCountryFocused'");
        target.mEditTextPermanentAddressCountry = Utils.castView(permanentCountry,
                R.id.edit_text_permanent_address_country, "field 'mEditTextPermanentAddressCountry'",
                EditText.class);
        permanentCountryView = permanentCountry;
        permanentCountry.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                if (!target.permanentCountryDialog.isShowing()) {
                    target.permanentCountryDialog.show();
                }
            }
        });
        permanentCountry.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                target.onPermanentCountryFocused(hasFocus);
            }
        });

        // The click goes to the presenter directly rather than through a fragment method; the
        // method name in the string appears only in the missing-view error.
        View nextButton = Utils.findRequiredView(source, R.id.button_next_address, "method 'onNextClick'");
        nextButtonView = nextButton;
        nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.presenter.onNextClicked();
            }
        });
    }

    /**
     * target is cleared first, so a second call throws instead of touching views that were already
     * released. The fragment's fields are then nulled, and the listeners, which capture the
     * fragment, are removed from the stored views so those views no longer hold a reference to it.
     */
    @CallSuper
    @Override
    public void unbind() {
        UpgradePlusAddressFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEditTextPresentAddressLine1 = null;
        target.mEditTextPresentAddressLine2 = null;
        target.mEditTextPresentAddressLocality = null;
        target.mEditTextPresentAddressCity = null;
        target.mEditTextPresentAddressState = null;
        target.mEditTextPresentAddressZipCode = null;
        target.mEditTextPresentAddressCountry = null;
        target.mCheckBoxCompatPermanentAddress = null;
        target.mViewPermanentAddress = null;
        target.mEditTextPermanentAddressLine1 = null;
        target.mEditTextPermanentAddressLine2 = null;
        target.mEditTextPermanentAddressLocality = null;
        target.mEditTextPermanentAddressCity = null;
        target.mEditTextPermanentAddressState = null;
        target.mEditTextPermanentAddressZipCode = null;
        target.mEditTextPermanentAddressCountry = null;

        presentCountryView.setOnClickListener(null);
        presentCountryView.setOnFocusChangeListener(null);
        presentCountryView = null;
        permanentLine1View.setOnFocusChangeListener(null);
        permanentLine1View = null;
        permanentCountryView.setOnClickListener(null);
        permanentCountryView.setOnFocusChangeListener(null);
        permanentCountryView = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
