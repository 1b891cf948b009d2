/*
 * Confirms a pending bank transfer with a six-digit code, typed or pulled from an incoming SMS.
 * onCreate takes the host as navigator and registers for SMS, onViewCreated binds the input and
 * the verify button, and both paths meet in verify, which sends the transfer with the code and the
 * id from the arguments. Success unregisters the receiver and hands the result to the host;
 * failure shows the error under the input.
 */
package app.core.feature.banktransfer.view.fragment.otp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.receiver.SmsRetrieverReceiver;
import core.app.domain.usecase.BankTransferUseCase;
import core.app.di.component.AppComponent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The SMS code that confirms a large bank transfer (v2): typed, or read from the SMS as it
 * arrives. The backend holds the transfer until the code checks out; a wrong code moves no money.
 */
public class BankTransferV2OtpFragment extends BaseFragment implements SmsRetrieverReceiver.SmsRetrieverListener {

    /** The code in the SMS: its six digits. */
    private static final Pattern CODE = Pattern.compile("\\b(\\d{6})\\b");

    /** What the code screen needs of its host: the SMS receiver, and where a sent transfer goes. */
    public interface OtpNavigator extends BaseView {

        /**
         * The fragment passes itself, so onTokenReceived is called with each SMS message the
         * receiver gets.
         */
        void registerSmsReceiver(SmsRetrieverReceiver.SmsRetrieverListener listener);

        void unregisterSmsReceiver();

        /** The transfer went out: the success dialog, then the offer to save the account. */
        void showTransferSuccess(BankTransfer bankTransfer, FavoriteDetails favoriteDetails);

        /** Leaves the code screen for the confirmation, as its close button does. */
        void navigateBack();

        /** Back to the screen before, the code unsent. */
        void returnToPreviousScreen();
    }

    /**
     * Set in onCreate by casting the host activity, which must implement OtpNavigator or the cast
     * throws ClassCastException.
     */
    public OtpNavigator navigator;
    public BankTransferUseCase bankTransferUseCase;
    public EditText editTextCode;
    public TextView textViewError;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True while a send is in flight; a second verify, such as an SMS arriving just after a tap,
     * is dropped until the request ends either way.
     */
    private boolean verifying;

    /**
     * The three argument keys written here are the ones verify reads back, so they must match on
     * both sides or verify gets null.
     */
    public static BankTransferV2OtpFragment newInstance(BankTransfer bankTransfer, String otpId, FavoriteDetails favoriteDetails) {
        BankTransferV2OtpFragment fragment = new BankTransferV2OtpFragment();
        Bundle args = new Bundle();
        args.putParcelable("bank_transfer", bankTransfer);
        args.putString("otp_id", otpId);
        args.putParcelable("bank_favorite", favoriteDetails);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigator = (OtpNavigator) getActivity();
        AppComponent.ChildComponent component = ComponentProvider.getInstance().getActivityComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        bankTransferUseCase = AppComponent.getBankTransferUseCase(component.appComponent);
        screenTrackingEnabled = true;
        // Registered here and let go in onDestroy, and also on a successful send so a late SMS
        // cannot start another send.
        navigator.registerSmsReceiver(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bank_transfer_v2_otp, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editTextCode = view.findViewById(R.id.edit_text_bank_transfer_otp);
        textViewError = view.findViewById(R.id.text_view_bank_transfer_otp_error);
        view.findViewById(R.id.button_bank_transfer_otp_verify).setOnClickListener(v -> verify());
    }

    @Override
    public void onResume() {
        super.onResume();
        navigator.onFragmentResumed(this);
    }

    @Override
    public void onDestroy() {
        // Disposing first drops any pending send, so its callbacks cannot touch views or the
        // navigator after the fragment is gone.
        disposables.clear();
        navigator.unregisterSmsReceiver();
        super.onDestroy();
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.OTP;
    }

    /** The SMS arrived: its code is entered and checked as if typed. */
    @Override
    public void onTokenReceived(String message) {
        // A null message is matched as empty and finds nothing; "Your code is 482913" yields
        // 482913, while a seven-digit run such as 4829130 gives no match because the word
        // boundaries reject it.
        Matcher matcher = CODE.matcher(message != null ? message : "");
        // editTextCode is null until the view is made, so a message arriving before then is
        // ignored.
        if (matcher.find() && editTextCode != null) {
            editTextCode.setText(matcher.group(1));
            verify();
        }
    }

    private void verify() {
        String code = editTextCode.getText().toString().trim();
        // An empty or all-space code shows the empty-code error and sends nothing; this check runs
        // before the in-flight guard.
        if (code.isEmpty()) {
            textViewError.setText(R.string.bank_transfer_otp_empty);
            textViewError.setVisibility(View.VISIBLE);
            return;
        }
        if (verifying) {
            return;
        }
        verifying = true;
        textViewError.setVisibility(View.GONE);
        BankTransfer bankTransfer = requireArguments().getParcelable("bank_transfer");
        FavoriteDetails favoriteDetails = requireArguments().getParcelable("bank_favorite");
        // Results are moved to the main thread because both callbacks change views and call the
        // navigator.
        disposables.add(bankTransferUseCase.sendBankTransferV2(bankTransfer, requireArguments().getString("otp_id"), code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    verifying = false;
                    navigator.unregisterSmsReceiver();
                    navigator.showTransferSuccess(response.transfer, favoriteDetails);
                }, throwable -> {
                    // Cleared on failure too, so the user can correct the code and try again; the
                    // message comes from IxmeMexError.from.
                    verifying = false;
                    textViewError.setText(IxmeMexError.from(throwable).message());
                    textViewError.setVisibility(View.VISIBLE);
                }));
    }
}
