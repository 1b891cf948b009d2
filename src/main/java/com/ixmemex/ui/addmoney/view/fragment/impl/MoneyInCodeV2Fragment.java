/*
 * Shows a generated cash-in code for the add-money flow as text and as a CODE_128 barcode,
 * together with the amount, fee, name, steps and an expiry time. A presenter built in onCreate
 * gets the code and partner from the fragment arguments in onViewCreated. It pushes text and
 * visibility changes back through the view methods. Expiry is tracked with a java.util.Timer
 * scheduled at an absolute date. The timer is cancelled on pause and while the cancel dialog is
 * open, then rebuilt from the stored date on resume or when the cancel is declined. Closing,
 * retrying and copying go through the hosting activity, which must implement CodeFragmentHost.
 */
package com.ixmemex.ui.addmoney.view.fragment.impl;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.google.zxing.WriterException;
import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.LoadUpPartner;
import com.ixmemex.domain.model.MoneyInTopUpCode;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.addmoney.view.dialog.impl.CodeCancelDialogFragment;
import com.ixmemex.ui.addmoney.view.dialog.impl.CodeExpiredDialogFragment;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;

import e.app.feature.addmoney.presenter.impl.MoneyInCodePresenterImpl;
import e.app.feature.addmoney.presenter.MoneyInCodePresenter;
import e.app.feature.addmoney.view.fragment.MoneyInCodeView;
import core.app.features.addmoney.ui.view.task.ExpiryTimerTask;
import app.core.common.base.BackPressHandler;
import io.reactivex.rxjava3.subjects.Subject;
import android.util.Log;
import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsEvent.EventAction;
import app.core.common.util.AnalyticsEvent.EventLabel;
import app.core.common.util.AnalyticsEvent.EventSource;
import app.core.common.util.AnalyticsEvent.AnalyticsScreen;
import app.core.common.util.AnalyticsTracker;
import app.core.common.util.HtmlImageGetter;
import core.app.common.util.HtmlLinkHandler;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import core.app.data.service.AddMoneyService;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Date;
import java.util.Timer;

public class MoneyInCodeV2Fragment extends BaseFragment implements MoneyInCodeView, HtmlTextView.OnLinkClickListener, CodeExpiredDialogFragment.ExpiredListener, CodeCancelDialogFragment.ConfirmListener, ErrorDialogFragment.ErrorDialogListener, BackPressHandler {

    /**
     * Created and attached in onCreate and detached in onDestroy; null before onCreate runs.
     */
    public MoneyInCodePresenter presenter;

    /**
     * The hosting activity, cast in onCreate; finish, copy and error-dialog requests from this
     * fragment are forwarded to it.
     */
    public CodeFragmentHost listener;

    @BindView(R.id.text_view_amount)    public TextView mTextViewAmount;
    @BindView(R.id.text_view_amount_label)public TextView mTextViewAmountLabel;
    @BindView(R.id.text_view_sent_to_your_wallet)   public TextView mTextViewSentToYourWallet;
    @BindView(R.id.text_view_convenience_fee)   public TextView mTextViewConvenienceFee;
    @BindView(R.id.text_view_expiry)    public TextView mTextViewExpiry;

    @BindView(R.id.text_view_code)  public TextView mTextViewCode;
    @BindView(R.id.group_code)  public Group mGroupCode;
    @BindView(R.id.image_view_barcode) public ImageView mImageViewBarcode;
    @BindView(R.id.text_view_barcode_text) public TextView mTextViewBarcodeText;
    @BindView(R.id.group_barcode)   public Group mGroupBarcode;

    @BindView(R.id.text_view_name)  public TextView mTextViewName;
    @BindView(R.id.html_text_view_steps)    public HtmlTextView mHtmlTextViewSteps;
    @BindView(R.id.steps_groups)    public Group stepsGroups;
    @BindView(R.id.group_padala)    public Group mPadalaGroup;

    @BindView(R.id.view_nofee_divider)   public View mViewNoFeeDivider;
    @BindView(R.id.nofee_hide_group)      public Group mNoFeeHideGroup;

