/*
 * Shows the details of a bill payment before it is sent and hands each outcome to the host
 * activity. onCreate builds a presenter from the biller, transaction and receipt repositories, the
 * app config and the error subject, then registers this fragment as its view. onViewCreated caches
 * a LayoutInflater and, when arguments exist, passes the biller input and transaction to
 * presenter.loadTransaction. The presenter then fills the screen through the banner, name, amount
 * and row methods. Its results (saved, sent, favorite saved, pay error) go to the activity's
 * Listener, which the activity must implement.
 */
package com.ixmemex.ui.paybills.view.fragment.impl;

import io.reactivex.rxjava3.subjects.Subject;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.BillerInput;
import com.ixmemex.domain.model.BillerTransaction;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.main.feature.paybills.di.PayBillsModule;
import app.main.feature.paybills.presenter.PayBillsConfirmationPresenter;
import app.main.feature.paybills.presenter.impl.PayBillsConfirmationPresenterImpl;
import app.main.feature.paybills.view.fragment.PayBillsConfirmationView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import app.main.data.receipt.ReceiptRepository;
import core.app.di.component.AppComponent;
import app.core.data.repository.BillerRepository;
import app.main.domain.repository.TransactionRepository;
import e.f.c.a.ImageLoader;

public class PayBillsConfirmationFragment extends BaseFragment implements PayBillsConfirmationView
{
    /**
     * Built in onCreate and released in onDestroyView.
     */
    public PayBillsConfirmationPresenter presenter;

    /**
     * Cached in onViewCreated for the row helpers. It is null before then, so addDetailRow,
     * showAccountDetails and showLoadingRow can only be used once the view exists.
     */
    public LayoutInflater layoutInflater;

    @BindView(R.id.paybills_confirmation_banner_image_view)
    public ImageView mImageViewBanner;
    @BindView(R.id.paybills_confirmation_transaction_number_text_view)
    public TextView mTextViewCompanyName;
    @BindView(R.id.paybills_confirmation_amount_text_view)
    public TextView mTextViewPrice;
    @BindView(R.id.paybills_confirmation_currency_text_view)
    public TextView mTextViewCurrency;
    @BindView(R.id.paybills_confirmation_ui_container)
    public ViewGroup mUiContainer;

    /**
     * The host activity, cast in onCreate; a host that does not implement Listener fails there
     * with ClassCastException.
     */
    public Listener listener;

    public interface Listener extends BaseView
    {
        void onBillSaved(BillerTransaction transaction);

        void onFavoriteSaved(BillerTransaction transaction, FavoriteDetails favoriteDetails);

        void onBillSent(BillerTransaction transaction);

        void showError(String message, IxmeMexError error);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_paybills_confirmation, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Opts this fragment into the host's options-menu callbacks.
        setHasOptionsMenu(true);

        listener = (Listener) getActivity();

