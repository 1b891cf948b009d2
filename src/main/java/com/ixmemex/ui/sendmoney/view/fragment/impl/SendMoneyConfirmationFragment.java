/*
 * Shows the details of a pending transfer for the user to confirm and forwards the outcome to the
 * host activity. onCreate takes the host activity, pulls use cases, a repository, the config and
 * an error subject from the send-money component, and builds one of two presenters depending on a
 * feature flag. onViewCreated passes the transfer, a signature flag and favourite details from the
 * arguments to the presenter's loadConfirmation, and the presenter then fills the views through
 * the setters below. Errors, submission, favourite counts and transfer details are passed straight
 * to the ConfirmationHost.
 */
package com.ixmemex.ui.sendmoney.view.fragment.impl;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Transfer;
import com.ixmemex.domain.model.TransferRecipient;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.ImageLoadListener;
import core.app.common.util.Preconditions;
import app.core.data.config.AppConfig;
import core.app.domain.usecase.BankTransferUseCase;
import core.app.domain.usecase.FavoriteUseCase;
import e.a.k.b.OrderRepository;
import core.app.domain.usecase.ReceiptTransferProvider;
import core.app.features.sendmoney.presenter.BasePresenter;
import core.app.features.sendmoney.presenter.impl.SendMoneyConfirmationPresenter;
import core.app.features.sendmoney.presenter.impl.SendMoneyConfirmationWithSignaturePresenter;
import core.app.features.sendmoney.view.fragment.SendMoneyConfirmationView;
import core.app.di.component.AppComponent;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import io.reactivex.rxjava3.subjects.Subject;

