/*
 * Hosts the settings flow as one activity whose screens are fragments sharing the container
 * R.id.fragment_container, with dialogs layered on top. The presenter decides what to show by
 * calling back through SettingsView methods, and fragments and dialogs reach the activity through
 * the many Host and Listener interfaces it implements, so most methods here only open a screen or
 * forward an event. The presenter, navigator and SMS receiver are shared state: onCreate builds
 * them and attaches the view before loading the first screen. onDestroy releases the receiver and
 * detaches the presenter. onFragmentChanged rebuilds the toolbar each time the visible fragment
 * changes.
 */
package com.ixmemex.ui.settings.view.activity.impl;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.ixmemex.R;
import com.ixmemex.domain.model.Consent;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.SettingsDisplayName;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.common.view.dialog.impl.SingleInputDialogFragment;
import com.ixmemex.ui.common.view.dialog.impl.SuccessDialogFragment;
import com.ixmemex.ui.common.view.fragment.impl.UpgradeIxmeMexPlusFragment;
import com.ixmemex.ui.dataprivacy.view.dialog.impl.DataPrivacyDialogFragment;
import com.ixmemex.ui.login.view.dialog.impl.BlacklistedPasswordsDialogFragment;
import com.ixmemex.ui.settings.view.dialog.impl.AccountRecoverySentDialogFragment;
import com.ixmemex.ui.settings.view.dialog.impl.ChangeMinPasswordDialogFragment;
import com.ixmemex.ui.settings.view.dialog.impl.ConfirmCancelDialogFragment;
import com.ixmemex.ui.settings.view.fragment.impl.AccountRecoveryEmailFragment;
import com.ixmemex.ui.settings.view.fragment.impl.AccountRecoveryFragment;
import com.ixmemex.ui.settings.view.fragment.impl.AccountRecoveryV2Fragment;
import com.ixmemex.ui.settings.view.fragment.impl.BaseSettingsFragment;
import com.ixmemex.ui.settings.view.fragment.impl.ChangeMinFormFragment;
import com.ixmemex.ui.settings.view.fragment.impl.ChangeMinFragment;
import com.ixmemex.ui.settings.view.fragment.impl.ChangeMinRemindersDialogFragment;
import com.ixmemex.ui.settings.view.fragment.impl.ChangePasswordFragment;
import com.ixmemex.ui.settings.view.fragment.impl.DisplayNameFragment;
import com.ixmemex.ui.settings.view.fragment.impl.DisplayNameGuideDialogFragment;
import com.ixmemex.ui.settings.view.fragment.impl.DisplayNameInterstitialFragment;
import com.ixmemex.ui.settings.view.fragment.impl.DisplayNamePasswordDialogFragment;
import com.ixmemex.ui.settings.view.fragment.impl.LicensesFragment;

import e.f.c.a.ImageLoader;
import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import app.core.common.navigation.ActivityNavigator;
import core.app.common.receiver.SmsRetrieverReceiver;
import app.core.common.util.StringUtils;
import core.app.di.component.AppComponent;
import app.wallet.feature.settings.presenter.SettingsPresenter;
import app.wallet.feature.settings.presenter.impl.SettingsPresenterImpl;
import app.wallet.feature.settings.view.activity.SettingsView;
import app.core.common.base.BackPressHandler;
import app.wallet.feature.settings.view.fragment.BackPressListener;
import app.wallet.feature.settings.view.fragment.main.MinVerificationFragment;
import app.wallet.feature.settings.view.fragment.main.SettingsFragment;
import app.wallet.feature.settings.view.fragment.name.EditNameFragment;

import java.util.List;

/**
 * Acts as the single router for every settings screen: each callback either adds or replaces a
 * fragment, shows a dialog under a fixed tag, pops the back stack, or hands off to the navigator
 * for screens outside this activity.
 */
