/*
 * Shows the amount-entry screen for paying a scanned QR merchant, acting as the passive view of a
 * MerchantPaymentPresenter that onCreate builds by hand from the merchant component's use cases
 * and error subject. The presenter is attached in onCreate and given the merchant from the
 * arguments in onViewCreated. It is refreshed on every onResume and detached in onDestroy, and
 * meanwhile it drives the screen through the show, hide and amount-watcher callbacks here. Results
 * and errors go to the host activity, which must implement MerchantPaymentListener. Between
 * onStart and onStop on API 21+ with a support action bar, the bar's elevation moves onto the
 * balance group.
 */
package com.ixmemex.ui.merchant.view.fragment.impl;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixmemex.R;
import com.ixmemex.domain.model.MerchantPayment;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRMerchant;

import app.core.ComponentProvider;
import core.app.di.component.AppComponent;
import app.core.domain.usecase.ContactUseCase;
import app.core.domain.usecase.PaymentUseCase;
import app.core.feature.merchant.presenter.MerchantPaymentPresenter;
import app.core.feature.merchant.presenter.impl.MerchantPaymentPresenterImpl;
import app.core.feature.merchant.view.contract.MerchantPaymentView;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.StringUtils;
import core.app.common.util.Preconditions;
import e.app.common.text.AmountTextWatcher;

import io.reactivex.rxjava3.subjects.Subject;

public class MerchantPaymentFragment extends BaseFragment2 implements MerchantPaymentView, app.core.common.base.BackPressHandler {

    /**
     * Argument key for the merchant parcelable; newInstance writes it and onViewCreated reads it
     * back.
     */
    private static final String MERCHANT = "merchant";

    @BindView(R.id.text_view_balance)
    public TextView mTextViewBalance;
    @BindView(R.id.view_group_balance)
    public ViewGroup mViewGroupBalance;
    @BindView(R.id.image_view_merchant)
    public ImageView mImageViewMerchant;
    @BindView(R.id.text_view_merchant_name)
    public TextView mTextViewMerchantName;
    @BindView(R.id.edit_text_amount)
    public TextInputEditText mEditTextAmount;
    @BindView(R.id.text_input_layout_amount)
    public TextInputLayout mTextInputLayoutAmount;
    @BindView(R.id.button_continue)
    public Button mButtonContinue;

    public MerchantPaymentPresenter presenter;

    /**
     * The host activity, cast in onCreate; a host that does not implement the interface throws
     * ClassCastException there.
     */
    public MerchantPaymentListener listener;
    /**
     * Created in addAmountWatcher and kept so removeAmountWatcher can detach that same instance.
     */
    public AmountTextWatcher amountWatcher;
    /**
     * The action bar elevation saved in onStart. It stays 0 when elevation is not used, and then
     * onStop's restore is skipped by the same check in setActionBarElevation.
     */
    private float mActionBarElevation;

    /**
     * Extends BaseView, which supplies the onFragmentResumed call made from onResume.
     */
    public interface MerchantPaymentListener extends BaseView {

        void onPaymentSuccess(MerchantPayment merchantPayment);

        void showError(String title, IxmeMexError message);

        void showMessage(String title, String message);

        void onBackRequested();
    }

    /**
     * The merchant goes into the arguments bundle, so it is still there when the framework
     * re-creates the fragment.
     */
    public static MerchantPaymentFragment newInstance(QRMerchant merchant) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(MERCHANT, merchant);

