package com.ixmemex.ui.login.view.fragment.impl;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnEditorAction;

import com.ixmemex.R;
import com.ixmemex.common.base.AbstractBaseOTPFragmentImpl;
import com.ixmemex.domain.model.IxmeMexError;

import core.app.ComponentProvider;
import core.app.common.base.BaseView;
import core.app.common.base.OtpPresenter;
import core.app.common.sms.SmsRetrieverReceiver;
import core.app.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.data.config.AppConfig;
import core.app.di.component.AppComponent;
import core.app.domain.repository.AuthRepository;
import core.app.domain.repository.EkycProfileStore;
import core.app.domain.repository.OtpRepository;
import core.app.feature.login.presenter.VerifyRegistrationPresenter;
import core.app.feature.login.presenter.impl.VerifyRegistrationPresenterImpl;
import core.app.feature.login.view.contract.OtpVerificationView;
import core.helper.android.os.EditTextUtils;
import e.f.b.e.f.c.h_2;
import e.f.b.e.m.e_2;
import e.f.b.e.m.g_2;
import e.f.b.e.m.i_2;

public class VerifyRegistrationFragment extends AbstractBaseOTPFragmentImpl implements OtpVerificationView, SmsRetrieverReceiver.SmsRetrieverListener {

    @BindView(R.id.TextViewDescription)
    public TextView mTextViewDescription;

    public VerifyRegistrationCallback callback;
    public VerifyRegistrationPresenter presenter;

    @Override
    public void setDescription(String identifier) {
        mTextViewDescription.setText(String.format(getString(R.string.text_code_sent_to_x), identifier));
    }

    @Override
    public void verifyCode(String code) {
        presenter.verifyCode(code);
    }

    @Override
    public void onResendRequested() {
        callback.onResend();
    }

    @Override
    public OtpPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showIxmeMexErrorWithTitle(IxmeMexError ixmeMexError) {
        callback.showError(getString(R.string.text_error_title_generic), ixmeMexError);
    }

    @Override
    public void showIxmeMexError(IxmeMexError ixmeMexError) {
        callback.showError("", ixmeMexError);
    }

    @Override
    public void showMessageDialog(String message) {
        callback.showDialog(
                getString(R.string.text_error_title_generic),
                message,
                getString(R.string.text_try_again),
                view -> VerifyRegistrationFragment.this.presenter.resendCode()
        );
    }

    @Override
    public void showGenericError() {
        callback.showDialog(
                getString(R.string.text_error_title_generic),
                getString(R.string.text_error_generic),
                getString(R.string.text_try_again),
                view -> VerifyRegistrationFragment.this.presenter.resendCode()
        );
    }

    @Override
    public void hideProgress() {
        callback.hideProgress();
    }

    @Override
    public void onOtpStart(AnalyticsEvent event) {
        super.onOtpStart(event);
        Bundle params = EditTextUtils.createBundle(
            "fb_registration_method",
            "App Android"
        );
        analyticsTracker.logEvent(getActivity(), "fb_mobile_complete_registration", params);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasToolbar = true;
        callback = (VerifyRegistrationCallback) getActivity();
        AppComponent.OtpFragmentComponent component = (AppComponent.OtpFragmentComponent) ComponentProvider.getAppComponent().getOtpFragmentComponent();
        analyticsTracker = component.this$0.analyticsTrackerProvider.get();
        EkycProfileStore ekycProfileStore = AppComponent.provideEkycProfileStore(component.this$0);
        OtpRepository otpRepository = AppComponent.provideOtpRepository(component.this$0);
        AppConfig appConfig = component.this$0.appConfigProvider.get();
        AuthRepository authRepository = AppComponent.provideAuthRepository(component.this$0);
        VerifyRegistrationPresenterImpl verifyPresenter = new VerifyRegistrationPresenterImpl(
                ekycProfileStore,
                otpRepository,
                appConfig,
                authRepository
        );
        Preconditions.checkNotNull(verifyPresenter, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = verifyPresenter;
        verifyPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_verify_registration, container, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) return super.onOptionsItemSelected(item);
        getActivity().onBackPressed();
        return true;
    }

    @Override
    public void onDestroy() {
        callback.release();
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        cancelResendTimer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        callback.setCurrentFragment(this);
        startResendTimer();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.start();
        mHtmlTextViewResendCode.setOnLinkClickListener(this);

        final Context context = getContext();
        final h_2 client = new h_2(context);
        g_2<Void> task = client.a();

        // Once SMS retrieval has started, the activity forwards received codes to this fragment
        e_2<Void> onSuccessListener = new e_2<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                callback.setListener(VerifyRegistrationFragment.this);
            }
        };
        task.e(i_2.a, onSuccessListener);
    }

    @Override
    public AnalyticsEvent.FlowType getFlowType() {
        return AnalyticsEvent.FlowType.VERIFICATION;
    }

    @OnEditorAction({ R.id.EditTextVerificationCode })
    public boolean onVerificationCodeEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            presenter.submitCode();
            return true;
        }
        return false;
    }

    public interface VerifyRegistrationCallback extends BaseView {
        void onResend();
        void setListener(SmsRetrieverReceiver.SmsRetrieverListener listener);
        void release();
        void hideProgress();
        void showError(String title, IxmeMexError ixmeMexError);
        void showDialog(String title, String message, String positiveText, View.OnClickListener onPositiveClickListener);
    }
}
