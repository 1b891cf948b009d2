package app.wallet.feature.settings.view.fragment.main;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixmemex.R;
import com.ixmemex.common.base.AbstractBaseOTPFragmentImpl;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.ComponentProvider;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.shared.base.OtpPresenter;
import app.wallet.feature.settings.presenter.impl.MinVerificationPresenterImpl;
import app.wallet.feature.settings.view.fragment.BackPressListener;
import core.app.common.receiver.SmsRetrieverReceiver;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;

/**
 * The code sent to the new mobile number, typed or read from the SMS. Back (or close) asks
 * before giving up the change.
 */
public class MinVerificationFragment extends AbstractBaseOTPFragmentImpl implements BackPressListener {

    private static final Pattern CODE = Pattern.compile("\\b(\\d{6})\\b");

    /** The hosting activity must implement this; onCreate casts getActivity() to it. */
    public interface Host extends BaseView {

        void registerSmsReceiver(SmsRetrieverReceiver.SmsRetrieverListener listener);

        void unregisterSmsReceiver();

        void hideKeyboard();

        void showErrorAlert(String title, IxmeMexError error);

        void showErrorDialog(String title, IxmeMexError error);

        void showChangeMinErrorDialog(String title, IxmeMexError error);

        void showErrorDialogWithMessage(String title, String message);

        void showSuccessDialogAndExit(String title, String message);

        void showConfirmCancelDialog();
    }

    public Host host;
    public MinVerificationPresenterImpl presenter;

    /**
     * {@code isNewRequest} true: {@code id} is the change that the password check opened, and
     * the screen asks for a code; false: {@code id} is the code already sent.
     */
    public static MinVerificationFragment newInstance(String id, String mobileNumber, boolean isNewRequest) {
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("mobile_number", mobileNumber);
        args.putBoolean("is_new_request", isNewRequest);
        MinVerificationFragment fragment = new MinVerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        host = (Host) getActivity();
        AppComponent.SettingsComponentImpl component =
                (AppComponent.SettingsComponentImpl) ComponentProvider.getInstance().getSettingsComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        MinVerificationPresenterImpl presenterImpl = new MinVerificationPresenterImpl(
                AppComponent.getAccountRepository(component.appComponent),
                component.appComponent.errorSubjectProvider.get());
        presenter = Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter.attachView(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = requireArguments();
        mHtmlTextViewResendCode.setOnLinkClickListener(this);
        mTextViewOTPSpiel.setText(getString(R.string.otp_code_sent_to, args.getString("mobile_number")));
        host.registerSmsReceiver(this::onSmsReceived);
        if (args.getBoolean("is_new_request")) {
            presenter.requestCode(args.getString("id"), args.getString("mobile_number"));
        } else {
            presenter.otpId = args.getString("id");
            onCodeSent();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        host.onFragmentResumed(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (presenter.otpId != null) { // a turn keeps the code already sent and asks for none
            requireArguments().putString("id", presenter.otpId);
            requireArguments().putBoolean("is_new_request", false);
        }
    }

    @Override
    public void onDestroy() {
        cancelResendTimer();
        host.unregisterSmsReceiver();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public OtpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        return AnalyticsEvent.AnalyticsScreen.VERIFY;
    }

    @Override
    public void onBackPressed() {
        host.showConfirmCancelDialog();
    }

    /** Fills in the code from the SMS text and sends it, as if the user had typed it. */
    public void onSmsReceived(String message) {
        Matcher matcher = message == null ? null : CODE.matcher(message);
        if (matcher != null && matcher.find()) {
            fillDigits(matcher.group(1));
            presenter.onProceed();
        }
    }

    /** The backend sent a code: the resend link waits out its timeout from now on. */
    public void onCodeSent() {
        AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
        event.setScreen(getAnalyticsScreen());
        event.action = AnalyticsEvent.EventAction.APPEAR;
        onOtpStart(event);
    }

    public void onVerified(String mobileNumber) {
        cancelResendTimer();
        host.hideKeyboard();
        host.showSuccessDialogAndExit(getString(R.string.min_verification_success_title),
                getString(R.string.min_verification_success_message, mobileNumber));
    }

    public void showIncompleteCode() {
        host.showErrorDialogWithMessage(getString(R.string.otp_title), getString(R.string.min_verification_incomplete));
    }

    public void showCodeError(IxmeMexError error) {
        host.showErrorDialog(getString(R.string.otp_title), error);
    }

    /** The change itself can no longer go on: the error's dialog leads back to the number screen. */
    public void showChangeError(IxmeMexError error) {
        host.showChangeMinErrorDialog(getString(R.string.change_mobile_dialog_title), error);
    }

    public void showRequestError(IxmeMexError error) {
        if (presenter.otpId == null) { // no code came: the link asks for one again
            cancelResendTimer();
            mHtmlTextViewResendCode.setTextHTML(getString(R.string.otp_resend_code));
        }
        host.showErrorAlert(getString(R.string.otp_title), error);
    }
}
