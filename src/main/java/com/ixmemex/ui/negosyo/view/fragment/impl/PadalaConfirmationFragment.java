/*
 * Shows a Padala transfer for the user to confirm before it is sent, acting as the view for
 * PadalaConfirmationPresenter. The transfer and its create request travel in the fragment
 * arguments. onCreate builds and attaches the presenter, onViewCreated hands the arguments to it,
 * and the presenter then fills the five text views through the setters. A tap on send, wired in
 * PadalaConfirmationFragment_ViewBinding, calls presenter.confirmTransfer. Results come back
 * through onTransferReady and showError and go to the host activity, which must implement
 * PadalaConfirmationListener.
 */
package com.ixmemex.ui.negosyo.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.domain.model.PadalaCreateTransfer;
import com.ixmemex.domain.model.PadalaTransfer;
import com.ixmemex.domain.model.IxmeMexError;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.domain.usecase.BankTransferUseCase;
import app.core.feature.negosyo.di.KycActivityModule;
import app.core.feature.negosyo.presenter.PadalaConfirmationPresenter;
import app.core.feature.negosyo.presenter.impl.PadalaConfirmationPresenterImpl;
import app.core.feature.negosyo.view.contract.PadalaConfirmationView;
import core.app.di.component.AppComponent;
import io.reactivex.rxjava3.subjects.Subject;

public class PadalaConfirmationFragment extends BaseFragment implements PadalaConfirmationView {

    /**
     * PadalaConfirmationFragment_ViewBinding assigns these five TextView fields and its unbind
     * sets them to null, so the setters below only work while the view is bound.
     */
    @BindView(R.id.fragment_padala_confirmation_textView_recipient_name)
    public TextView mTextViewRecipientName;
    @BindView(R.id.fragment_padala_confirmation_textView_recipient_number)
    public TextView mTextViewRecipientNumber;
    @BindView(R.id.fragment_padala_confirmation_textView_amount)
    public TextView mTextViewAmount;
    @BindView(R.id.fragment_padala_confirmation_textView_transfer_fee)
    public TextView mTextViewTransferFee;
    @BindView(R.id.fragment_padala_confirmation_textView_account_number)
    public TextView mTextViewAccountNumber;

    /**
     * Created and attached in onCreate, detached in onDestroy; the send button handler in the
     * binding class calls it directly.
     */
    public PadalaConfirmationPresenter presenter;

    /**
     * The host activity, cast in onCreate; every result and error from this screen is forwarded to
     * it.
     */
    public PadalaConfirmationListener listener;

    /**
     * Stores both models under the keys "transfer" and "create_transfer", which onViewCreated
     * reads back, so the keys must stay in step. Keeping them in the arguments rather than in
     * fields lets them survive the system recreating the fragment.
     */
    public static PadalaConfirmationFragment newInstance(PadalaCreateTransfer padalaCreateTransfer,
        PadalaTransfer padalaTransfer) {
        Bundle args = new Bundle();
        args.putParcelable("transfer", padalaTransfer);
        args.putParcelable("create_transfer", padalaCreateTransfer);

        PadalaConfirmationFragment fragment = new PadalaConfirmationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds the presenter by hand from the activity component's providers.
        AppComponent.KycActivityComponent component =
            (AppComponent.KycActivityComponent) ComponentProvider.getInstance().getKycActivityComponent();
        // analyticsTracker is set here, before any event can be tracked; trackEvent below depends
        // on it.
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        KycActivityModule module = component.kycActivityModule;
        BankTransferUseCase bankTransferUseCase = AppComponent.getBankTransferUseCase(component.appComponent);
        Subject<IxmeMexError> errors = component.appComponent.errorSubjectProvider.get();
        // If the component carries no module, throw null raises a NullPointerException and
        // creation stops; the module is not otherwise used here.
        if (module == null) {
            throw null;
        }
        PadalaConfirmationPresenterImpl presenterImpl =
            new PadalaConfirmationPresenterImpl(bankTransferUseCase, errors);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;

        // The host activity must implement PadalaConfirmationListener, or this cast throws
        // ClassCastException.
        listener = (PadalaConfirmationListener) getActivity();
        // Attach and detach follow the fragment's lifetime, from onCreate to onDestroy, not the
        // view's lifetime.
        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_padala_confirmation_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        // Detaches before super.onDestroy so the presenter stops referring to this fragment while
        // it is torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the host which step is on screen each time this fragment resumes.
        listener.onFragmentResumed(this);
    }

    @Override
    public void setRecipientName(String fullName) {
        mTextViewRecipientName.setText(fullName);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments the presenter is never initialised and the text views keep their
        // inflated content.
        if (getArguments() != null) {
            PadalaTransfer padalaTransfer = getArguments()
                .getParcelable("transfer");
            PadalaCreateTransfer padalaCreateTransfer = getArguments()
                .getParcelable("create_transfer");

            // getParcelable returns null for a missing key, so either model can reach the
            // presenter as null.
            presenter.initTransfer(padalaTransfer, padalaCreateTransfer);
        }
    }

    @Override
    public void setRecipientNumber(String mobileNumber) {
        mTextViewRecipientNumber.setText(mobileNumber);
    }

    @Override
    public void onTransferReady(PadalaTransfer padalaTransfer) {
        listener.onTransferConfirmed(padalaTransfer);
    }

    @Override
    public void showError(IxmeMexError ixmeMexError) {
        // The host shows the error under the common error title.
        listener.showErrorMessage(getString(R.string.Common_MsgLbl_error), ixmeMexError);
    }

    @Override
    public void setAmount(String amount) {
        mTextViewAmount.setText(amount);
    }

    @Override
    public void setAccountNumber(String accountNumber) {
        mTextViewAccountNumber.setText(accountNumber);
    }

    @Override
    public void setTransferFee(String bankTransferFee) {
        mTextViewTransferFee.setText(bankTransferFee);
    }

    @Override
    public void trackEvent(AnalyticsEvent analyticsEvent) {
        // After the base tracking, also logs a fixed-name event with an empty parameter bundle,
        // once for each event tracked here, including the send tap.
        super.trackEvent(analyticsEvent);

        Bundle params = new Bundle();

        analyticsTracker.logEvent(getActivity(), "fb_mobile_tutorial_completion", params);
    }

    /**
     * Contract the host activity fulfils; onFragmentResumed, called from onResume, comes from
     * BaseView.
     */
    public interface PadalaConfirmationListener extends BaseView {
        void onTransferConfirmed(PadalaTransfer padalaTransfer);

        void showErrorMessage(String messageTitle, IxmeMexError error);
    }
}
