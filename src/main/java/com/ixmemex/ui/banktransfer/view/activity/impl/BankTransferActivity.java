/*
 * Hosts the bank transfer flow and swaps its screens (transfer form, recipient, confirmation,
 * upgrade prompt, service-unavailable notice) in and out of the content container when the
 * presenter asks. The presenter is built in onCreate from a feature flag, attached to this
 * activity, and detached in onDestroy. Fragments and dialogs call back through the host and
 * listener interfaces, mostly to change screens or pop the back stack. The activity also owns an
 * SMS broadcast receiver that the presenter starts and stops, and it clears the shared bank
 * transfer component when it is destroyed.
 */
package com.ixmemex.ui.banktransfer.view.activity.impl;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.ixmemex.R;
import com.ixmemex.domain.model.Bank;
import com.ixmemex.domain.model.BankTransfer;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.QRBankTransferRecipient;
import com.ixmemex.ui.banktransfer.view.dialog.impl.BankTransferSuccessDialogFragment;
import com.ixmemex.ui.banktransfer.view.fragment.impl.BankTransferConfirmationFragment;
import com.ixmemex.ui.banktransfer.view.fragment.impl.BankTransferFragment;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.common.view.fragment.impl.UpgradeIxmeMexPlusFragment;
import com.ixmemex.ui.dashboard.view.fragment.impl.ServiceUnavailableFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.navigation.ActivityNavigator;
import core.app.common.receiver.SmsRetrieverReceiver;
import app.core.common.util.StringUtils;
import app.core.data.config.AppConfig;
import core.app.feature.banktransfer.di.BankTransferModule;
import core.app.feature.banktransfer.presenter.BankTransferPresenter;
import core.app.feature.banktransfer.presenter.impl.DefaultBankTransferPresenter;
import core.app.feature.banktransfer.presenter.impl.ToggledBankTransferPresenter;
import core.app.feature.banktransfer.view.activity.BankTransferView;
import core.app.feature.banktransfer.view.fragment.recipient.BankTransferRecipientFragment;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

import io.reactivex.rxjava3.core.Observable;

