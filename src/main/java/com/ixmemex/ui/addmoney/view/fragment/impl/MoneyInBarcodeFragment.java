/*
 * Shows a money-in code as a Code 128 barcode, together with its amount, load-up partner name,
 * validity text and optional HTML steps, and warns the user when the code expires. onCreate builds
 * a presenter from the add-money component, attaches this fragment as its view, and takes the host
 * activity as the MoneyInBarcodeListener. onViewCreated passes the parcelable arguments to the
 * presenter, and the MoneyInBarcodeView setters fill the screen. A java.util.Timer fires at the
 * expiry date and posts the expired dialog to the main thread. The timer is stopped on pause and
 * whenever the cancel dialog opens, and is rebuilt from expiryDate on resume or when the user
 * declines cancelling.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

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
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.MoneyInCode;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.addmoney.view.dialog.impl.CodeCancelDialogFragment;
import com.ixmemex.ui.addmoney.view.dialog.impl.CodeExpiredDialogFragment;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;

import app.core.ComponentProvider;
import core.app.features.addmoney.presenter.MoneyInBarcodePresenter;
import core.app.features.addmoney.presenter.impl.MoneyInBarcodePresenterImpl;
import core.app.features.addmoney.ui.view.MoneyInBarcodeView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.HtmlImageGetter;
import core.app.common.util.HtmlLinkHandler;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.data.service.AddMoneyService;
import app.core.common.base.BackPressHandler;
import io.reactivex.rxjava3.subjects.Subject;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class MoneyInBarcodeFragment extends BaseFragment implements MoneyInBarcodeView,
        HtmlTextView.OnLinkClickListener, CodeExpiredDialogFragment.ExpiredListener,
        CodeCancelDialogFragment.ConfirmListener, ErrorDialogFragment.ErrorDialogListener,
        BackPressHandler {

    /**
     * These are assigned by MoneyInBarcodeFragment_ViewBinding and set back to null by its unbind,
     * so they are only usable while a binding is live.
     */
    @BindView(R.id.imageview_barcode) public ImageView mImageViewBarcode;
    @BindView(R.id.textview_amount) public TextView mTextViewAmount;
    @BindView(R.id.textview_loadup_partner_name) public TextView mTextViewLoadUpPartnerName;
    @BindView(R.id.textview_code) public TextView mTextViewCode;
    @BindView(R.id.htmltextview_steps) public HtmlTextView mHtmlTextViewSteps;
    @BindView(R.id.textview_valid_until) public TextView mTextViewValidUntil;
    @BindView(R.id.group_steps) public Group mGroupSteps;

    /**
     * This is the host activity, cast in onCreate, and it receives navigation, link and
     * error-dialog requests.
     */
    public MoneyInBarcodeListener listener;
    public MoneyInBarcodePresenter presenter;

    /**
     * This stays null until an expiry date is first scheduled, so onResume and onNoClicked
     * reschedule nothing before then.
     */
    public Timer expiryTimer;
    /**
     * This holds a private copy of the last scheduled expiry, which is used to rebuild the timer
     * after it has been cancelled.
     */
    public Date expiryDate;
    /**
     * This is true while the cancel dialog is in play, and showExpiredDialog refuses to open on
     * top of it.
     */
    public boolean cancelled = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;

        analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.BARCODE);
        // The cast throws ClassCastException when the host activity does not implement
        // MoneyInBarcodeListener.
        listener = (MoneyInBarcodeListener) getActivity();

        // Build the presenter from the add-money component's dependencies
        AppComponent.AddMoneyComponentImpl component =
                (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance().getAddMoneyComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        AddMoneyService addMoneyService = AppComponent.getAddMoneyService(component.appComponent);
        Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
        MoneyInBarcodePresenterImpl presenterImpl = new MoneyInBarcodePresenterImpl(addMoneyService, errorSubject);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;
        // Attaching lets the presenter call back into this fragment, and onDestroy detaches it
        // again.
        presenterImpl.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money_in_barcode, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        // With no arguments the presenter never receives the code, so the screen stays empty and
        // no expiry is scheduled.
        if (arguments != null) {
            MoneyInCode moneyInCode = arguments.getParcelable("moneyInCode");
            LoadUpPartner loadUpPartner = arguments.getParcelable("loadUpPartner");
            presenter.loadData(moneyInCode, loadUpPartner);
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

        // A cancelled Timer accepts no new tasks, so scheduleExpiry creates a fresh one. If the
        // stored date has already passed, Timer.schedule runs the task at once and the expired
        // dialog appears on return.
        if (expiryTimer != null) {
            expiryTimer.cancel();
            scheduleExpiry(expiryDate);
        }
    }

    @Override
    public void onPause() {
        // Stopping the timer here keeps the expiry task from firing while the fragment is in the
        // background.
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }

        super.onPause();
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press, so the screen can only be left through the
        // cancel dialog or the listener.
        showCancelDialog();
        return true;
    }

    @Override
    public void setAmount(String s) {
        mTextViewAmount.setText(s);
    }

    @Override
    public void setCode(String s) {
        mTextViewCode.setText(s);
    }

    @Override
    public void setExpiryDate(Date date) {
        scheduleExpiry(date);
    }

    @Override
    public void setValidUntil(String s) {
        mTextViewValidUntil.setText(s);
    }

    @Override
    public void showBarcode(String s) {
        MultiFormatWriter writer = new MultiFormatWriter();

        try {
            // Both values are pixel sizes, which is what encode expects for its width and height.
            int barcodeHeightInDp = getResources().getDimensionPixelSize(R.dimen.add_money_barcode_height);
            int barcodeWidthInDp = getResources().getDimensionPixelSize(R.dimen.add_money_barcode_width);
            BitMatrix bitMatrix = writer.encode(s, BarcodeFormat.CODE_128, barcodeWidthInDp, barcodeHeightInDp);

            // The bitmap is sized from the matrix rather than from the requested dimensions. For
            // example, a 600 by 150 matrix gives 90000 pixels, and module (3, 2) lands at index 2
            // * 600 + 3 = 1203.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // Paint each set module black and every other one white
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride equal to width copies the row-major array one matrix row per bitmap row.
            image.setPixels(pixels, 0, width, 0, 0, width, height);
            mImageViewBarcode.setImageBitmap(image);
        } catch (WriterException e) {
            // If encoding fails, the error is only logged and the image view keeps whatever it
            // showed before.
            Log.e("MoneyInBarcodeFragment", "The code cannot be drawn as a barcode", e);
        }
    }

    @Override
    public void setLoadUpPartnerName(String s) {
        mTextViewLoadUpPartnerName.setText(s);
    }

    @Override
    public void showSteps(String s) {
        // Link taps in the steps reach onLinkClick, which forwards the URL to the host.
        HtmlLinkHandler htmlLinkHandler = new HtmlLinkHandler(getContext(), mHtmlTextViewSteps);
        mHtmlTextViewSteps.setHtml(s, new HtmlImageGetter(), htmlLinkHandler);
        mHtmlTextViewSteps.setOnLinkClickListener(this);
    }

    @Override
    public void hideSteps() {
        // Hiding the Group hides every view it references, not just the steps text.
        mGroupSteps.setVisibility(View.GONE);
    }

    @Override
    public void onLinkClick(String url, View view) {
        listener.openUrl(url);
    }

    /**
     * Records a user tap labelled GENERATE_NEW_CODE before asking the presenter for a replacement
     * code.
     */
    @Override
    public void onGenerateClicked() {
        FragmentActivity activity = getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.MONEY_IN);
        event.action = AnalyticsEvent.EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(AnalyticsEvent.EventLabel.GENERATE_NEW_CODE);
        analyticsTracker.track(activity, event);
        presenter.generateNewCode();
    }

    @Override
    public void onYesClicked() {
        // The user confirmed cancelling in the cancel dialog, so the host is asked to finish.
        listener.finish();
    }

    @Override
    public void onNoClicked() {
        // Clearing the flag lets the expired dialog show again, and the timer restarts from the
        // stored date, firing at once if that date has already passed.
        cancelled = false;
        if (expiryTimer != null) {
            expiryTimer.cancel();
            scheduleExpiry(expiryDate);
        }
    }

    @Override
    public void onCancelClicked() {
        listener.finish();
    }

    @Override
    public void showError(IxmeMexError error) {
        listener.showErrorDialog(getString(R.string.add_money_error_title), error);
    }

    @Override
    public void trackEvent(AnalyticsEvent analyticsEvent) {
        // After the base tracking, a second named event is logged with an empty parameter bundle.
        super.trackEvent(analyticsEvent);
        final Bundle parameter = new Bundle();
        analyticsTracker.logEvent(getActivity(), "StartTrial", parameter);
    }

    @Override
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.MONEY_IN;
    }

    @Override
    public String getAmount() {
        // Turns the displayed amount back into a bare number; for example, "PHP 1,500.00" becomes
        // "1500.00".
        return mTextViewAmount.getText().toString()
                .replace("PHP", "")
                .replace(" ", "")
                .replace(",", "")
                .trim();
    }

    /**
     * Stops the pending expiry and sets cancelled first, so no expired dialog can stack on the
     * cancel dialog.
     */
    public void showCancelDialog() {
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
        cancelled = true;
        CodeCancelDialogFragment codeCancelDialogFragment = CodeCancelDialogFragment.newInstance(
                "moneyInBarcode");
        codeCancelDialogFragment.listener = this;
        codeCancelDialogFragment.show(getActivity().getSupportFragmentManager(),
                "cancel_fragment");
    }

    @Override
    public void onDismiss() {
        // Every dismissal tries to reopen the expired dialog, but showExpiredDialog drops the
        // request while one is already shown or the cancel dialog is in play.
        showExpiredDialog();
    }

    /**
     * Clones the date so later changes to the caller's object cannot move the stored expiry. A new
     * Timer is made each call, and callers that already hold one cancel it first, as onResume and
     * onNoClicked do.
     */
    public final void scheduleExpiry(Date date) {
        expiryDate = (Date) date.clone();
        expiryTimer = new Timer();
        TimerTask expiryTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer's thread may not touch the screen: the dialog shows on the main thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // By the time the post runs the fragment may have been removed, and
                    // showExpiredDialog would then have no activity.
                    if (isAdded()) {
                        showExpiredDialog();
                    }
                });
            }
        };
        // A date already in the past makes the task run immediately.
        expiryTimer.schedule(expiryTimerTask, date);
    }

    public void showExpiredDialog() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // Looking up the tag keeps two expired dialogs from stacking when both the timer and
        // onDismiss ask for one.
        Fragment dfFragment = fragmentManager.findFragmentByTag("expired_dialog");
        if (dfFragment == null && !cancelled) {
            CodeExpiredDialogFragment expiredDialog = CodeExpiredDialogFragment.newInstance(
                    "moneyInBarcode");
            expiredDialog.listener = this;
            expiredDialog.show(getActivity().getSupportFragmentManager(),
                    "expired_dialog");
        }
    }

    /**
     * This is the contract the host activity must implement; the binding class also calls
     * onEditAmount from the edit-amount area.
     */
    public interface MoneyInBarcodeListener extends BaseView {
        void showErrorDialog(String showStringRes, IxmeMexError error);

        void openUrl(String url);

        void finish();

        void showErrorDialogWithAction(String message,
                             String negativeButtonText,
                             String positiveButtonText,
                             View.OnClickListener listener,
                             ErrorDialogFragment.ErrorDialogListener errorListener);

        void onEditAmount();
    }

    @Override
    public void showRetryDialog() {
        // The error dialog is given three strings, a click action that asks the presenter for a
        // new code, and this fragment as the ErrorDialogListener so the dialog's callbacks return
        // here.
        listener.showErrorDialogWithAction(getString(R.string.add_money_connection_error_title),
                getString(R.string.add_money_retry_code_message),
                getString(R.string.settings_retry),
                view -> presenter.generateNewCode(),
                MoneyInBarcodeFragment.this);
    }
}