        MerchantPaymentFragment fragment = new MerchantPaymentFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The IME Done key takes the same presenter path as the Continue button, but without the
     * button's analytics event. Returning true consumes Done; any other action returns false and
     * gets default handling.
     */
    @OnEditorAction(R.id.edit_text_amount)
    public boolean onAmountEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.onContinue();
            return true;
        }

        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // The cast to MerchantComponentImpl is what exposes appComponent and its providers; any
        // other component type throws ClassCastException here.
        AppComponent.MerchantComponentImpl component =
                (AppComponent.MerchantComponentImpl) ComponentProvider.getInstance()
                        .getMerchantComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        PaymentUseCase paymentUseCase = AppComponent.getPaymentUseCase(component.appComponent);
        ContactUseCase contactUseCase = AppComponent.getContactUseCase(component.appComponent);
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        // A fresh presenter is built in every onCreate, so its state does not carry over when the
        // fragment is re-created.
        MerchantPaymentPresenterImpl presenterImpl =
                new MerchantPaymentPresenterImpl(paymentUseCase, contactUseCase, errorSubject);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        listener = (MerchantPaymentListener) getActivity();

        // The view is attached before any layout is inflated; calls that touch views
        // (loadMerchant, refresh) come only from onViewCreated and onResume.
        presenter.attachView(this);
    }

    @Override
    public View createContentView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_merchant_payment, container, false);
    }

    @Override
    public View onCreateHeaderView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_merchant_payment_header, container, false);
    }

    @Override
    public View onCreateFooterView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_merchant_payment_footer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment came from newInstance; with no arguments, getArguments returns null
        // and this line throws.
        QRMerchant merchant = getArguments().getParcelable(MERCHANT);
        presenter.loadMerchant(merchant);
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy so the presenter stops calling back into a fragment
        // being destroyed.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        listener.onFragmentResumed(this);
        // Runs on every resume, including the first one right after loadMerchant; both retry
        // actions call this same method.
        presenter.refresh();
    }

    @Override
    public void onStart() {
        super.onStart();

        if (shouldUseElevation()) {
            // The current elevation is saved before it is zeroed, so onStop can put it back.
            mActionBarElevation = getActionBarElevation();
            mViewGroupBalance.setElevation(mActionBarElevation);
            setActionBarElevation(0.0F);
        }
    }

    @Override
    public void onStop() {
        // Mirrors onStart: the saved elevation is written back before the fragment stops.
        setActionBarElevation(mActionBarElevation);
        super.onStop();
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed here; the host decides where to navigate.
        listener.onBackRequested();
        return true;
    }

    @Override
    public void showMerchantRetry(String message) {
        // The retry action re-runs the presenter's full refresh.
        showActionMessage(100,
                message,
                v -> presenter.refresh());
    }

    @Override
    public void showBalanceRetry(String message) {
        showActionMessage(200,
                message,
                v -> presenter.refresh());
    }

    @Override
    public void showMerchantName(String name) {
        mTextViewMerchantName.setText(name);
    }

    @Override
    public void showBalanceGroup() {
        mViewGroupBalance.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBalanceGroup() {
        mViewGroupBalance.setVisibility(View.GONE);
    }

    @Override
    public String getAmount() {
        // Trims, removes every "PHP " and every comma, so "PHP 1,250.50" becomes "1250.50".
        // Trimming comes first, so a leading space before the prefix does not block the match.
        return mEditTextAmount
                .getText()
                .toString()
                .trim()
                .replace("PHP ", "")
                .replace(",", "");
    }

    @Override
    public void setAmount(String value) {
        mEditTextAmount.setText(value);
    }

    @Override
    public String getCurrencyLabel() {
        // The trailing space is part of the label.
        return getString(R.string.text_php)
                + " ";
    }

    @Override
    public void onPaymentSuccess(MerchantPayment merchantPayment) {
        listener.onPaymentSuccess(merchantPayment);
    }

    @Override
    public void showError(IxmeMexError error) {
        listener.showError(getString(R.string.text_merchant_payment), error);
    }

    @Override
    public void showGenericError() {
        listener.showMessage(getString(
                R.string.text_merchant_payment), getString(R.string.message_generic_error));
    }

    @Override
    public void showInvalidPayment() {
        listener.showMessage(getString(
                R.string.text_merchant_payment), getString(R.string.message_invalid_payment));
    }

    @Override
    public void showProgress() {
        showLoadingView();
    }

    @Override
    public void hideProgress() {
        showContentView();
    }

    @Override
    public void showBalance(String balance) {
        mTextViewBalance.setText(balance);

        // set the keyboard to show the moment the fragment becomes visible
        mEditTextAmount.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT only requests the keyboard; the input method may decline to show it.
        imm.showSoftInput(mEditTextAmount, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void addAmountWatcher(Double maxAmount) {
        // Valid amounts are bounded from 0.0 up to maxAmount. Each call creates a new watcher and
        // overwrites the field, so removeAmountWatcher can detach only the latest one; pair every
        // add with one remove.
        amountWatcher = new AmountTextWatcher(mEditTextAmount,
                0.0,
                maxAmount);
        amountWatcher.callback = new AmountTextWatcher.AmountWatcherCallback() {
            @Override
            public void onAmountValid() {
                // Continue's enabled state follows the last validation result: valid clears the
                // error and enables it, and invalid shows the message and disables it.
                mTextInputLayoutAmount.setErrorEnabled(false);
                mButtonContinue.setEnabled(true);
            }

            @Override
            public void onAmountInvalid() {
                mTextInputLayoutAmount.setErrorEnabled(true);
                mTextInputLayoutAmount.setError(getString(R.string.message_amount_invalid));
                mButtonContinue.setEnabled(false);
            }
        };
        mEditTextAmount.addTextChangedListener(amountWatcher);
    }

    @Override
    public void removeAmountWatcher() {
        mEditTextAmount.removeTextChangedListener(amountWatcher);
    }

    public float getActionBarElevation() {
        if (shouldUseElevation()) {
            // getSupportActionBar is non-null here because shouldUseElevation has just checked it.
            return ((AppCompatActivity) getActivity()).getSupportActionBar().getElevation();
        } else {
            return 0.0F;
        }
    }

    public void setActionBarElevation(float elevation) {
        if (shouldUseElevation()) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(elevation);
        }
    }

    public boolean shouldUseElevation() {
        // True only when the activity has a support action bar and the device is API 21 (Lollipop)
        // or newer, where View.setElevation exists. The activity must be an AppCompatActivity, or
        // the cast throws.
        return !StringUtils.isEmpty(
                ((AppCompatActivity) getActivity()).getSupportActionBar())
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