    /**
     * Copy of the expiry date taken in startExpiryTimer, so every later reschedule targets the
     * same moment even if the caller's Date object changes.
     */
    public Date expiryDate;

    /**
     * Null until startExpiryTimer runs; a cancelled Timer cannot schedule again, so each restart
     * replaces it with a new instance.
     */
    public Timer expiryTimer;

    /**
     * True while the cancel confirmation is showing; it stops showExpiredDialog from stacking the
     * expired dialog over it.
     */
    public boolean cancelRequested = false;

    /**
     * After the base tracking, it also logs one fixed event name with an empty parameter bundle,
     * whatever event was passed in.
     */
    @Override
    public void trackEvent(AnalyticsEvent analyticsEvent) {
        super.trackEvent(analyticsEvent);

        Bundle params = new Bundle();

        analyticsTracker.logEvent(getActivity(), "fb_mobile_add_to_cart", params);
    }

    @Override
    public EventSource getEventSource() {
        return EventSource.MONEY_IN;
    }

   /**
    * Switches to the no-fee layout: the fee rows go GONE, a divider appears, the amount label
    * changes and the amount gets its own font. The font step is skipped when getContext() is null,
    * which is the case once the fragment is detached.
    */
   @Override
    public void hideNoFeeGroup() {
        mNoFeeHideGroup.setVisibility(View.GONE);
        mViewNoFeeDivider.setVisibility(View.VISIBLE);
        mTextViewAmountLabel.setText(R.string.add_money_amount_no_fee);
        if (getContext() != null) {
            Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.font_add_money_amount);
            mTextViewAmount.setTypeface(typeface);
        }
    }

    @Override
    public void setAmount(String amount) {
        mTextViewAmount.setText(amount);
    }

    @Override
    public void setConvenienceFee(String convenienceFee) {
        mTextViewConvenienceFee.setText(convenienceFee);
    }

    @Override
    public void setSentToYourWallet(String sentToYourWallet) {
        mTextViewSentToYourWallet.setText(sentToYourWallet);
    }

    /**
     * Keeps a clone for later reschedules, then schedules the task at the absolute expiry moment;
     * if that moment has already passed, java.util.Timer runs the task at once.
     */
    @Override
    public void startExpiryTimer(Date expiryDate) {
        this.expiryDate = (Date) expiryDate.clone();
        expiryTimer = new Timer();
        ExpiryTimerTask expiryTask = new ExpiryTimerTask(this);
        expiryTimer.schedule(expiryTask, expiryDate);
    }

    @Override
    public void setExpiry(String expiry) {
        mTextViewExpiry.setText(expiry);
    }

    @Override
    public void setCode(String code) {
        mTextViewCode.setText(code);
    }

    /**
     * Encodes the code as CODE_128 into a BitMatrix sized from the barcode dimens, then paints one
     * bitmap pixel per matrix cell. The matrix size is read back rather than reusing the requested
     * dimens, because the writer may return a different size. If encoding fails, the error is
     * logged and the image view keeps whatever it showed before.
     */
    @Override
    public void showBarcodeImage(String code) {
        final MultiFormatWriter writer = new MultiFormatWriter();
        try {
            final int height = getResources().getDimensionPixelSize(R.dimen.add_money_barcode_height);
            final int width = getResources().getDimensionPixelSize(R.dimen.add_money_barcode_width);

            final BitMatrix result = writer.encode(code, BarcodeFormat.CODE_128, width, height);
            final int width1 = result.getWidth();
            final int height1 = result.getHeight();
            final int[] pixels = new int[width1 * height1];
            for (int y = 0; y < height1; y++) {
                // Start of row y in the row-major array: with width1 = 300, row 2 starts at 600
                // and cell x = 5 lands at index 605.
                final int offset = y * width1;
                for (int x = 0; x < width1; x++) {
                    // Set cells become black and unset cells white, so every pixel is opaque.
                    pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            final Bitmap bitmap = Bitmap.createBitmap(width1, height1, Bitmap.Config.ARGB_8888);
            // Copies the whole array with stride width1, matching the row layout built above.
            bitmap.setPixels(pixels, 0, width1, 0, 0, width1, height1);
            mImageViewBarcode.setImageBitmap(bitmap);
        } catch (final WriterException e) {
            Log.e("MoneyInCodeV2Fragment", "The code cannot be drawn as a barcode", e);
        }
    }

    @Override
    public void setBarcodeText(String barcodeText) {
        mTextViewBarcodeText.setText(barcodeText);
    }

    @Override
    public void showCodeGroup() {
        mGroupCode.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the group's space in the layout, unlike hideSteps and
     * hidePadalaGroup.
     */
    @Override
    public void hideCodeGroup() {
        mGroupCode.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showBarcodeGroup() {
        mGroupBarcode.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBarcodeGroup() {
        mGroupBarcode.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setName(String name) {
        mTextViewName.setText(name);
    }

    /**
     * Renders the argument as HTML with inline images. Link taps come back to onLinkClick, which
     * hands the received value to the host's copyToClipboard.
     */
    @Override
    public void showSteps(String resourceUrl) {
        final HtmlLinkHandler linkHandler = new HtmlLinkHandler(getContext(), mHtmlTextViewSteps);

        mHtmlTextViewSteps.setHtml(resourceUrl, new HtmlImageGetter(), linkHandler);
        mHtmlTextViewSteps.setOnLinkClickListener(this);
    }

    @Override
    public void hideSteps() {
        stepsGroups.setVisibility(View.GONE);
    }

    @Override
    public void showPadalaGroup() {
        mPadalaGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePadalaGroup() {
        mPadalaGroup.setVisibility(View.GONE);
    }

    /**
     * A dismissal reported here leads to the expired dialog, unless one is already shown or a
     * cancel is pending.
     */
    @Override
    public void onDismiss() {
        showExpiredDialog();
    }

    @Override
    public void onLinkClick(String copied, View origin) {
        listener.copyToClipboard(copied);
    }

    @Override
    public void onYesClicked() {
        listener.finish();
    }

    /**
     * Declining the cancel clears the flag before re-arming the timer from the stored expiry date,
     * so the expired dialog is no longer suppressed.
     */
    @Override
    public void onNoClicked() {
        cancelRequested = false;
        resumeExpiryTimer();
    }

    @Override
    public void onCancelClicked() {
        listener.finish();
    }

    /**
     * Records a user-initiated TAP event labelled GENERATE_NEW_CODE, then asks the presenter for a
     * new code.
     */
    @Override
    public void onGenerateClicked() {
        AnalyticsTracker tracker = analyticsTracker;
        FragmentActivity activity = getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(EventSource.MONEY_IN);
        event.action = EventAction.TAP;
        event.userInitiated = true;
        event.setLabel(EventLabel.GENERATE_NEW_CODE);
        tracker.track(activity, event);
        presenter.generateNewCode();
    }

    /**
     * The host shows the error with a retry button that requests a new code. This fragment is
     * passed as the dialog listener, so the dialog's other callbacks come back here.
     */
    @Override
    public void showError(String message) {
        listener.showErrorDialogWithAction(getString(R.string.add_money_code_error_title),
            message,
            getString(R.string.settings_retry),
            view -> presenter.generateNewCode(),
            this);
    }

    @Override
    public void showDefaultError() {
        showError(getString(R.string.add_money_code_error_message));
    }

    /**
     * Back is always consumed here: it opens the cancel confirmation instead of leaving, and a Yes
     * there finishes the host.
     */
    @Override
    public boolean onBackPressed() {
        showCancelDialog();
        return true;
    }

    /**
     * Stops the expiry timer first so the expiry task cannot run while the dialog is open. It then
     * marks the cancel as pending and shows the confirmation with this fragment as listener. The
     * close button in the view binding also calls this. getActivity() must be non-null, which
     * holds while the fragment is attached.
     */
    public void showCancelDialog() {
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }

        cancelRequested = true;
        final CodeCancelDialogFragment dialog = CodeCancelDialogFragment.newInstance("moneyIn");
        dialog.listener = this;
        dialog.show(getActivity().getSupportFragmentManager(), "cancel_fragment");
    }

    /**
     * Shows the expired dialog at most once. A fragment already registered under the same tag, or
     * a pending cancel, skips it.
     */
    public void showExpiredDialog() {
        final Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag("expired_dialog");

        if (fragment == null && !cancelRequested) {
            final CodeExpiredDialogFragment dialog = CodeExpiredDialogFragment.newInstance("moneyIn");
            dialog.listener = this;
            dialog.show(getActivity().getSupportFragmentManager(), "expired_dialog");
        }
    }

    /**
     * Does nothing until startExpiryTimer has created a timer. Otherwise it cancels the old timer
     * and schedules a fresh task at the stored expiryDate. If that date passed during a pause, for
     * example ten minutes spent in another app past expiry, the task runs immediately on resume.
     */
    public final void resumeExpiryTimer() {
        if (expiryTimer != null) {
            expiryTimer.cancel();

            final Date newDate = expiryDate;
            expiryTimer = new Timer();
            ExpiryTimerTask expiryTask = new ExpiryTimerTask(this);
            expiryTimer.schedule(expiryTask, newDate);
        }
    }

    /**
     * Builds the presenter by hand from the add-money component's providers and attaches this
     * view, so the presenter exists before onViewCreated calls loadCode. Screen tracking is
     * switched on and tagged as the CODE screen.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenTrackingEnabled = true;
        analyticsEvent.setScreen(AnalyticsScreen.CODE);

        // Throws ClassCastException unless the hosting activity implements CodeFragmentHost.
        listener = (CodeFragmentHost) getActivity();

        // Presenter dependencies are taken from the add-money component.
        AppComponent.AddMoneyComponentImpl addMoneyComponent = (AppComponent.AddMoneyComponentImpl) ComponentProvider.getInstance().getAddMoneyComponent();
        analyticsTracker = addMoneyComponent.appComponent.analyticsTrackerProvider.get();
        AddMoneyService apiService = AppComponent.getAddMoneyService(addMoneyComponent.appComponent);
        Subject<IxmeMexError> errorSubject = addMoneyComponent.appComponent.errorSubjectProvider.get();
        MoneyInCodePresenterImpl presenterImpl = new MoneyInCodePresenterImpl(apiService, errorSubject);
        Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
        presenter = presenterImpl;

        presenterImpl.attachView(this);
    }

    @Override
    public void onDestroy() {
        // Detaches the presenter before the base teardown; attachView in onCreate is the matching
        // call.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments nothing is loaded and the screen keeps its layout defaults. The code
        // is read under "moneyIn" and the partner under "loadUpPartner"; getParcelable returns
        // null for a missing key.
        Bundle arguments = getArguments();
        if (arguments != null) {
            final MoneyInTopUpCode moneyInTopUpCode = arguments.getParcelable("moneyIn");
            final LoadUpPartner loadUpPartner = arguments.getParcelable("loadUpPartner");
            presenter.loadCode(moneyInTopUpCode, loadUpPartner);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tells the host this fragment is in front, then re-arms expiry from the stored date,
        // because onPause cancelled the timer.
        listener.onFragmentResumed(this);
        resumeExpiryTimer();
    }

    @Override
    public void onPause() {
        // Cancelling ends the timer's background thread while paused; onResume builds a
        // replacement.
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }

        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_money_in_code_v2, container, false);
    }

    /**
     * Callbacks the hosting activity provides. onEditAmount and onPadalaClick are wired to buttons
     * in the view binding rather than called from this class.
     */
    public interface CodeFragmentHost extends BaseView {
        void copyToClipboard(String source);

        void finish();

        void onEditAmount();

        void onPadalaClick();

        void showErrorDialogWithAction(String title, String message,  String yesText, View.OnClickListener yesListener, ErrorDialogFragment.ErrorDialogListener noListener);
    }
}