public class BankTransferActivity extends BaseActivity
        implements BankTransferView, BaseView,
        UpgradeIxmeMexPlusFragment.Listener,
        BankTransferFragment.TransferHost,
        BankTransferConfirmationFragment.ConfirmationHost,
        BankTransferSuccessDialogFragment.SuccessListener,
        ServiceUnavailableFragment.Listener,
        BankTransferRecipientFragment.RecipientHost {
    public ActivityNavigator navigator;
    public BankTransferPresenter presenter;
    /**
     * Null until startSmsRetriever runs; stopSmsRetriever unregisters it but keeps the reference,
     * so onDestroy may try to unregister it again.
     */
    public SmsRetrieverReceiver smsReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Every field is set before super.onCreate, where restored fragments are recreated, so a
        // restored fragment that calls into the activity finds them ready.
        AppComponent.BankTransferComponent component =
                ComponentProvider.getInstance().getBankTransferComponent();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        appConfig = component.appComponent.appConfigProvider.get();
        BankTransferModule module = component.bankTransferModule;
        AppConfig config = component.appComponent.appConfigProvider.get();
        // A missing module throws a NullPointerException here, before any view or presenter
        // exists.
        if (module == null) {
            throw null;
        }
        // The presenter implementation depends on a feature flag
        BankTransferPresenter<BankTransferView> bankTransferPresenter;
        // Both presenter variants get the same AppConfig; only the flag decides which one drives
        // the screens.
        if (config.getFeatureFlags().isBankTransferFlagOn()) {
            bankTransferPresenter = new ToggledBankTransferPresenter(config);
        } else {
            bankTransferPresenter = new DefaultBankTransferPresenter(config);
        }
        Preconditions.checkNotNull(bankTransferPresenter, "Cannot return null from a non-@Nullable @Provides method");
        presenter = bankTransferPresenter;
        navigator = component.appComponent.activityNavigatorProvider.get();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_transfer);
        // Attached after setContentView, so the presenter's first show call can place a fragment
        // into R.id.fl_content.
        presenter.attachView(this);
        // On recreation the fragment manager restores the previous fragments, so loading the
        // initial screen again would replace what the user was on.
        if (savedInstanceState == null) {
            presenter.loadInitialScreen();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch on the activity is reported to the navigator.
        navigator.trackInteraction(this);
    }

    @Override
    public void onUpgradeConfirmed() {
        navigator.navigateToUpgrade(this, true);
    }

    public void onDashboardClicked() {
        navigator.navigateToHome(this, false);
    }

    /**
     * Toolbar flags are reset on each change and then set per type: a recipient fragment turns the
     * close button back on and gets the QR label, a confirmation fragment gets the confirmation
     * label, and every other fragment gets the upgrade label.
     */
    @Override
    public void onFragmentChanged(final Fragment fragment) {
        setCloseButtonVisible(false);
        setToolbarVisible(true);
        setHomeButtonVisible(true);
        setTitleVisible(true);
        if (fragment instanceof BankTransferConfirmationFragment) {
            setToolbarTitle(getString(R.string.bank_transfer_confirmation_label));
        } else if (fragment instanceof BankTransferRecipientFragment) {
            setCloseButtonVisible(true);
            setToolbarTitle(getString(R.string.qr_send_to_a_bank_label));
        } else {
            setToolbarTitle(R.string.upgrade_ixmemex_plus_label);
        }
    }

    @Override
    public void onCloseClicked() {
        // Called from the success dialog's close button. Clearing the stacked screens first means
        // the new form does not sit on top of the finished transfer's screens.
        ImageLoader.clearBackStack(this);
        showBankTransfer();
    }

    @Override
    public void showBankTransfer() {
        // A fresh form without a recipient, unlike showBankTransferForRecipient, which passes the
        // scanned recipient in.
        ImageLoader.replaceFragment(this, R.id.fl_content, new BankTransferFragment());
    }

    @Override
    public void showUpgradeRequired() {
        ImageLoader.replaceFragment(this, R.id.fl_content,
                UpgradeIxmeMexPlusFragment.newInstance("bank_transfer"));
    }

    public void onHomeClicked() {
        navigator.navigateToHome(this, true);
    }

    @Override
    public void onRetry() {
        // Retry runs the same entry point as a first start, so the presenter decides again which
        // screen to show.
        presenter.loadInitialScreen();
    }

    @Override
    public void showServiceUnavailable(final String month) {
        // The toolbar and back button flags are set on the instance after newInstance, before the
        // fragment is placed.
        ServiceUnavailableFragment fragment = ServiceUnavailableFragment.newInstance(getScreenType(), month, true);
        fragment.showToolbar = true;
        fragment.showBackButton = true;
        ImageLoader.replaceFragment(this, R.id.fl_content, fragment);
    }

    @Override
    public void showBankTransferSuccess(final BankTransfer bankTransfer) {
        BankTransferSuccessDialogFragment dialog = new BankTransferSuccessDialogFragment();
        Bundle bundle = new Bundle();
        // The dialog reads this transfer back in onViewCreated under the same "bank_transfer" key.
        bundle.putParcelable("bank_transfer", bankTransfer);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "transfer_success_dialog");
    }

    @Override
    public void showErrorMessageDialog(final String title, final String message) {
        ErrorDialogFragment.newInstance(title, message)
                .show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void showErrorDialog(final String detailedCode, final IxmeMexError error) {
        ErrorDialogFragment.newInstance(detailedCode, error)
                .show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void showErrorDialogAndReset(final String detailedCode, final IxmeMexError error) {
        ErrorDialogFragment fragment = ErrorDialogFragment.newInstance(detailedCode, error);
        // Unlike showErrorDialog, this variant calls clearBackStack once the dialog is dismissed,
        // so the user returns to the first screen instead of the failed step.
        fragment.listener = new ErrorDialogFragment.ErrorDialogListener() {
            @Override
            public void onDismiss() {
                ImageLoader.clearBackStack(BankTransferActivity.this);
            }
        };
        fragment.show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void onDestroy() {
        // Android throws IllegalArgumentException when asked to unregister a receiver that is not
        // registered, which happens here after stopSmsRetriever. It is logged and ignored so
        // teardown continues.
        if (!StringUtils.isNull(smsReceiver)) {
            try {
                this.unregisterReceiver(smsReceiver);
            } catch (final IllegalArgumentException e) {
                Log.w("BankTransferActivity", e);
            }
        }
        // Drops the shared component that this activity and the success dialog both read in
        // onCreate.
        ComponentProvider.getInstance().bankTransferComponent = null;
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar home arrow is handled here through navigateUp and consumed; other items go
        // to the superclass.
        if (item.getItemId() == android.R.id.home) {
            navigateUp();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startSmsRetriever(final SmsRetrieverReceiver.SmsRetrieverListener listener) {
        // Any earlier receiver is unregistered first, so a repeated start leaves only one receiver
        // active, the one with the newest listener.
        if (smsReceiver != null) {
            try {
                unregisterReceiver(smsReceiver);
            } catch (final IllegalArgumentException e) {
                Log.w("BankTransferActivity", e);
            }
        }
        smsReceiver = new SmsRetrieverReceiver(listener);
        // Only senders holding the Play services SEND permission can deliver to this receiver; the
        // null handler means onReceive runs on the main thread.
        registerReceiver(
                smsReceiver,
                new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                "com.google.android.gms.auth.api.phone.permission.SEND",
                null
        );
    }

    @Override
    public void stopSmsRetriever() {
        // The reference is kept, so a later start or onDestroy tries to unregister again and
        // relies on the same exception catch.
        if (smsReceiver != null) {
            try {
                unregisterReceiver(smsReceiver);
            } catch (final IllegalArgumentException e) {
                Log.w("BankTransferActivity", e);
            }
        }
    }

    @Override
    public void showBankTransferForRecipient(final QRBankTransferRecipient qrBankTransferRecipient) {
        ImageLoader.replaceFragment(this, R.id.fl_content, BankTransferFragment.newInstance(qrBankTransferRecipient));
    }

    @Override
    public void showBankTransferRecipient(final BankTransfer bankTransfer, final String bankRecipientType) {
        // Added rather than replaced, so the form stays underneath; onRecipientBackPressed pops
        // the back stack to return to it.
        ImageLoader.addFragment(this, R.id.fl_content,
                BankTransferRecipientFragment.newInstance(bankTransfer, bankRecipientType));
    }

    @Override
    public void showBankTransferConfirmation(final BankTransfer bankTransfer, final Bank bank) {
        // Also added on top; onConfirmationBackPressed pops it off the same way.
        ImageLoader.addFragment(this, R.id.fl_content,
                BankTransferConfirmationFragment.newInstance(bankTransfer, bank));
    }

    @Override
    public void onRecipientBackPressed() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onConfirmationBackPressed() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public QRBankTransferRecipient getQrRecipient() {
        // With no extras the activity was opened without a scanned recipient. Otherwise the extras
        // may still lack "bank_recipient", and getParcelable then returns null too.
        if (StringUtils.isNull(getIntent().getExtras())) {
            return null;
        }
        return getIntent().getExtras().getParcelable("bank_recipient");
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        return AnalyticsEvent.EventSource.BANK_TRANSFER;
    }

    @Override
    public Observable<e.o.a.a> lifecycleEvents() {
        // The presenter can follow this activity's lifecycle through this stream, which comes from
        // ImageLoader.activityEvents.
        return ImageLoader.activityEvents(this);
    }
}