        // Inject dependencies from the pay bills component
        AppComponent.PayBillsComponentImpl payBillsComponent =
                (AppComponent.PayBillsComponentImpl) ComponentProvider.getInstance().getPayBillsComponent();
        analyticsTracker = payBillsComponent.appComponent.analyticsTrackerProvider.get();
        PayBillsModule payBillsModule = payBillsComponent.payBillsModule;
        BillerRepository billerRepository = AppComponent.getBillerRepository(payBillsComponent.appComponent);
        // Unlike the billers screen, this presenter also needs receipts, transactions and app
        // config, all taken from the same component.
        ReceiptRepository receiptRepository = payBillsComponent.appComponent.receiptRepositoryProvider.get();
        TransactionRepository transactionRepository = AppComponent.getTransactionRepository(payBillsComponent.appComponent);
        AppConfig appConfig = payBillsComponent.appComponent.appConfigProvider.get();
        Subject<IxmeMexError> errorSubject = payBillsComponent.appComponent.errorSubjectProvider.get();
        if (payBillsModule == null)
        {
            // A missing module fails with a NullPointerException
            throw null;
        }
        PayBillsConfirmationPresenterImpl confirmationPresenter = new PayBillsConfirmationPresenterImpl(
                billerRepository, transactionRepository, receiptRepository, appConfig, errorSubject);
        Preconditions.checkNotNull(confirmationPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = confirmationPresenter;
        // Registers this fragment as the presenter's view before any view exists, so calls that
        // need views must wait until onViewCreated has run.
        confirmationPresenter.attachView(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        listener.onFragmentResumed(this);
    }

    @Override
    public void onDestroyView()
    {
        // The presenter is released when the view is torn down, not when the fragment is
        // destroyed, and before the base class handles its own view teardown.
        presenter.destroy();

        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        layoutInflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Bundle arguments = getArguments();
        // With no arguments nothing is loaded. Even with arguments, billerInput or
        // billerTransaction is null if its key is missing, and it is passed on to the presenter
        // that way.
        if (arguments != null)
        {
            BillerInput billerInput = arguments.getParcelable("biller_input");
            BillerTransaction billerTransaction = arguments.getParcelable("biller_transaction");

            presenter.loadTransaction(billerInput, billerTransaction);
        }
    }

    @Override
    public void loadBanner(@NonNull String url)
    {
        ImageLoader.loadImage(getActivity(), url, mImageViewBanner, R.drawable.ic_pageholder);
    }

    @Override
    public void setCompanyName(@NonNull String billerName)
    {
        mTextViewCompanyName.setText(billerName);
    }

    @Nullable
    @Override
    public FavoriteDetails getFavoriteDetails()
    {
        // Read from the arguments on each call. Returns null when there are no arguments or no
        // favorite_details entry.
        return getArguments() != null ? getArguments().getParcelable("favorite_details") : null;
    }

    @Override
    public void setAmount(@NonNull String currency, @NonNull String amount)
    {
        mTextViewCurrency.setText(currency);
        mTextViewPrice.setText(amount);
    }

    @Override
    public void addDetailRow(@NonNull String label, @NonNull String value)
    {
        // Rows are added to mUiContainer through ImageLoader.addRow with the cached inflater, in
        // the order the presenter calls these methods.
        ImageLoader.addRow(layoutInflater, mUiContainer, label, value);
    }

    @Override
    public void showAccountDetails(@NonNull String name, @NonNull String email)
    {
        // Adds a payment-method header and then two rows labelled account name and account number,
        // filled in that order with the name and email arguments.
        ImageLoader.addSectionHeader(layoutInflater, mUiContainer, getString(R.string.payment_method));
        ImageLoader.addRow(layoutInflater, mUiContainer, getString(R.string.account_name), name);
        ImageLoader.addRow(layoutInflater, mUiContainer, getString(R.string.account_number), email);
    }

    @Override
    public void showLoadingRow()
    {
        ImageLoader.addSectionHeader(layoutInflater, mUiContainer, getString(R.string.loading));
    }

    @Override
    public void showTransaction(@NonNull BillerTransaction transaction)
    {
        // The outcome methods here do no UI work themselves; each passes its result to the host
        // activity's Listener.
        listener.onBillSaved(transaction);
    }

    @Override
    public void showTransactionDetail(@NonNull BillerTransaction response)
    {
        listener.onBillSent(response);
    }

    @Override
    public void showPayError(@NonNull IxmeMexError error)
    {
        // The message is always the bills_payment_error string, with the error object passed next
        // to it.
        listener.showError(getString(R.string.bills_payment_error), error);
    }

    @Override
    public void showFavoriteSaved(@NonNull BillerTransaction billerTransaction, @NonNull FavoriteDetails favoriteDetails)
    {
        listener.onFavoriteSaved(billerTransaction, favoriteDetails);
    }

    @Override
    public void onAddPaymentInfo(@NonNull AnalyticsEvent event)
    {
        // The base handling runs first, and then a second event is logged under a fixed name with
        // an empty parameter Bundle.
        super.onAddPaymentInfo(event);

        Bundle params = new Bundle();
        analyticsTracker.logEvent(getActivity(), "fb_mobile_add_payment_info", params);
    }
}