public class SettingsActivity extends BaseActivity implements SettingsView, BaseSettingsFragment.Host, ChangePasswordFragment.ChangePasswordListener, AccountRecoveryFragment.HostCallbacks, AccountRecoveryV2Fragment.HostCallbacks, AccountRecoveryEmailFragment.HostCallbacks, AccountRecoverySentDialogFragment.Listener, ChangeMinFragment.ChangeMinNavigator, ChangeMinPasswordDialogFragment.Listener, UpgradeIxmeMexPlusFragment.Listener, ChangeMinFormFragment.ChangeMinFormListener, MinVerificationFragment.Host, ConfirmCancelDialogFragment.Host, ChangeMinRemindersDialogFragment.RemindersDialogListener, DisplayNameInterstitialFragment.Host, DisplayNameFragment.Host, DisplayNameGuideDialogFragment.Host, DisplayNamePasswordDialogFragment.Host, DataPrivacyDialogFragment.DataPrivacyDialogListener {
    /**
     * Created and attached in onCreate and detached in onDestroy; the SettingsView callbacks below
     * are how it drives navigation.
     */
    public SettingsPresenter presenter;
    public ActivityNavigator navigator;
    /**
     * Stays null until registerSmsReceiver runs and then holds only the most recently registered
     * receiver, because each registration first unregisters the previous one.
     */
    public SmsRetrieverReceiver smsRetrieverReceiver;

    /**
     * Undoes a public-name switch toggle after its password dialog is cancelled.
     * setIgnoreSwitchChange(true) comes first so the programmatic setChecked is not handled as a
     * new user toggle. For example, a switch the user turned on is set back to off. A null
     * fragment makes this a no-op.
     */
    public static void revertPublicNameSwitch(DisplayNameFragment fragment) {
        if (fragment != null) {
            fragment.presenter.setIgnoreSwitchChange(true);
            SwitchCompat mShowPublicNameSwitch = fragment.mShowPublicNameSwitch;
            mShowPublicNameSwitch.setChecked(!mShowPublicNameSwitch.isChecked());
        }
    }

    @Override
    @Nullable
    public String getUserIdentifier() {
        // Returns the launching intent's data as a string, or null when the intent carries no
        // data.
        return getIntent().getDataString();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Dependencies are injected by hand from the settings component
        AppComponent.SettingsComponentImpl component = (AppComponent.SettingsComponentImpl) ComponentProvider.getInstance().getSettingsComponent();
        // appConfig and analyticsTracker are filled before super.onCreate, so they are already set
        // for anything the base class does while being created.
        appConfig = component.appComponent.appConfigProvider.get();
        analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
        if (component.module == null) {
            throw null;
        }
        // The presenter is constructed directly instead of coming from a provider, so each
        // activity instance gets its own presenter.
        SettingsPresenterImpl settingsPresenter = new SettingsPresenterImpl();
        Preconditions.checkNotNull(settingsPresenter, "Cannot return null from a non-@Nullable @Provides method");
        this.presenter = settingsPresenter;
        this.navigator = component.appComponent.activityNavigatorProvider.get();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // attachView must come before loadInitialScreen because the presenter answers through this
        // view. Loading is skipped on recreation since the fragment manager restores the existing
        // screens from savedInstanceState.
        this.presenter.attachView(this);
        if (savedInstanceState == null) {
            this.presenter.loadInitialScreen();
        }
    }

    @Override
    public void onDestroy() {
        // Android throws IllegalArgumentException when a receiver is not registered; it is only
        // logged here so teardown always continues.
        BroadcastReceiver broadcastReceiver = this.smsRetrieverReceiver;
        if (!StringUtils.isNull(broadcastReceiver)) {
            try {
                unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException e2) {
                Log.w("SettingsActivity", "The SMS receiver was not registered", e2);
            }
        }
        // Clearing the cached settings component makes the next launch build a fresh one. The
        // presenter is detached before super.onDestroy so it stops calling into this view.
        ComponentProvider.getInstance().settingsComponent = null;
        this.presenter.detachView();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the one menu id checked here is consumed, by navigating up and returning true;
        // every other item goes to the base handling.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        navigateUp();
        return true;
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch or key event is reported to the navigator along with this activity.
        this.navigator.trackInteraction(this);
    }

