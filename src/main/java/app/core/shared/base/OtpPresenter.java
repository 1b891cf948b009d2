package app.core.shared.base;

/**
 * What the shared OTP screen asks of its presenter.
 */
public interface OtpPresenter {

    void onResendRequested();

    void onProceed();

    boolean shouldShowOtpLayout();

    long getResendTimeoutMillis();
}
