/*
 * Lets the user change a card's PIN: it shows the card number, offers new-PIN and retype fields,
 * and reports each outcome through the host activity's dialogs. The save button reaches
 * presenter.onSaveClicked. The field values are exposed through getNewPin and getRetypePin, and
 * results come back through the show methods. The PIN that is finally submitted arrives through
 * onActivityResult, is kept in pin for getPin, and triggers submitPin with the fund source id from
 * the arguments.
 */
package com.ixmemex.ui.card.view.fragment.impl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import e.a.a.k.b.ResetPinPresenter;
import e.a.a.k.b.s.ResetPinPresenterImpl;
import e.a.a.k.c.d.ResetPinView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.domain.repository.MessageHelper;
import app.support.view.text.EditTextUtils;
import io.reactivex.rxjava3.subjects.Subject;

public class ResetPinFragment extends BaseFragment implements ResetPinView {

    @BindView(R.id.edit_text_new_pin)
    public EditText mEditTextNewPin;
    @BindView(R.id.edit_text_retype_pin)
    public EditText mEditTextRetypePin;
    @BindView(R.id.tv_card_number)
    public TextView mTextViewCardNumber;

    public ResetPinPresenter presenter;
    public ResetPinHost navigator;

    /**
     * Set from the arguments in onCreate; both stay null if no arguments were passed.
     */
    public String cardNumber;
    public String fundSourceId;
    /**
     * Null until a matching activity result arrives; it then holds that result's "input" extra,
     * which is itself null if the extra is missing.
     */
    public String pin;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // This screen adds no items to the options menu.
        setHasOptionsMenu(false);

        Bundle args = getArguments();
        if (args != null) {
            fundSourceId = args.getString("fund_source_id");
            cardNumber = args.getString("card_number");
        }

        // Throws ClassCastException unless the hosting activity implements ResetPinHost.
        navigator = (ResetPinHost) getActivity();
        AppComponent.OtpFragmentComponent component =
                (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        MessageHelper messageHelper = component.appComponent.getMessageHelper();
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        ResetPinPresenterImpl presenterImpl = new ResetPinPresenterImpl(messageHelper, appConfig, errorSubject);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        presenterImpl.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reset_pin, container, false);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        navigator.onFragmentResumed(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.loadCardNumber(cardNumber);
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.RESET_PIN;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 400 with RESULT_OK is handled; any other code, or a cancelled result,
        // leaves pin unchanged and submits nothing. With RESULT_OK, data must not be null or
        // getStringExtra throws.
        if (requestCode == 400 && resultCode == Activity.RESULT_OK) {
            pin = data.getStringExtra("input");
            // The PIN is not passed here; it is available to the presenter through getPin.
            presenter.submitPin(fundSourceId);
        }
    }

    @Override
    public String getRetypePin() {
        // Both getters read the field text at the moment they are called, not a copy taken
        // earlier.
        return EditTextUtils.getText(mEditTextRetypePin);
    }

    @Override
    public String getNewPin() {
        return EditTextUtils.getText(mEditTextNewPin);
    }

    @Override
    public String getPin() {
        return pin;
    }

    @Override
    public void showPinEmptyError() {
        // The four validation errors share one title and differ only in the message.
        navigator.showInfoDialog(getString(R.string.error_update_pin_title),
                getString(R.string.error_update_pin_new_pin_empty));
    }

    @Override
    public void showInvalidPinError() {
        navigator.showInfoDialog(getString(R.string.error_update_pin_title),
                getString(R.string.error_update_pin_invalid_pin));
    }

    @Override
    public void showPinRetypeMismatch() {
        navigator.showInfoDialog(getString(R.string.error_update_pin_title),
                getString(R.string.error_update_pin_mismatch));
    }

    @Override
    public void showPinTooSimpleError() {
        navigator.showInfoDialog(getString(R.string.error_update_pin_title),
                getString(R.string.error_update_pin_simple_pin));
    }

    @Override
    public void showGenericError(IxmeMexError error) {
        // API errors and PIN change errors go to different host methods, showApiError and
        // showRequestError, under the same title.
        navigator.showApiError(getString(R.string.error_update_pin_title), error);
    }

    @Override
    public void showCardNumber(String cardNumber) {
        mTextViewCardNumber.setText(cardNumber);
    }

    @Override
    public void showConfirmDialog() {
        // Passes this fragment to the host along with three button labels: OK, cancel and a
        // neutral one.
        navigator.showActionDialog(this, getString(R.string.menu_update_pin),
                getString(R.string.message_confirmation_update_pin),
                getString(R.string.general_ok), getString(R.string.general_cancel),
                getString(R.string.dialog_update_pin_neutral));
    }

    @Override
    public void showPinChangeError(IxmeMexError error) {
        navigator.showRequestError(getString(R.string.error_update_pin_title), error);
    }

    @Override
    public void showPinChangedSuccess() {
        navigator.showSuccessDialog(getString(R.string.success_update_pin_title),
                getString(R.string.success_update_pin_message));
        navigator.dismissProgress();
    }

    /**
     * Host contract; onFragmentResumed, used in onResume, comes from BaseView.
     */
    public interface ResetPinHost extends BaseView {
        void showInfoDialog(String title, String message);
        void showRequestError(String title, IxmeMexError error);
        void showApiError(String title, IxmeMexError error);
        void showActionDialog(Fragment fragment, String title, String message,
                              String okButtonLabel, String cancelButtonLabel,
                              String neutralButtonLabel);
        void showSuccessDialog(String title, String message);
        void dismissProgress();
    }
}
