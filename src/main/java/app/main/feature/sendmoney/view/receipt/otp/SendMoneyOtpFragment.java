/*
 * Sends a prepared transfer once the user supplies the one-time code, either typed into the field
 * or taken from an incoming SMS. In onCreate the fragment registers itself with its host activity
 * for SMS. onTokenReceived fills the field and runs the same verify step as the Verify button.
 * verify sends the transfer, the OTP id and the code through the use case. On success it stops
 * listening for SMS and hands the sent transfer to the host; on failure it shows the error under
 * the field, and the verifying flag keeps two requests from running at once.
 */
package app.main.feature.sendmoney.view.receipt.otp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.domain.model.FavoriteDetails;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Transfer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.receiver.SmsRetrieverReceiver;
import core.app.domain.usecase.BankTransferUseCase;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The SMS code that confirms a transfer: typed, or read from the SMS as it arrives. The backend
 * checks the code before it moves any money; a wrong code leaves the balance as it was.
 */
public class SendMoneyOtpFragment extends BaseFragment implements SmsRetrieverReceiver.SmsRetrieverListener {

    /** The code in the SMS: its six digits. */
    private static final Pattern CODE = Pattern.compile("\\b(\\d{6})\\b");

    /** What the code screen needs of its host: the SMS receiver, and where a sent transfer goes. */
    public interface SendMoneyOtpListener extends BaseView {

        /**
         * The host passes each received SMS to the given listener. This fragment registers itself
         * in onCreate and unregisters both after a successful send and in onDestroy.
         */
        void registerSmsReceiver(SmsRetrieverReceiver.SmsRetrieverListener listener);

        void unregisterSmsReceiver();

        void showTransferDetails(Transfer transfer);
    }

    /**
     * The hosting activity, cast in onCreate, so a host that does not implement the interface
     * fails there with a ClassCastException.
     */
    public SendMoneyOtpListener listener;
    public BankTransferUseCase bankTransferUseCase;
    public EditText editTextCode;
    public TextView textViewError;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * True while a send request is in flight, so a code arriving by SMS just as the user taps
     * Verify does not send twice. Both the success and the error callback clear it.
     */
    private boolean verifying;

    /**
     * The "transfer" and "otp_id" keys stored here are the ones verify reads back with
     * requireArguments.
     */
    public static SendMoneyOtpFragment newInstance(Transfer transfer, String otpId, FavoriteDetails details) {
        SendMoneyOtpFragment fragment = new SendMoneyOtpFragment();
        Bundle args = new Bundle();
        args.putParcelable("transfer", transfer);
        args.putString("otp_id", otpId);
        args.putParcelable("transfer_favorite_details", details);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = (SendMoneyOtpListener) getActivity();
        analyticsTracker = ComponentProvider.getAppComponent().analyticsTrackerProvider.get();
        bankTransferUseCase = new BankTransferUseCase(ComponentProvider.getAppComponent().ixmeMexClientApiProvider.get());
        screenTrackingEnabled = true;
        // Registration happens before the view exists, which is why onTokenReceived checks
        // editTextCode for null before using it.
        listener.registerSmsReceiver(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_send_money_otp, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editTextCode = view.findViewById(R.id.edit_text_send_money_otp);
        textViewError = view.findViewById(R.id.text_view_send_money_otp_error);
        view.findViewById(R.id.button_send_money_otp_verify).setOnClickListener(v -> verify());
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onFragmentResumed(this);
    }

    @Override
    public void onDestroy() {
        // Disposing the pending request first stops its callbacks from touching listener and views
        // after the fragment is gone.
        disposables.clear();
        listener.unregisterSmsReceiver();
        super.onDestroy();
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.OTP;
    }

    /** The SMS arrived: its code is entered and checked as if typed. */
    @Override
    public void onTokenReceived(String message) {
        // A null message is matched as an empty one, so find fails and nothing happens. For "Your
        // code is 123456." group 1 is "123456"; a seven-digit run has no word boundary after six
        // digits and does not match.
        Matcher matcher = CODE.matcher(message != null ? message : "");
        if (matcher.find() && editTextCode != null) {
            editTextCode.setText(matcher.group(1));
            verify();
        }
    }

    private void verify() {
        String code = editTextCode.getText().toString().trim();
        if (code.isEmpty()) {
            textViewError.setText(R.string.send_money_otp_empty);
            textViewError.setVisibility(View.VISIBLE);
            return;
        }
        // The empty check comes first, so an empty field still shows its error even while a
        // request is running.
        if (verifying) {
            return;
        }
        verifying = true;
        textViewError.setVisibility(View.GONE);
        Transfer transfer = requireArguments().getParcelable("transfer");
        disposables.add(bankTransferUseCase.sendMoney(transfer, requireArguments().getString("otp_id"), code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sent -> {
                    verifying = false;
                    // Stops SMS delivery so a late message cannot trigger another verify after the
                    // money is sent.
                    listener.unregisterSmsReceiver();
                    listener.showTransferDetails(sent);
                }, throwable -> {
                    // Reset before showing the error, so the user can correct the code and tap
                    // Verify again.
                    verifying = false;
                    textViewError.setText(IxmeMexError.from(throwable).message());
                    textViewError.setVisibility(View.VISIBLE);
                }));
    }
}