public class SendMoneyConfirmationFragment extends BaseFragment
                                           implements SendMoneyConfirmationView {

    /**
     * Typed to the shared base class so that either confirmation presenter fits. It is detached in
     * onDestroy and called by the confirm button's listener.
     */
    public BasePresenter<SendMoneyConfirmationView> presenter;
    @BindView(R.id.fragment_sendmoneyconfirmation_imageview_recipient)
    public ImageView mImageViewRecipient;
    @BindView(R.id.fragment_sendmoneyconfirmation_textview_recipient)
    public TextView mTextViewRecipient;
    @BindView(R.id.fragment_sendmoneyconfirmation_textview_displayname)
    public TextView mTextViewDisplayName;
    @BindView(R.id.fragment_sendmoneyconfirmation_textview_contactname)
    public TextView mTextViewContactName;
    @BindView(R.id.fragment_sendmoneyconfirmation_textview_mobilenumber)
    public TextView mTextViewMobileNumber;
    @BindView(R.id.fragment_sendmoneyconfirmation_group_displayname)
    public Group mGroupDisplayName;
    @BindView(R.id.fragment_sendmoneyconfirmation_textview_accounttype)
    public TextView mTextViewAccountType;
    @BindView(R.id.fragment_sendmoneyconfirmation_textview_amount)
    public TextView mTextViewAmount;
    @BindView(R.id.fragment_sendmoneyconfirmation_textview_message)
    public TextView mTextViewMessage;
    @BindView(R.id.fragment_sendmoneyconfirmation_textview_transferfee)
    public TextView mTextViewTransferFee;
    /**
     * Set in onCreate from the activity. onResume and the forwarding methods below rely on it
     * being non-null.
     */
    public ConfirmationHost host;

    /*
        interface
     */
    public interface ConfirmationHost extends BaseView {

        /**
         * Receives the title chosen by this fragment's showError together with the error from the
         * presenter.
         */
        void showError(String title, IxmeMexError error);

        void showConfirmation(Transfer transfer,
                              TransferRecipient transferRecipient,
                              FavoriteDetails favoriteDetails);

        /**
         * The signature string may come from either presenter. This fragment only passes it along.
         */
        void submitTransfer(Transfer transfer,
                            String signatureString,
                            FavoriteDetails details);

        /**
         * Read through getFavoriteCount below on each presenter request, with nothing cached in
         * the fragment.
         */
        FavoriteCount getFavoriteCount();

        void showTransferDetails(Transfer transfer);
    }

    /*
        lifecycle
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The host is cast right after this, before the presenter is attached. The activity must
        // implement ConfirmationHost, or the cast throws ClassCastException.
        super.onCreate(savedInstanceState);

        // inject
        host = (ConfirmationHost) getActivity();
        AppComponent.SendMoneyActivityComponent component =
                (AppComponent.SendMoneyActivityComponent)
                ComponentProvider.getInstance().getSendMoneyComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // The use cases and repositories come from static accessors on AppComponent. The tracker,
        // config and error subject come from the component's providers.
        BankTransferUseCase bankTransferUseCase = AppComponent.getBankTransferUseCase(component.appComponent);
        FavoriteUseCase favoriteUseCase = AppComponent.getFavoriteUseCase(component.appComponent);
        OrderRepository orderRepository = AppComponent.getOrderRepository(component.appComponent);
        ReceiptTransferProvider receiptTransferProvider =
                AppComponent.getReceiptTransferProvider(component.appComponent);
        AppConfig appConfig = component.appComponent.appConfigProvider.get();
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        // the configuration decides which confirmation presenter is used
        BasePresenter<SendMoneyConfirmationView> confirmationPresenter;
        // Both presenters take the same six arguments in the same order, so only the class differs
        // between the two branches.
        if (appConfig.getFeatureFlags().isSignatureConfirmationEnabled()) {
            confirmationPresenter = new SendMoneyConfirmationWithSignaturePresenter(bankTransferUseCase,
                    favoriteUseCase, orderRepository, receiptTransferProvider, appConfig, errorSubject);
        } else {
            confirmationPresenter = new SendMoneyConfirmationPresenter(bankTransferUseCase,
                    favoriteUseCase, orderRepository, receiptTransferProvider, appConfig, errorSubject);
        }
        Preconditions.checkNotNull(confirmationPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = confirmationPresenter;

        // connect
        confirmationPresenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sendmoneyconfirmation,
                container,
                false);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // data
        Bundle extras = getArguments();
        if (null != extras) {
            // Missing keys give a null transfer or null favourite details and a false signature
            // flag. With no arguments at all, loadConfirmation is never called and the views stay
            // as inflated.
            Transfer transfer = extras.getParcelable("transfer_confirmation");
            boolean includeSignature = extras.getBoolean("transfer_include_signature");
            FavoriteDetails favoriteDetails = extras
                    .getParcelable("transfer_favorite_details");
            presenter.loadConfirmation(transfer, includeSignature, favoriteDetails);
        }
    }

    @Override
    public void onResume() {
        // Each resume is reported to the host through its BaseView callback after the base class
        // has resumed.
        super.onResume();

        // register
        host.onFragmentResumed(this);
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the base class runs its own teardown.
        presenter.detach();

        super.onDestroy();
    }

    /*
        mvp
     */
    @Override
    public void showConfirmation(Transfer transfer,
                                 TransferRecipient transferRecipient,
                                 FavoriteDetails favoriteDetails) {
        // Forwards the presenter's call to the host unchanged. submitTransfer, getFavoriteCount
        // and showTransferDetails below do the same.
        host.showConfirmation(transfer, transferRecipient, favoriteDetails);
    }

    @Override
    public void setRecipient(String recipient) {
        mTextViewRecipient.setText(recipient);
    }

    @Override
    public void showInfoMessage(String message) {
        mTextViewMessage.setText(message);
        // Info and warning messages share one view and differ only in text colour, so the later
        // call wins. getContext needs the fragment to be attached.
        mTextViewMessage.setTextColor(ContextCompat.getColor(getContext(),
                R.color.colorTextInfo));
    }

    @Override
    public void showAccountTypeLabelOne() {
        mTextViewAccountType.setText(getString(R.string.label_savings_account));
    }

    @Override
    public void showAccountTypeLabelTwo() {
        mTextViewAccountType.setText(getString(R.string.label_openloop_account));
    }

    @Override
    public void showAccountTypeLabelThree() {
        mTextViewAccountType.setText(getString(R.string.label_credit_account));
    }

    @Override
    public void setMobileNumber(String mobileNumber) {
        mTextViewMobileNumber.setText(mobileNumber);
    }

    @Override
    public void loadRecipientImage(String url) {
        // Picasso comes from the app component. An ImageLoadListener is applied as a
        // transformation, and into receives no callback.
        Picasso picasso = ComponentProvider.getAppComponent().picassoProvider.get();
        RequestCreator request = picasso.load(Uri.parse(url));
        request.transform(new ImageLoadListener());
        request.into(mImageViewRecipient, null);
    }

    @Override
    public void setDisplayName(String displayName) {
        mTextViewDisplayName.setText(displayName);
    }

    @Override
    public String getSecondaryLabel() {
        // Labels are read from resources so the presenter needs no Context. getConfirmLabel and
        // getHeaderTitle work the same way.
        return getString(R.string.title_other_name);
    }

    @Override
    public void showContactName(String contactName) {
        // Made visible only when a name is shown. Nothing in this class hides it again.
        mTextViewContactName.setVisibility(View.VISIBLE);
        mTextViewContactName.setText(contactName);
    }

    @Override
    public void showDisplayNameGroup() {
        // Swaps the single recipient line for the display-name group. The swap is not reversed in
        // this class.
        mTextViewRecipient.setVisibility(View.GONE);
        mGroupDisplayName.setVisibility(View.VISIBLE);
    }

    @Override
    public String getConfirmLabel() {
        return getString(R.string.dialog_ok);
    }

    @Override
    public void showError(IxmeMexError error) {
        // The title is always the transfer-error string, and only the error object varies.
        host.showError(getString(R.string.sendmoney_error_transfer), error);
    }

    @Override
    public String getHeaderTitle() {
        return getString(R.string.title_sendmoney_confirmation);
    }

    @Override
    public void setAmount(String amount) {
        mTextViewAmount.setText(amount);
    }

    @Override
    public void showWarningMessage(String message) {
        mTextViewMessage.setText(message);
        mTextViewMessage.setTextColor(ContextCompat.getColor(getContext(),
                R.color.colorTextWarning));
    }

    @Override
    public void submitTransfer(Transfer transfer, String signatureString, FavoriteDetails details) {
        host.submitTransfer(transfer, signatureString, details);
    }

    @Override
    public void setTransferFee(String transferFee) {
        mTextViewTransferFee.setText(transferFee);
    }

    @Override
    public FavoriteCount getFavoriteCount() {
        // Asked of the host on every call, with nothing cached in the fragment.
        return host.getFavoriteCount();
    }

    @Override
    public void showTransferDetails(Transfer transfer) {
        host.showTransferDetails(transfer);
    }
}
