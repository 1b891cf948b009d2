/*
 * The login's code screen. onCreate wires it to its host activity, which must implement
 * OtpFragmentListener, and builds its own presenter from the app component's repositories and
 * attaches itself to it. Typed or SMS codes go to the presenter's onProceed, and the presenter
 * calls back onVerified or showError, which the fragment passes on to the activity. onDestroy
 * stops the resend timer before it detaches.
 */
package core.app.mvp.login.view.fragment.otp;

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
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.mvp.login.presenter.impl.LoginOtpPresenterImpl;

/**
 * The code step of the log in: the six digits the backend sent by SMS, typed or read from the SMS.
 */
public class OtpFragment extends AbstractBaseOTPFragmentImpl {

    /**
     * Six digits standing alone: "code 123456." matches, but "1234567" does not, since there is no
     * word boundary inside it.
     */
    private static final Pattern CODE = Pattern.compile("\\b(\\d{6})\\b");

    /**
     * Built and attached in onCreate; the base fragment reaches it through getPresenter.
     */
    public LoginOtpPresenterImpl presenter;
    /**
     * The host activity, cast in onCreate.
     */
    public OtpFragmentListener listener;

    /**
     * The captcha token, the raw number and the formatted number travel as arguments and so come
     * back after the fragment is recreated.
     */
    public static OtpFragment newInstance(String captchaToken, String mobileNumber, String formattedNumber) {
        Bundle args = new Bundle();
        args.putString("captcha_token", captchaToken);
        args.putString("mobile_number", mobileNumber);
        args.putString("formatted_number", formattedNumber);
        OtpFragment fragment = new OtpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        // A host that does not implement OtpFragmentListener makes this cast throw
        // ClassCastException.
        listener = (OtpFragmentListener) getActivity();

        // The provider's fragment component must be the OTP one here, or this cast throws.
        AppComponent.OtpFragmentComponent component =
                (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        // The presenter is built here from the app component's repositories rather than injected.
        LoginOtpPresenterImpl presenterImpl = new LoginOtpPresenterImpl(
                AppComponent.getOtpRepository(component.appComponent),
                AppComponent.getEkycProfileStore(component.appComponent));
        presenter = Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        // Attached before the view exists; onProceed reads the code from the fragment only later.
        presenter.attachView(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment itself handles a tap on the resend link.
        mHtmlTextViewResendCode.setOnLinkClickListener(this);
        // Falls back to the raw number when no formatted one was passed.
        setMobileNumber(requireArguments().getString("formatted_number"));
        AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
        event.action = AnalyticsEvent.EventAction.APPEAR;
        onOtpStart(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets the host know which step is now on screen.
        listener.onFragmentResumed(this);
    }

    @Override
    public void onDestroy() {
        // The countdown is stopped before the presenter lets go of the view.
        cancelResendTimer();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public OtpPresenter getPresenter() {
        return presenter;
    }

    /** Shows the number the code went to, as the user typed it or else as the backend knows it. */
    public void setMobileNumber(String formattedNumber) {
        // A null or empty formatted number shows the raw "mobile_number" argument.
        String number = formattedNumber == null || formattedNumber.isEmpty()
                ? requireArguments().getString("mobile_number") : formattedNumber;
        mTextViewOTPSpiel.setText(getString(R.string.otp_code_sent_to, number));
    }

    /** Fills in the code from the SMS text and sends it, as if the user had typed it. */
    public void onSmsReceived(String message) {
        // A null message matches nothing; only the first six-digit run is used.
        Matcher matcher = message == null ? null : CODE.matcher(message);
        if (matcher != null && matcher.find()) {
            fillDigits(matcher.group(1));
            // The presenter still checks the length and the backend checks the code itself.
            presenter.onProceed();
        }
    }

    public void onVerified() {
        // The resend countdown stops once the code is accepted.
        cancelResendTimer();
        listener.goToNextStep();
    }

    public void showError(IxmeMexError error) {
        // The host shows the dialog under the OTP title.
        listener.showErrorDialog(getString(R.string.otp_title), error);
    }

    public interface OtpFragmentListener extends BaseView {

        void goToNextStep();

        void showErrorDialog(String title, IxmeMexError error);
    }
}
