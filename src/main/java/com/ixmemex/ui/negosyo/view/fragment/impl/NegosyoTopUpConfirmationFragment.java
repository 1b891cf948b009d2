/*
 * Shows a top-up for the user to confirm before it is sent: recipient icon and number, currency,
 * amount and fee. newInstance stores the transaction in the arguments, and onViewCreated reads it
 * back and passes it to the presenter. The setter methods of NegosyoTopUpConfirmationView put each
 * value on screen. The send button, wired in the binding class, calls presenter.sendTopUp, and
 * showTopUpSent and showError pass the outcome to the host activity, which must implement
 * TopUpConfirmationListener.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.NegosyoTopUpTransaction;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.ImageLoadListener;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.domain.repository.NegosyoTopUpRepository;
import core.app.domain.usecase.ReceiptTransferProvider;
import core.app.ui.negosyo.presenter.NegosyoTopUpConfirmationPresenter;
import core.app.ui.negosyo.presenter.impl.NegosyoTopUpConfirmationPresenterImpl;
import core.app.ui.negosyo.view.contract.NegosyoTopUpConfirmationView;
import com.squareup.picasso.RequestCreator;

import io.reactivex.rxjava3.subjects.Subject;

public class NegosyoTopUpConfirmationFragment extends BaseFragment implements
        NegosyoTopUpConfirmationView {

    @BindView(R.id.image_view_recipient_icon) public ImageView mImageViewRecipientIcon;
    @BindView(R.id.text_view_recipient_number) public TextView mTextViewRecipientNumber;
    @BindView(R.id.text_view_top_up_currency) public TextView mTextViewTopUpCurrency;
    @BindView(R.id.text_view_top_up_amount) public TextView mTextViewTopUpAmount;
    @BindView(R.id.text_view_transfer_fee) public TextView mTextViewTransferFee;
    public NegosyoTopUpConfirmationPresenter presenter;
    public TopUpConfirmationListener listener;

    /**
     * The transaction goes through the argument Bundle because arguments survive fragment
     * re-creation; the key must match the one read in onViewCreated.
     */
    public static NegosyoTopUpConfirmationFragment newInstance(
            NegosyoTopUpTransaction negosyoTopUpTransaction) {
        final Bundle args = new Bundle();
        args.putParcelable("negosyo_top_up_transaction", negosyoTopUpTransaction);
        final NegosyoTopUpConfirmationFragment fragment = new NegosyoTopUpConfirmationFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showTopUpSent(NegosyoTopUpTransaction negosyoTopUpTransaction) {
        listener.onTopUpConfirmed(negosyoTopUpTransaction);
    }

    @Override
    public void showError(IxmeMexError ixmeMexError) {
        // Every error is reported with the wallet-not-supported title; only the error object
        // varies.
        listener.onTopUpFailed(getString(R.string.error_title_wallet_not_supported),
                ixmeMexError);
    }

    @Override
    public void setRecipientIcon(String url) {
        // Picasso loads the icon from the URL and shows the contact placeholder until it arrives;
        // into gets no callback, so the result of the load is not reported here.
        RequestCreator requestCreator = ComponentProvider.getAppComponent().picassoProvider.get().load(Uri.parse(url));
        requestCreator.placeholder(R.drawable.avatar_contact_placeholder);
        requestCreator.transform(new ImageLoadListener());
        requestCreator.into(mImageViewRecipientIcon, null);
    }

    @Override
    public void setRecipientNumber(String recipientMobileNumber) {
        mTextViewRecipientNumber.setText(recipientMobileNumber);
    }

    @Override
    public void setTopUpCurrency(String currencyCode) {
        mTextViewTopUpCurrency.setText(currencyCode);
    }

    @Override
    public void setTopUpAmount(String topUpAmount) {
        mTextViewTopUpAmount.setText(topUpAmount);
    }

    @Override
    public void setTransferFee(String transferFeeDisplay) {
        mTextViewTransferFee.setText(transferFeeDisplay);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must implement TopUpConfirmationListener, or this cast throws.
        listener = (TopUpConfirmationListener) getActivity();

        // Resolve the presenter's dependencies from the activity component
        AppComponent.KycActivityComponent component =
                (AppComponent.KycActivityComponent) ComponentProvider.getInstance()
                        .getKycActivityComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        NegosyoTopUpRepository topUpRepository = AppComponent.getNegosyoTopUpRepository(component.appComponent);
        ReceiptTransferProvider receiptTransferProvider =
                AppComponent.getReceiptTransferProvider(component.appComponent);
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        // Built from the app component's top-up repository, receipt provider and error subject,
        // and attached before the view is inflated.
        NegosyoTopUpConfirmationPresenterImpl confirmationPresenter =
                new NegosyoTopUpConfirmationPresenterImpl(topUpRepository, receiptTransferProvider, errorSubject);
        Preconditions.checkNotNull(confirmationPresenter,
                "Cannot return null from a non-@Nullable @Provides method");
        presenter = confirmationPresenter;
        confirmationPresenter.attachView(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_negosyo_top_up_confirmation, container, false);

        // Binds the fields and the send button before onViewCreated passes the transaction to the
        // presenter, so the views exist by the time the setters are called.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle args = getArguments();
        // Without arguments, as when the fragment is built without newInstance, the presenter
        // never receives a transaction.
        if (args != null) {
            NegosyoTopUpTransaction negosyoTopUpTransaction = args
                    .getParcelable("negosyo_top_up_transaction");
            presenter.setTopUpTransaction(negosyoTopUpTransaction);
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onFragmentResumed(this);
    }

    /**
     * Contract for the host activity: a failure passes a title with the error, and a success
     * passes the transaction.
     */
    public interface TopUpConfirmationListener extends BaseView {
        void onTopUpFailed(String title, IxmeMexError error);
        void onTopUpConfirmed(NegosyoTopUpTransaction topUpTransaction);
    }

}
