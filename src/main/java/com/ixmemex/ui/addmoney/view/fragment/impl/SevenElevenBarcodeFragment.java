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
import core.addmoney.feature.di.CardFormArgs;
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
import core.common.util.InjectionUtils;
import core.app.di.component.AppComponent;
import core.domain.module.ViewModule;
import core.domain.state.AddMoneyState;
import e.f.h.j_2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.DateTime;

public class SevenElevenBarcodeFragment extends BaseFragment implements SevenElevenBarcodeView,
        HtmlTextView.OnLinkClickListener, CodeExpiredDialogFragment.ExpiredListener,
        CodeCancelDialogFragment.ConfirmListener, ErrorDialogFragment.ErrorDialogListener {

    @BindView(2131362204)
    public TextView mTextViewAmount;

    @BindView(2131363475)
    public TextView mTextViewExpiry;

    @BindView(2131362359)
    public ImageView mImageViewBarcode;

    @BindView(2131362774)
    public TextView mTextViewCode;

    @BindView(2131366126)
    public HtmlTextView mHtmlTextViewSteps;

    @BindView(2131366132)
    public View stepsViewLabel;

    @BindView(2131366120)
    public View stepsViewBackground;

    public SevenElevenBarcodePresenter presenter;
    public BarcodeHost host;
    public Timer expiryTimer;
    public Date expiryDate;
    public boolean paused;
    public boolean cancelled = false;

    @Override
    public void setAmount(String amount) {
        mTextViewAmount.setText(amount);
    }

    @Override
    public void showSteps(String steps) {
        HtmlLinkHandler handler = new HtmlLinkHandler(getContext(), mHtmlTextViewSteps);
        mHtmlTextViewSteps.setHtml(steps, new HtmlImageGetter(), handler);
        mHtmlTextViewSteps.setOnLinkClickListener(this);
    }

    @Override
    public void showExpiry(String expiryDate) {
        try {
            Date parsedExpiryDate = new SimpleDateFormat("yyyyMMddHHmmss",
                    DateUtils.getLocale()).parse(expiryDate);
            mTextViewExpiry.setText(DateUtils.formatDateTime(new DateTime(parsedExpiryDate.getTime())));
            startExpiryTimer(parsedExpiryDate);
        } catch (ParseException e) {
            z.a.a.b(e);
        }
    }

    @Override
    public void showBarcode(String epayRef) {
        j_2 barcodeWriter = new j_2();

        try {
            int height = dpToPx(50);
            int width = dpToPx(264);
            e.f.h.u.b bitMatrix = barcodeWriter.b(epayRef,
                    e.f.h.a.CODE_128, width, height);

            int w = bitMatrix.a;
            int h = bitMatrix.b;
            int[] pixels = new int[w * h];

            for (int y = 0; y < h; y++) {
                int offset = y * w;
                for (int x = 0; x < w; x++) {
                    pixels[offset + x] = bitMatrix.b(x, y) ? Color.BLACK : Color.WHITE;
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            mImageViewBarcode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            z.a.a.b(e);
        }
    }

    @Override
    public void showCode(String referenceNumber) {
        mTextViewCode.setText(referenceNumber);
    }

    @Override
    public void showRetryDialog() {
        host.showDialog(
            getString(2131953138),
            getString(2131953057),
            getString(2131952707),
            view -> presenter.generateNewCode(),
            this
        );
    }

    @Override
    public void showError(String message) {
        host.showMessage(getString(2131953132), message);
    }

    @Override
    public void hideSteps() {
        mHtmlTextViewSteps.setVisibility(View.GONE);
        stepsViewLabel.setVisibility(View.GONE);
        stepsViewBackground.setVisibility(View.GONE);
    }

    @Override
    public AnalyticsEvent.EventSource getFlowType() {
        return AnalyticsEvent.EventSource.SEVEN_CONNECT;
    }

    @Override
    public void onStartTracking(AnalyticsEvent event) {
        super.onStartTracking(event);
        Bundle content = new Bundle();
        analyticsTracker.logEvent(getActivity(), "StartTrial", content);
    }

    @Override
    public boolean onBackPressed() {
        showCancelDialog();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenTrackingEnabled = true;
        screenTracker.setScreen(AnalyticsEvent.Screen.BARCODE);

        host = (BarcodeHost) getActivity();
        AppComponent.AddMoneyComponent component = (AppComponent.AddMoneyComponent) ComponentProvider.getInstance()
                .getComponent();
        analyticsTracker = component.this$0.analyticsTrackerProvider.get();

        CardFormArgs args = component.cardFormArgs;
        ViewModule module = AppComponent.createViewModule(component.this$0);
        q.b.d0.h.a<IxmeMexError> errorSubject = component.this$0.errorSubjectProvider.get();
        q.b.d0.h.a<AddMoneyState> addMoneyStateSubject = component.this$0.addMoneyStateSubjectProvider.get();
        if (args == null) {
            throw null;
        }
        SevenElevenBarcodePresenterImpl presenter = new SevenElevenBarcodePresenterImpl(module, errorSubject,
                addMoneyStateSubject);
        InjectionUtils.checkNotNull(presenter,
                "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = presenter;

        presenter.attachView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131558662, container, false);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onDismiss() {
        showExpiredDialog();
    }

    @Override
    public void onPause() {
        cancelExpiryTimer();

        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        host.setActiveFragment(this);
        if (expiryTimer != null) {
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

        if (args != null) {
            PayId payId = args.getParcelable("payId");
            String steps = args.getString("steps");
            presenter.setPayId(payId);
            presenter.setSteps(steps);
        }
    }

    @Override
    public void onLinkClicked(String url, View view) {
        host.openLink(url);
    }

    @Override
    public void onNoClicked() {
        cancelled = false;
        if (expiryTimer != null) {
            expiryTimer.cancel();
            startExpiryTimer(expiryDate);
        }
    }

    @Override
    public void cancelExpiryTimer() {
        if (expiryTimer != null) {
            expiryTimer.cancel();
        }
    }

    @Override
    public void onYesClicked() {
        host.onFlowDismissed();
    }

    @Override
    public void onCancelClicked() {
        host.onFlowDismissed();
    }

    @Override
    public void onFlowCompleted() {
        host.onFlowCompleted();
    }

    @Override
    public void onFlowFailed() {
        host.onFlowFailed();
    }

    @Override
    public void onGenerateClicked() {
        AnalyticsTracker tracker = analyticsTracker;
        FragmentActivity activity = getActivity();
        AnalyticsEvent event = AnalyticsEvent.create(AnalyticsEvent.EventSource.SEVEN_CONNECT);
        event.action = AnalyticsEvent.Action.TAP;
        event.hasAction = true;
        event.setLabel(AnalyticsEvent.Label.GENERATE_NEW_CODE);
        tracker.track(activity, event);
        presenter.generateNewCode();
    }

    public int dpToPx(int dp) {
        double value = dp;
        return (int) (value * getResources().getDisplayMetrics().density + 0.5);
    }

    @Override
    public boolean isExpired() {
        return new DateTime(expiryDate).isAfterNow();
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public String getAmount() {
        return mTextViewAmount.getText().toString()
                .replace("PHP", "")
                .replace(" ", "")
                .replace(",","")
                .trim();
    }

    public final void startExpiryTimer(Date date) {
        this.expiryDate = (Date) date.clone();
        expiryTimer = new Timer();
        TimerTask expiryTimerTask = new TimerTask() {
            @Override
            public void run() {
                showExpiredDialog();
            }
        };
        if (!StringUtils.isNullOrEmpty(expiryDate)) {
            expiryTimer.schedule(expiryTimerTask, expiryDate);
        }
    }

    public void showExpiredDialog() {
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
        cancelExpiryTimer();
        cancelled = true;

        CodeCancelDialogFragment dialogFragment = CodeCancelDialogFragment.newInstance("711");
        dialogFragment.listener = this;
        dialogFragment.show(getActivity().getSupportFragmentManager(), "cancel_fragment");
    }

    public interface BarcodeHost extends BaseView {
        void onEditAmount();
        void onFlowCompleted();
        void onFlowFailed();
        void onFlowDismissed();
        void showDialog(String title, String message, String actionTitle,
                        View.OnClickListener actionListener, ErrorDialogFragment.ErrorDialogListener listener);
        void showMessage(String title, String message);
        void openLink(String link);
    }
}
