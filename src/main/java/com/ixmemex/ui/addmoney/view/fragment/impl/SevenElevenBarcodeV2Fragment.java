/*
 * Shows a payment code as a scannable barcode, with its amount, fee, expiry and optional HTML
 * steps, and watches for the code to expire. The presenter is built and attached in onCreate. It
 * receives the pay id and steps in onViewCreated and calls the show methods back on this view.
 * User actions and dialogs go to the hosting activity through BarcodeV2Host. A java.util.Timer
 * fires at the expiry time and posts to the main thread to open the expired dialog. The timer is
 * cancelled on pause or while the cancel dialog is open, and rescheduled on resume or when the
 * cancel is declined.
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
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.PayId;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.addmoney.view.dialog.impl.CodeCancelDialogFragment;
import com.ixmemex.ui.addmoney.view.dialog.impl.CodeExpiredDialogFragment;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;

import app.core.ComponentProvider;
import e.a.a.f.a.a.SevenElevenBarcodePresenter;
import app.core.common.base.BackPressHandler;
import app.core.domain.addmoney.AddMoneyModule;
import android.os.Handler;
import android.os.Looper;
import e.a.a.f.c.d.SevenElevenBarcodeView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.StringUtils;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.DateUtils;
import app.core.common.util.HtmlImageGetter;
import core.app.common.util.HtmlLinkHandler;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.domain.state.AddMoneyState;
import core.app.data.service.AddMoneyService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import io.reactivex.rxjava3.subjects.Subject;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.DateTime;


public class SevenElevenBarcodeV2Fragment extends BaseFragment implements SevenElevenBarcodeView,
        HtmlTextView.OnLinkClickListener,
        CodeExpiredDialogFragment.ExpiredListener,
        CodeCancelDialogFragment.ConfirmListener,
        ErrorDialogFragment.ErrorDialogListener,
        BackPressHandler {

    /**
     * Contract the hosting activity must implement. onCreate casts getActivity() to it, so any
     * other activity fails there with a ClassCastException.
     */
    public interface BarcodeV2Host extends BaseView {
        void copyToClipboard(String code);
        void showLoading();
        void hideLoading();
        void finish();
        void showErrorDialogWithTitle(String title, String message);
        void showErrorDialogWithAction(
                String title,
                String message,
                String positiveLabel,
                View.OnClickListener onRetry,
                ErrorDialogFragment.ErrorDialogListener onCancel);
        void onEditAmount();
        void showSuccessMessage();
    }

    /**
     * These view fields are filled by the matching view-binding class from the inflated layout and
     * set back to null when it unbinds, so they are only usable between those two points.
     */
    @BindView(R.id.text_view_seven_eleven_amount_v2)
    public TextView mTextViewAmount;
    @BindView(R.id.text_view_seven_eleven_sent_v2)
    public TextView mTextViewSentToYourWallet;
    @BindView(R.id.text_view_seven_eleven_fee_v2)
    public TextView mTextViewConvenienceFee;
    @BindView(R.id.text_view_seven_eleven_expiry_v2)
    public TextView mTextViewExpiry;
    @BindView(R.id.image_view_seven_eleven_barcode_v2)
    public ImageView mImageViewBarcode;
    @BindView(R.id.text_view_seven_eleven_code_v2)
    public TextView mTextViewCode;
    @BindView(R.id.html_text_view_seven_eleven_steps_v2)
    public HtmlTextView mHtmlTextViewSteps;
    @BindView(R.id.text_view_seven_eleven_steps_label_v2)
    public View stepsViewLabel;
    @BindView(R.id.view_seven_eleven_steps_background_v2)
    public View stepsViewBackground;

    /**
     * A new Timer is made on each scheduling, because a cancelled java.util.Timer rejects any
     * further tasks.
     */
    public Timer expiryTimer;
    /**
     * Copy of the last scheduled deadline, read by isNotExpired and by the reschedule paths in
     * onResume and onNoClicked.
     */
    public Date expiryDate;

    /**
     * True while the cancel dialog is up. showExpiredDialog does nothing while it is set, and
     * onNoClicked clears it.
     */
    public boolean cancelRequested = false;
    /**
     * Set in onPause, cleared in onResume, and reported to the presenter through isPaused.
     */
    public boolean paused;

    public SevenElevenBarcodePresenter presenter;
    public BarcodeV2Host host;

    @Override
    public void showAmount(String amount) {
        mTextViewAmount.setText(amount);
    }

    @Override
    public void showSentToWallet(String amount) {
        mTextViewSentToYourWallet.setText(amount);
    }

    @Override
    public void showConvenienceFee(String convenienceFee) {
        mTextViewConvenienceFee.setText(convenienceFee);
    }

    @Override
    public void showExpiry(String expiryString) {
        try {
            // The input is a 14-digit timestamp with no separators, from year down to seconds,
            // parsed in DateUtils' locale. The parsed date is both displayed and used as the timer
            // deadline.
            Date date = new SimpleDateFormat("yyyyMMddHHmmss", DateUtils.getLocale()).parse(expiryString);
            mTextViewExpiry.setText(DateUtils.formatDate(new DateTime(date.getTime())));
            scheduleExpiry(date);
        } catch (ParseException e) {
            Log.e("SevenElevenBarcodeV2", "The reference cannot be shown", e);
        }
    }

    @Override
    public void showBarcode(String barcode) {
        MultiFormatWriter barcodeWriter = new MultiFormatWriter();
        try {
            // The target size is 264 by 50 dp converted to pixels, so at density 2.0 the request
            // is 528 by 100.
            int height = dpToPx(50);
            int width = dpToPx(264);
            BitMatrix bitMatrix = barcodeWriter.encode(
                    barcode,
                    BarcodeFormat.CODE_128,
                    width,
                    height);
            // The matrix's own size is read back instead of reusing width and height, so the pixel
            // array matches exactly what the writer produced.
            int bWidth = bitMatrix.getWidth();
            int bHeight = bitMatrix.getHeight();
            int[] pixels = new int[bWidth * bHeight];
            // Fills a row-major ARGB array at index y * bWidth + x: black for set modules, white
            // otherwise. setPixels then copies it with a stride of bWidth.
            for (int y = 0; y < bHeight; y++) {
                int offset = y * bWidth;
                for (int x = 0; x < bWidth; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(bWidth, bHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, bWidth, 0, 0, bWidth, bHeight);
            mImageViewBarcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            Log.e("SevenElevenBarcodeV2", "The reference cannot be shown", e);
        }
    }

    @Override
    public void showCode(String code) {
        this.mTextViewCode.setText(code);
    }

    @Override
    public void showSteps(String stepsHTML) {
        // The link handler and the listener route taps on links in the steps HTML to onLinkClick,
        // which copies the link's code through the host.
        HtmlLinkHandler linkHandler = new HtmlLinkHandler(this.getContext(), mHtmlTextViewSteps);
        this.mHtmlTextViewSteps.setHtml(
                stepsHTML,
                new HtmlImageGetter(),
                linkHandler);
        this.mHtmlTextViewSteps.setOnLinkClickListener(this);
    }

    @Override
    public void hideSteps() {
        // Hides the steps text together with its label and background so no empty panel is left
        // behind.
        this.mHtmlTextViewSteps.setVisibility(View.GONE);
        this.stepsViewLabel.setVisibility(View.GONE);
        this.stepsViewBackground.setVisibility(View.GONE);
    }

    @Override
    public void onLinkClick(String code, @SuppressWarnings("unused") View view) {
        host.copyToClipboard(code);
    }

    public void showCancelDialog() {
        // Stops the timer and sets the flag before the dialog opens, so neither the timer nor a
        // later showExpiredDialog call can put the expired dialog over the cancel prompt.
        cancelExpiry();
        cancelRequested = true;
        CodeCancelDialogFragment fragment = CodeCancelDialogFragment.newInstance("711");
        fragment.listener = this;
        fragment.show(getActivity().getSupportFragmentManager(), "cancel_fragment");
    }

    @Override
    public void cancelExpiry() {
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
    }

    @Override
    public void showErrorDialog(String message) {
        this.host.showErrorDialogWithTitle(getString(R.string.add_money_error_title), message);
    }

    @Override
    public void showRetryPrompt() {
        // The retry button asks the presenter for a new code. This fragment is passed as the
        // dialog listener, so the dialog's listener callbacks land here.
        host.showErrorDialogWithAction(
                getString(R.string.add_money_connection_error_title),
                getString(R.string.add_money_retry_code_message),
                getString(R.string.settings_retry),
                view -> presenter.regenerateCode(),
                this);
    }

    @Override
    public void onFlowCompleted() {
        host.showSuccessMessage();
    }

    @Override
    public void showExpiredDialog() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        // The tag lookup prevents stacking a second expired dialog when more than one caller asks
        // for it. The flag suppresses it while the cancel dialog is open.
        if (manager.findFragmentByTag("expired_dialog") == null && !cancelRequested) {
            CodeExpiredDialogFragment dialog = CodeExpiredDialogFragment.newInstance("711");
            dialog.listener = this;
            dialog.show(getActivity().getSupportFragmentManager(), "expired_dialog");
        }
    }

    @Override
    public boolean isPaused() {
        return this.paused;
    }

    @Override
    public boolean isNotExpired() {
        // True only when the stored deadline is strictly later than the current time.
        return new DateTime(expiryDate).isAfterNow();
    }

    @Override
    public void showLoading() {
        host.showLoading();
    }

    @Override
    public void hideLoading() {
        host.hideLoading();
    }

    /**
     * Rounds to the nearest pixel: 0.5 is added before the int cast truncates. For example, 3 dp
     * at density 1.5 is 4.5, plus 0.5 gives 5.0, so 5 pixels; 264 dp at 2.75 is 726.0, plus 0.5
     * gives 726.5, so 726 pixels.
     */
    public int dpToPx(int dp) {
        double pixel = (double) dp * getResources().getDisplayMetrics().density + 0.5;
        return (int) pixel;
    }

    @Override
    public boolean onBackPressed() {
        // Back always turns into the cancel prompt instead of leaving the screen directly.
        this.showCancelDialog();

        // consume event
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_seven_eleven_barcode_v2,
                container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter already exists here because onCreate runs first. The pay id and steps HTML
        // reach it before onResume calls presenter.onResume. Without arguments it receives
        // neither.
        Bundle args = getArguments();
        if (args != null) {
            PayId payId = args.getParcelable("payId");
            String steps = args.getString("steps");
            presenter.setPayId(payId);
            presenter.setSteps(steps);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.BARCODE);
        // host and presenter are both set here, before any view callback or click can use them.
        host = (BarcodeV2Host) getActivity();
        AppComponent.AddMoneyComponentImpl component = (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance().getAddMoneyComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        AddMoneyModule module = component.addMoneyModule;
        AddMoneyService viewModule = AppComponent.getAddMoneyService(component.appComponent);
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        Subject<AddMoneyState> stateSubject = component.addMoneyStateSubject;
        if (module == null) {
            throw null;
        }
        // The presenter gets the add-money service plus the shared error subject and add-money
        // state subject. It stays attached to this view until onDestroy detaches it.
        SevenElevenBarcodePresenter barcodePresenter = new SevenElevenBarcodePresenter(viewModule, errorSubject, stateSubject);
        Preconditions.checkNotNull(barcodePresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = barcodePresenter;
        barcodePresenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void trackEvent(AnalyticsEvent event) {
        super.trackEvent(event);

        Bundle params = new Bundle();
        // Besides the base tracking, each tracked event also sends a "StartTrial" event with an
        // empty parameter bundle.
        analyticsTracker.logEvent(getActivity(), "StartTrial", params);
    }

    @Override
    public void onResume() {
        super.onResume();
        host.onFragmentResumed(this);

        // onPause cancelled the timer, and a cancelled Timer rejects new tasks, so scheduleExpiry
        // makes a fresh one. This happens only when a timer existed and the deadline is still
        // ahead.
        if (expiryTimer != null && isNotExpired()) {
            expiryTimer.cancel();
            scheduleExpiry(expiryDate);
        }

        // paused is cleared before presenter.onResume, so the presenter sees the screen as active
        // if it checks isPaused.
        paused = false;
        presenter.onResume();
    }

    @Override
    public void onPause() {
        // Stops the timer so the expired dialog is not posted while the fragment is in the
        // background.
        cancelExpiry();

        paused = true;

        super.onPause();
    }

    public final void scheduleExpiry(Date date) {
        // The date is cloned so later changes to the caller's Date object cannot move the stored
        // deadline.
        this.expiryDate = (Date) date.clone();
        this.expiryTimer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer's thread may not touch the screen: the dialog shows on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // The posted runnable can run after the fragment is detached, when
                    // getActivity() inside showExpiredDialog would be null, so it is skipped in
                    // that case.
                    if (isAdded()) {
                        showExpiredDialog();
                    }
                });
            }
        };
        // The task is scheduled for the absolute deadline. A deadline already in the past makes
        // Timer run it almost at once.
        if (!StringUtils.isEmpty(expiryDate)) {
            expiryTimer.schedule(timerTask, expiryDate);
        }
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.SEVEN_CONNECT;
    }

    @Override
    public void onGenerateClicked() {
        FragmentActivity activity = getActivity();
        // Records a user-initiated tap labelled as generating a new code, then asks the presenter
        // for one.
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.SEVEN_CONNECT);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.GENERATE_NEW_CODE);
        analyticsTracker.track(activity, event);
        presenter.regenerateCode();
    }

    @Override
    public void onDismiss() {
        // Asks for the expired dialog again. The checks in showExpiredDialog skip it if one is
        // already shown or a cancel is pending.
        showExpiredDialog();
    }

    @Override
    public void onYesClicked() {
        // Confirming the cancellation closes the host activity.
        host.finish();
    }

    @Override
    public void onNoClicked() {
        // Declining clears the flag and restarts the timer for the stored deadline, which
        // showCancelDialog had stopped.
        cancelRequested = false;
        if (expiryTimer != null) {
            expiryTimer.cancel();
            scheduleExpiry(expiryDate);
        }
    }

    @Override
    public void onCancelClicked() {
        // Cancelling from this dialog also closes the host activity.
        host.finish();
    }
}
