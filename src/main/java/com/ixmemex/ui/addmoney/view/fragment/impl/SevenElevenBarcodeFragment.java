/*
 * Shows a payment code that the user presents to pay: amount, barcode image, reference number,
 * expiry time and HTML steps, each filled in when the presenter calls the view methods. onCreate
 * builds the presenter from the add-money service, the error subject and the state subject.
 * onViewCreated passes it the payId and steps from the arguments. showExpiry starts a
 * java.util.Timer that posts the expired dialog to the main thread. The timer is cancelled on
 * pause and when the cancel dialog opens, and restarted on resume and when the user declines to
 * cancel. The cancelled flag keeps the expired dialog hidden while a cancel is pending.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import com.ixmemex.R;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.PayId;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.addmoney.view.dialog.impl.CodeCancelDialogFragment;
import com.ixmemex.ui.addmoney.view.dialog.impl.CodeExpiredDialogFragment;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;

import app.core.ComponentProvider;
import app.core.domain.addmoney.AddMoneyModule;
import app.core.common.base.BackPressHandler;
import io.reactivex.rxjava3.subjects.Subject;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import core.addmoney.feature.presenter.SevenElevenBarcodePresenter;
import core.addmoney.feature.presenter.impl.SevenElevenBarcodePresenterImpl;
import core.addmoney.feature.view.fragment.SevenElevenBarcodeView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.StringUtils;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import app.core.common.util.DateUtils;
import app.core.common.util.HtmlImageGetter;
import core.app.common.util.HtmlLinkHandler;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.data.service.AddMoneyService;
import core.domain.state.AddMoneyState;
import com.google.zxing.MultiFormatWriter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.DateTime;

public class SevenElevenBarcodeFragment extends BaseFragment implements SevenElevenBarcodeView,
        HtmlTextView.OnLinkClickListener, CodeExpiredDialogFragment.ExpiredListener,
        CodeCancelDialogFragment.ConfirmListener, ErrorDialogFragment.ErrorDialogListener,
        BackPressHandler {

    @BindView(R.id.text_view_seven_eleven_amount)
    public TextView mTextViewAmount;

    @BindView(R.id.text_view_seven_eleven_expiry)
    public TextView mTextViewExpiry;

    @BindView(R.id.image_view_seven_eleven_barcode)
    public ImageView mImageViewBarcode;

    @BindView(R.id.text_view_seven_eleven_code)
    public TextView mTextViewCode;

    @BindView(R.id.html_text_view_seven_eleven_steps)
    public HtmlTextView mHtmlTextViewSteps;

    @BindView(R.id.text_view_seven_eleven_steps_label)
    public View stepsViewLabel;

    @BindView(R.id.view_seven_eleven_steps_background)
    public View stepsViewBackground;

    public SevenElevenBarcodePresenter presenter;
    public BarcodeHost host;
    /**
     * A cancelled Timer cannot take new tasks, so startExpiryTimer creates a new one every time.
     */
    public Timer expiryTimer;
    /**
     * A private copy of the expiry time, which onResume and onNoClicked use to restart the timer.
     */
    public Date expiryDate;
    public boolean paused;
    /**
     * Set by showCancelDialog and cleared by onNoClicked. While it is true, showExpiredDialog
     * shows nothing.
     */
    public boolean cancelled = false;

    @Override
    public void setAmount(String amount) {
        mTextViewAmount.setText(amount);
    }

    @Override
    public void showSteps(String steps) {
        // The fragment is the link listener, so links in the steps open through host.openUrl.
        HtmlLinkHandler handler = new HtmlLinkHandler(getContext(), mHtmlTextViewSteps);
        mHtmlTextViewSteps.setHtml(steps, new HtmlImageGetter(), handler);
        mHtmlTextViewSteps.setOnLinkClickListener(this);
    }

    @Override
    public void showExpiry(String expiryDate) {
        try {
            // Expects a 14-digit stamp: four-digit year, then month, day, hour, minute and second,
            // with no separators. If parsing fails, the error is only logged; the expiry text
            // stays empty and no timer starts.
            Date parsedExpiryDate = new SimpleDateFormat("yyyyMMddHHmmss",
                    DateUtils.getLocale()).parse(expiryDate);
            mTextViewExpiry.setText(DateUtils.formatDate(new DateTime(parsedExpiryDate.getTime())));
            startExpiryTimer(parsedExpiryDate);
        } catch (ParseException e) {
            Log.e("SevenElevenBarcode", "The reference cannot be shown", e);
        }
    }

    @Override
    public void showBarcode(String epayRef) {
        MultiFormatWriter barcodeWriter = new MultiFormatWriter();

        try {
            // Requested size is 264 by 50 dp in pixels, for example 528 by 100 at density 2.0.
            int height = dpToPx(50);
            int width = dpToPx(264);
            BitMatrix bitMatrix = barcodeWriter.encode(epayRef,
                    BarcodeFormat.CODE_128, width, height);

            // The bitmap takes the matrix's own size rather than the requested one, because the
            // encoder may return different dimensions.
            int w = bitMatrix.getWidth();
            int h = bitMatrix.getHeight();
            int[] pixels = new int[w * h];

            for (int y = 0; y < h; y++) {
                // Pixels are stored row by row, so row y starts at index y times w. A set module
                // becomes black and an unset one white.
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            mImageViewBarcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            Log.e("SevenElevenBarcode", "The reference cannot be shown", e);
        }
    }

    @Override
    public void showCode(String referenceNumber) {
        mTextViewCode.setText(referenceNumber);
    }

    @Override
    public void showRetryDialog() {
        // The retry action asks the presenter for a new code. Passing this as the listener sends
        // the dialog's other callbacks back to the fragment.
        host.showErrorDialogWithAction(
            getString(R.string.add_money_connection_error_title),
            getString(R.string.add_money_retry_code_message),
            getString(R.string.settings_retry),
            view -> presenter.generateNewCode(),
            this
        );
    }

    @Override
    public void showError(String message) {
        host.showErrorDialogWithTitle(getString(R.string.add_money_error_title), message);
    }

    @Override
    public void hideSteps() {
        mHtmlTextViewSteps.setVisibility(View.GONE);
        stepsViewLabel.setVisibility(View.GONE);
        stepsViewBackground.setVisibility(View.GONE);
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.SEVEN_CONNECT;
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        // After the normal tracking, every event also logs "StartTrial" with an empty Bundle.
        super.trackEvent(event);
        Bundle content = new Bundle();
        analyticsTracker.logEvent(getActivity(), "StartTrial", content);
    }

    @Override
    public boolean onBackPressed() {
        // Always returns true, so the default back navigation never runs; the cancel dialog opens
        // instead and stops the timer.
        showCancelDialog();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.BARCODE);

        host = (BarcodeHost) getActivity();
        AppComponent.AddMoneyComponentImpl component = (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance()
                .getAddMoneyComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();

        AddMoneyModule args = component.addMoneyModule;
        AddMoneyService module = AppComponent.getAddMoneyService(component.appComponent);
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        Subject<AddMoneyState> addMoneyStateSubject = component.addMoneyStateSubject;
        // throw null raises a NullPointerException when the component has no add-money module.
        if (args == null) {
            throw null;
        }
        SevenElevenBarcodePresenterImpl presenter = new SevenElevenBarcodePresenterImpl(module, errorSubject,
                addMoneyStateSubject);
        Preconditions.checkNotNull(presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenter;

        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_seven_eleven_barcode, container, false);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        // Reopens the expired dialog on dismissal; showExpiredDialog still returns early if one is
        // already showing or a cancel is pending.
        showExpiredDialog();
    }

    @Override
    public void onPause() {
        // The timer is cancelled while paused, so the expiry task never fires when the fragment is
        // off screen.
        cancelExpiryTimer();

        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        host.onFragmentResumed(this);
        // Restarts only if a timer existed and the expiry time has not passed; if it passed during
        // the pause, nothing is scheduled here. paused is cleared before presenter.onResume, so
        // any isPaused call made from it returns false.
        if (expiryTimer != null && !isExpired()) {
            expiryTimer.cancel();
            startExpiryTimer(expiryDate);
        }

        paused = false;
        presenter.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args = getArguments();

        // Without arguments the presenter gets neither payId nor steps.
        if (args != null) {
            PayId payId = args.getParcelable("payId");
            String steps = args.getString("steps");
            presenter.setPayId(payId);
            presenter.setSteps(steps);
        }
    }

    @Override
    public void onLinkClick(String url, View view) {
        host.openUrl(url);
    }

    @Override
    public void onNoClicked() {
        // The user declined to cancel, so expiry dialogs are allowed again and the timer restarts.
        // If the stored time has already passed, Timer runs the task at once and the expired
        // dialog appears.
        cancelled = false;
        if (expiryTimer != null) {
            expiryTimer.cancel();
            startExpiryTimer(expiryDate);
        }
    }

    @Override
    public void cancelExpiryTimer() {
        // Calling Timer.cancel a second time has no further effect.
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
    }

    @Override
    public void onYesClicked() {
        host.finish();
    }

    @Override
    public void onCancelClicked() {
        host.finish();
    }

    @Override
    public void onFlowCompleted() {
        host.showSuccessMessage();
    }

    @Override
    public void onFlowFailed() {
        host.showErrorMessage();
    }

    @Override
    public void onGenerateClicked() {
        // Tracks the tap through the tracker directly, so the extra "StartTrial" log in trackEvent
        // is not sent for it.
        AnalyticsTracker tracker = analyticsTracker;
        FragmentActivity activity = getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.SEVEN_CONNECT);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.GENERATE_NEW_CODE);
        tracker.track(activity, event);
        presenter.generateNewCode();
    }

    public int dpToPx(int dp) {
        double value = dp;
        // Rounds to the nearest pixel: 50 dp at density 2.625 gives 131.25 plus 0.5, truncated to
        // 131.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5);
    }

    @Override
    public boolean isExpired() {
        // Compares the stored expiry with the current time using Joda-Time.
        return new DateTime(expiryDate).isBeforeNow();
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public String getAmount() {
        // Strips the "PHP" text, spaces and thousands commas from the shown amount, so "PHP
        // 1,234.50" becomes "1234.50".
        return mTextViewAmount.getText().toString()
                .replace("PHP", "")
                .replace(" ", "")
                .replace(",","")
                .trim();
    }

    public final void startExpiryTimer(Date date) {
        // A clone is stored, so later changes to the caller's Date do not move the expiry.
        this.expiryDate = (Date) date.clone();
        expiryTimer = new Timer();
        TimerTask expiryTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer's thread may not touch the screen: the dialog shows on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (isAdded()) {
                        showExpiredDialog();
                    }
                });
            }
        };
        // The task is scheduled only when StringUtils.isEmpty reports the stored date as not
        // empty.
        if (!StringUtils.isEmpty(expiryDate)) {
            expiryTimer.schedule(expiryTimerTask, expiryDate);
        }
    }

    public void showExpiredDialog() {
        // The tag check stops a second expired dialog from stacking on one that is already shown.
        if (getActivity().getSupportFragmentManager().findFragmentByTag("expired_dialog") != null) {
            return;
        }

        if (!cancelled) {
            CodeExpiredDialogFragment dialogFragment = CodeExpiredDialogFragment.newInstance("711");
            dialogFragment.listener = this;
            dialogFragment.show(getActivity().getSupportFragmentManager(), "expired_dialog");
        }
    }

    public void showCancelDialog() {
        // The timer stops and cancelled is set before the dialog opens, so the expired dialog
        // cannot appear over the cancel prompt.
        cancelExpiryTimer();
        cancelled = true;

        CodeCancelDialogFragment dialogFragment = CodeCancelDialogFragment.newInstance("711");
        dialogFragment.listener = this;
        dialogFragment.show(getActivity().getSupportFragmentManager(), "cancel_fragment");
    }

    /**
     * What the activity must provide to this fragment: editing the amount, result messages, error
     * dialogs, opening links and finishing the flow.
     */
    public interface BarcodeHost extends BaseView {
        void onEditAmount();
        void showSuccessMessage();
        void showErrorMessage();
        void finish();
        void showErrorDialogWithAction(String title, String message, String actionTitle,
                        View.OnClickListener actionListener, ErrorDialogFragment.ErrorDialogListener listener);
        void showErrorDialogWithTitle(String title, String message);
        void openUrl(String link);
    }
}