    @Override
    public void onBackPressed() {
        // Walks fragments in the manager's order and gives the press to the first visible one that
        // implements BackPressHandler or BackPressListener, then stops. BackPressHandler is
        // checked first when a fragment has both. Hidden fragments and those with neither
        // interface are skipped; when none qualifies, the default back behaviour runs.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment next : fragments) {
                if (next.isVisible()) {
                    if (next instanceof BackPressHandler) {
                        ((BackPressHandler) next).onBackPressed();
                        return;
                    } else if (next instanceof BackPressListener) {
                        ((BackPressListener) next).onBackPressed();
                        return;
                    }
                }
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onFragmentChanged(Fragment fragment) {
        // Every change starts from the same defaults, so a hidden toolbar, a close button or an
        // overlapping container set for the previous fragment never carries over. Fragment types
        // not listed below keep these defaults and the current title.
        setCloseButtonVisible(false);
        setToolbarVisible(true);
        setHomeButtonVisible(true);
        setTitleVisible(true);
        setContainerBelowToolbar(true, R.id.fragment_container);
        if (fragment instanceof SettingsFragment) {
            setToolbarTitle(R.string.settings_title);
        } else if (fragment instanceof ChangePasswordFragment) {
            setToolbarTitle(R.string.change_password_title);
        } else if (fragment instanceof AccountRecoveryFragment) {
            setToolbarTitle(R.string.account_recovery_title);
        } else if (fragment instanceof AccountRecoveryV2Fragment) {
            setToolbarTitle(R.string.account_recovery_title);
        } else if (fragment instanceof LicensesFragment) {
            setToolbarTitle(R.string.licenses_title);
        } else if (fragment instanceof EditNameFragment) {
            setToolbarTitle(R.string.edit_name_title);
        } else if (fragment instanceof ChangeMinFragment) {
            setToolbarTitle(R.string.settings_mobile_number_title);
        } else if (fragment instanceof UpgradeIxmeMexPlusFragment) {
            // The source string picks the title: the hash comparison narrows the case and equals
            // confirms it, so only exactly "display_name" or "change_min" match. For example
            // "change_min" sets c to 1 and shows the mobile-number title. Any other source leaves
            // c at 65535 and the title unchanged.
            String source = ((UpgradeIxmeMexPlusFragment) fragment).getSource();
            char c = 65535;
            int hashCode = source.hashCode();
            if (hashCode != -2131586749) {
                if (hashCode == 1615086568 && source.equals("display_name")) {
                    c = 0;
                }
            } else if (source.equals("change_min")) {
                c = 1;
            }
            if (c == 0) {
                setToolbarTitle(R.string.settings_public_name_title);
            } else if (c == 1) {
                setToolbarTitle(R.string.settings_mobile_number_title);
            }
        } else if (fragment instanceof ChangeMinFormFragment) {
            setToolbarTitle(R.string.settings_mobile_number_title);
        } else if (fragment instanceof MinVerificationFragment) {
            // The verification screen draws under the toolbar and offers a close button instead of
            // relying only on the home button.
            setContainerBelowToolbar(false, R.id.fragment_container);
            setCloseButtonVisible(true);
            setToolbarTitle(R.string.min_verification_title);
        } else if (fragment instanceof DisplayNameInterstitialFragment) {
            // The interstitial hides the toolbar entirely, so no title is set for it.
            setContainerBelowToolbar(false, R.id.fragment_container);
            setToolbarVisible(false);
        } else if (fragment instanceof DisplayNameFragment) {
            setToolbarTitle(R.string.settings_public_name_title);
        }
    }

    @Override
    public void hideKeyboard() {
        ImageLoader.hideKeyboard(this);
    }

    @Override
    public void showSettingsHome() {
        // Home replaces whatever is in the container, while the other screens below are added on
        // top of it.
        ImageLoader.replaceFragment(this, R.id.fragment_container, new SettingsFragment());
    }

    @Override
    public void openAccountRecovery() {
        ImageLoader.addFragment(this, R.id.fragment_container, new AccountRecoveryFragment());
    }

    @Override
    public void showUpgradeDisplayName() {
        ImageLoader.addFragment(this, R.id.fragment_container, UpgradeIxmeMexPlusFragment.newInstance("display_name"));
    }

    @Override
    public void openMobileNumberSettings() {
        ImageLoader.addFragment(this, R.id.fragment_container, new ChangeMinFragment());
    }

    @Override
    public void openLicenses() {
        ImageLoader.addFragment(this, R.id.fragment_container, new LicensesFragment());
    }

    @Override
    public void openTermsAndConditions() {
        this.navigator.openWebView(this, "https://www.wallet.example/terms-and-condition/?in_app=true", false, true);
    }

    @Override
    public void openChangePassword() {
        ImageLoader.addFragment(this, R.id.fragment_container, new ChangePasswordFragment());
    }

    @Override
    public void openPrivacyPolicy() {
        this.navigator.openWebView(this, "https://www.wallet.example/privacy/?in_app=true", false, true);
    }

    @Override
    public void refreshSettingsHome() {
        // The home fragment is found by the tag ImageLoader.getFragmentTag gives for its class. If
        // it is absent, the refresh is silently skipped.
        BaseSettingsFragment fragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag(ImageLoader.getFragmentTag(this, SettingsFragment.class));
        if (fragment != null) {
            fragment.presenter.refresh();
        }
    }

    @Override
    public void showErrorAlert(String str, IxmeMexError ixmeMexError) {
        // All error dialogs share the tag "error_dialog".
        ErrorDialogFragment.newInstance(str, ixmeMexError).show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void showInfoDialog(String str, String str2) {
        ErrorDialogFragment.newInstance(str, str2).show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void showRequestErrorDialog(String str, IxmeMexError ixmeMexError) {
        // Unlike showErrorAlert, this hands the error to the navigator instead of showing a dialog
        // from this activity.
        this.navigator.showErrorAlert(this, str, ixmeMexError);
    }

    @Override
    public void showVerificationForm(String str, String str2) {
        // The two verification variants differ only in the third argument to newInstance: true
        // here and false in showVerificationFormAlt.
        ImageLoader.addFragment(this, R.id.fragment_container, MinVerificationFragment.newInstance(str, str2, true));
    }

    @Override
    public void showVerificationFormAlt(String str, String str2) {
        ImageLoader.addFragment(this, R.id.fragment_container, MinVerificationFragment.newInstance(str, str2, false));
    }

    @Override
    public void showChangeMinForm(String str) {
        Fragment changeMinFormFragment = new ChangeMinFormFragment();
        Bundle bundle = new Bundle();
        // The form reads the given string from its arguments under the key "id".
        bundle.putString("id", str);
        changeMinFormFragment.setArguments(bundle);
        ImageLoader.addFragment(this, R.id.fragment_container, changeMinFormFragment);
    }

    @Override
    public void showUpgradeChangeMin() {
        ImageLoader.addFragment(this, R.id.fragment_container, UpgradeIxmeMexPlusFragment.newInstance("change_min"));
    }

    @Override
    public void showChangeMinReminders() {
        // The reminders, password, recovery-sent, public-name and confirm dialogs all share the
        // tag "single_input_dialog".
        new ChangeMinRemindersDialogFragment().show(getSupportFragmentManager(), "single_input_dialog");
    }

    @Override
    public void showChangeMinPassword() {
        new ChangeMinPasswordDialogFragment().show(getSupportFragmentManager(), "single_input_dialog");
    }

    @Override
    public void updateDisplayName(SettingsDisplayName settingsDisplayName) {
        // Shows the interstitial first; its onGotItClicked callback then opens the editor.
        // openDisplayNameEditor goes straight to the editor.
        ImageLoader.addFragment(this, R.id.fragment_container, DisplayNameInterstitialFragment.newInstance(settingsDisplayName));
    }

    @Override
    public void openSimRecoveryHelp() {
        this.navigator.openUrl(this, "https://cares.wallet.example/s/article/I-lost-the-SIM-and-or-phone-with-the-number-that-s-registered-to-my-account");
    }

    @Override
    public void onGotItClicked(SettingsDisplayName settingsDisplayName) {
        // The keyboard is hidden before the editor is added.
        ImageLoader.hideKeyboard(this);
        ImageLoader.addFragment(this, R.id.fragment_container, DisplayNameFragment.newInstance(settingsDisplayName));
    }

    @Override
    public void showSuccessDialog(String str, String str2) {
        SuccessDialogFragment.newInstance(str, str2).show(getSupportFragmentManager(), "success_dialog");
    }

    @Override
    public void openDisplayNameEditor(SettingsDisplayName settingsDisplayName) {
        ImageLoader.addFragment(this, R.id.fragment_container, DisplayNameFragment.newInstance(settingsDisplayName));
    }

    @Override
    public void onHelpLinkClicked() {
        new DisplayNameGuideDialogFragment().show(getSupportFragmentManager(), "guide_dialog");
    }

    @Override
    public void setPublicNameVisible(boolean z2) {
        // The editor is looked up before the dialog is shown, and the lambda captures that
        // instance so a cancel flips its switch back. If the editor is not found, the captured
        // value is null and the revert does nothing.
        DisplayNameFragment fragment = (DisplayNameFragment) getSupportFragmentManager().findFragmentByTag(ImageLoader.getFragmentTag(this, DisplayNameFragment.class));
        DisplayNamePasswordDialogFragment newInstance = DisplayNamePasswordDialogFragment.newInstance(z2);
        newInstance.cancelListener = () -> revertPublicNameSwitch(fragment);
        newInstance.show(getSupportFragmentManager(), "single_input_dialog");
    }

    @Override
    public void navigateToEmail(String str, boolean z2) {
        AccountRecoverySentDialogFragment accountRecoverySentDialogFragment = new AccountRecoverySentDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("email", str);
        // The flag tells the sent dialog whether the user came through the different-email path.
        bundle.putBoolean("is_use_different_email", z2);
        accountRecoverySentDialogFragment.setArguments(bundle);
        accountRecoverySentDialogFragment.show(getSupportFragmentManager(), "single_input_dialog");
    }

    @Override
    public void showSuccessDialogAndExit(String str, String str2) {
        SuccessDialogFragment dialog = SuccessDialogFragment.newInstance(str, str2);
        // Dismissing this dialog leaves settings and goes home. setCancelable(false) stops back
        // presses and outside touches from closing it, so it is closed through its own buttons.
        dialog.dismissListener = new SuccessDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss() {
                SettingsActivity activity = SettingsActivity.this;
                activity.navigator.navigateToHome(activity, false);
            }
        };
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "success_dialog");
    }

    @Override
    public void openConsentDialog(List<Consent> list) {
        // The consent screen is started with the source "settings", and accepted consents come
        // back through onConsentsAccepted.
        this.navigator.startDataPrivacy(this, list, "settings");
    }

    @Override
    public void showAccountRecoveryV2() {
        Fragment accountRecoveryV2Fragment = new AccountRecoveryV2Fragment();
        Bundle bundle = new Bundle();
        // False marks the first entry into recovery; onUseDifferentEmail opens the same fragment
        // with true.
        bundle.putBoolean("is_use_different_email", false);
        accountRecoveryV2Fragment.setArguments(bundle);
        ImageLoader.addFragment(this, R.id.fragment_container, accountRecoveryV2Fragment);
    }

    @Override
    public void showLoginRequired() {
        this.navigator.openSignIn(this, false);
    }

    @Override
    public void openSimLostHelp() {
        this.navigator.openUrl(this, "https://cares.wallet.example/s/article/I-lost-the-SIM-and-or-phone-with-the-number-that-s-registered-to-my-account");
    }

    @Override
    public void openChangeMobileHelp() {
        this.navigator.openUrl(this, "https://cares.wallet.example/s/article/How-do-I-change-the-registered-mobile-number-in-my-account");
    }

    @Override
    public void openPhoneSettings() {
        this.navigator.openPhoneSettings(this, false);
    }

    @Override
    public void onUseDifferentEmail() {
        Fragment accountRecoveryV2Fragment = new AccountRecoveryV2Fragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_use_different_email", true);
        accountRecoveryV2Fragment.setArguments(bundle);
        ImageLoader.addFragment(this, R.id.fragment_container, accountRecoveryV2Fragment);
    }

    @Override
    public void showAccountRecoveryEmail() {
        // The current top entry is popped and the email screen is added in its place, so going
        // back from the email screen skips the screen it replaced.
        getSupportFragmentManager().popBackStack();
        ImageLoader.addFragment(this, R.id.fragment_container, new AccountRecoveryEmailFragment());
    }

    @Override
    public void closeFragment() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onUpgradeConfirmed() {
        // The source is read before popping, because the pop removes the fragment. It is then
        // passed to the presenter to pick where the upgrade continues. If no upgrade fragment is
        // found, nothing happens.
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(ImageLoader.getFragmentTag(this, UpgradeIxmeMexPlusFragment.class));
        if (findFragmentByTag != null) {
            String source = ((UpgradeIxmeMexPlusFragment) findFragmentByTag).getSource();
            getSupportFragmentManager().popBackStack();
            this.presenter.onUpgradeRequested(source);
        }
    }

    @Override
    public void popBackStackFragment() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void popToChangeMin() {
        // Flag 0 pops every entry above the one named by ChangeMinFragment's tag and keeps that
        // entry, which returns the user to the mobile-number screen. This relies on that screen
        // having been recorded under the same tag name.
        getSupportFragmentManager().popBackStack(ImageLoader.getFragmentTag(this, ChangeMinFragment.class), 0);
    }

    @Override
    public void showErrorDialog(String str, IxmeMexError ixmeMexError, ErrorDialogFragment.ErrorDialogListener errorDialogListener) {
        ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(str, ixmeMexError);
        dialog.listener = errorDialogListener;
        dialog.show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void showErrorDialog(String str, IxmeMexError ixmeMexError) {
        ErrorDialogFragment.newInstance(str, ixmeMexError).show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void showChangeMinErrorDialog(String str, IxmeMexError ixmeMexError) {
        ErrorDialogFragment dialog = ErrorDialogFragment.newInstance(str, ixmeMexError);
        // After this error dialog is acted on, its listener returns the user to the mobile-number
        // screen instead of leaving the failed step open.
        dialog.listener = this::popToChangeMin;
        dialog.show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void showErrorDialogWithMessage(String str, String str2) {
        ErrorDialogFragment.newInstance(str, str2).show(getSupportFragmentManager(), "error_dialog");
    }

    @Override
    public void showConfirmCancelDialog() {
        new ConfirmCancelDialogFragment().show(getSupportFragmentManager(), "confirm_cancel_dialog");
    }

    @Override
    public void showConfirmDialog(Fragment fragment, String str, String str2, String str3, String str4, String str5) {
        // The passed fragment goes to the dialog along with the five strings.
        SingleInputDialogFragment.newInstance(fragment, str, str2, str3, str4, str5).show(getSupportFragmentManager(), "single_input_dialog");
    }

    @Override
    public void showBlacklistedPasswords() {
        new BlacklistedPasswordsDialogFragment().show(getSupportFragmentManager(), "blacklisted_passwords");
    }

    @Override
    public void registerSmsReceiver(SmsRetrieverReceiver.SmsRetrieverListener smsRetrieverListener) {
        // Any earlier receiver is removed first, so only one SMS listener is ever registered. The
        // broadcast is accepted only from senders holding the given permission, and the null
        // Handler runs onReceive on the main thread.
        BroadcastReceiver broadcastReceiver = this.smsRetrieverReceiver;
        if (broadcastReceiver != null) {
            try {
                unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException e2) {
                Log.w("SettingsActivity", "The SMS receiver was not registered", e2);
            }
        }
        this.smsRetrieverReceiver = new SmsRetrieverReceiver(smsRetrieverListener);
        registerReceiver(this.smsRetrieverReceiver, new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"), "com.google.android.gms.auth.api.phone.permission.SEND", (Handler) null);
    }

    @Override
    public void unregisterSmsReceiver() {
        // The field keeps its value after unregistering, so a later call here or in onDestroy
        // tries again and lands in the logged IllegalArgumentException.
        BroadcastReceiver broadcastReceiver = this.smsRetrieverReceiver;
        if (broadcastReceiver != null) {
            try {
                unregisterReceiver(broadcastReceiver);
            } catch (IllegalArgumentException e2) {
                Log.w("SettingsActivity", "The SMS receiver was not registered", e2);
            }
        }
    }

    @Override
    public void openHelp() {
        this.navigator.openUrl(this, "https://cares.wallet.example/");
    }

    @Override
    public void openBankAccounts() {
        this.navigator.openWebView(this, "https://www.wallet.example/bank-accounts/?in_app=true", false, true);
    }

    @Override
    public void showProgressDialog() {
        // Shows progress through the base activity's indicator.
        setProgressVisible(true);
    }

    @Override
    public void openUpgrade(String source) {
        // Leaves for the upgrade flow through the navigator.
        this.navigator.navigateToUpgrade(this, true);
    }

    @Override
    public void onConsentsAccepted(List<Consent> consents, String source) {
        // Accepted consents are forwarded to the home fragment's presenter. If that fragment is
        // not in the manager, they are dropped.
        BaseSettingsFragment fragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag(ImageLoader.getFragmentTag(this, SettingsFragment.class));
        if (fragment != null) {
            fragment.presenter.onConsentsAccepted(consents);
        }
    }

    @Override
    public AnalyticsEvent.EventSource getScreenType() {
        // Tags analytics events from this activity as coming from settings.
        return AnalyticsEvent.EventSource.SETTINGS;
    }
}
