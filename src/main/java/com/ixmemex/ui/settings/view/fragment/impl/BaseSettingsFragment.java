/*
 * Settings screen that builds its own presenter in onCreate, attaches itself as the presenter's
 * view, and forwards presenter requests to a Host activity for navigation and dialogs. Taps on
 * bound controls arrive in onButtonClick, which tracks some of them as analytics events and routes
 * each one to the presenter or the host. An update manager, created once and shared through a
 * static holder, supplies an info task whose result decides whether the presenter shows an update
 * prompt. Tapping that prompt queries again and may start the update flow, whose states feed
 * handleUpdateState. The presenter must exist before onViewCreated and is detached in onDestroy.
 */
package com.ixmemex.ui.settings.view.fragment.impl;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.ixmemex.R;
import com.ixmemex.domain.model.Consent;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.SettingsDisplayName;

import app.core.ComponentProvider;
import app.core.data.config.AppConfig;
import core.app.di.component.AppComponent;
import app.core.ui.settings.presenter.impl.SettingsPresenterImpl;
import app.core.ui.settings.presenter.SettingsPresenter;
import app.core.ui.settings.view.contract.SettingsView;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import core.app.common.util.Preconditions;
import app.core.common.util.ViewUtils;
import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsEvent.EventAction;
import app.core.common.util.AnalyticsEvent.EventKey;
import app.core.common.util.AnalyticsEvent.EventLabel;
import app.core.domain.repository.MessageHelper;
import core.app.domain.repository.AuthRepository;
import core.app.domain.repository.EkycProfileStore;
import app.core.data.repository.SettingsRepository;
import e.f.b.f.a.a.h_2;
import e.f.b.f.a.a.u_2;
import e.f.b.f.a.a.w_2;
import e.f.b.f.a.d.b;
import e.f.b.f.a.i.d;
import e.f.b.f.a.i.p_2;

import g.a.b.b.g.j_2;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.List;

public class BaseSettingsFragment extends BaseFragment implements SettingsView {
  /**
   * Created in onCreate and used from onViewCreated on; detached, but not cleared, in onDestroy.
   */
  public SettingsPresenter presenter;

  /**
   * The hosting activity: onCreate casts getActivity() to Host, so an activity that does not
   * implement it fails there with ClassCastException.
   */
  public Host host;

  /**
   * Obtained in onCreate and read only by isDeviceSecure.
   */
  public KeyguardManager keyguardManager;

  /**
   * Assigned by BaseSettingsFragment_ViewBinding and set to null by its unbind(), so these view
   * fields are usable only while the view is bound.
   */
  @BindView(R.id.toggle_lock)
  public Switch mSwitchLockScreen;

  @BindView(R.id.textview_version)
  public TextView mTextViewVersion;

  @BindView(R.id.view_group_container)
  public ViewGroup mViewGroupContainer;

  @BindView(R.id.group_settings_mobile_number)
  public Group mGroupMobileNumber;

  @BindView(R.id.group_settings_set_public_name)
  public Group mGroupSetPublicName;

  @BindView(R.id.textview_mobile_number)
  public TextView mMobileNumberText;

  @BindView(R.id.textview_new_update_available)
  public TextView mNewUpdateAvailable;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    screenTrackingEnabled = true;
    host = (Host) getActivity();

    keyguardManager = (KeyguardManager) getActivity().getSystemService(Context.KEYGUARD_SERVICE);

    // Each dependency is pulled from the app component reached through this subcomponent, so the
    // presenter is built by hand here instead of being injected.
    AppComponent.SettingsComponentImpl subcomponent =
            (AppComponent.SettingsComponentImpl) ComponentProvider.getInstance().getSettingsComponent();

    analyticsTracker = subcomponent.appComponent.analyticsTrackerProvider.get();

    EkycProfileStore ekycProfileStore = AppComponent.getEkycProfileStore(subcomponent.appComponent);
    MessageHelper messageHelper = subcomponent.appComponent.getMessageHelper();
    AuthRepository authRepository = AppComponent.getAuthRepository(subcomponent.appComponent);
    SettingsRepository settingsRepository = AppComponent.getSettingsRepository(subcomponent.appComponent);
    AppConfig appConfig = subcomponent.appComponent.appConfigProvider.get();
    Subject<IxmeMexError> errorSubject = subcomponent.appComponent.errorSubjectProvider.get();

    SettingsPresenterImpl settingsPresenter = new SettingsPresenterImpl(errorSubject, appConfig,
            ekycProfileStore, messageHelper, authRepository, settingsRepository);
    Preconditions.checkNotNull(settingsPresenter, "Cannot return null from a non-@Nullable @Provides method");
    presenter = settingsPresenter;

    // The matching detachView() runs in onDestroy.
    settingsPresenter.attachView(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_settings, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // initialize() runs before the first loadSettings(); onResume calls loadSettings() again on
    // every resume.
    presenter.initialize();
    presenter.loadSettings();

    p_2<e.f.b.f.a.a.a> appUpdateInfoTask = getAppUpdateManager().b();

    // Registers refreshSecuritySettings as the callback for this task's result, which tells the
    // presenter whether to show an update prompt.
    appUpdateInfoTask.c(d.a, this::refreshSecuritySettings);
  }

  /**
   * Each call asks the manager again through b() instead of reusing an earlier task; callers
   * attach their own callback.
   */
  public p_2<e.f.b.f.a.a.a> getUpdateTask() {
    return getAppUpdateManager().b();
  }

  /**
   * Returns the manager from a component held in the static j_2.d_4. That component is built on
   * first use under a lock on j_2.class, so concurrent callers share one instance. It is made from
   * the application context, falling back to the activity only when that is null, so the cached
   * component refers to the application context whenever one is available. Requires getActivity()
   * to be non-null.
   */
  public e.f.b.f.a.a.b getAppUpdateManager() {
    Context activity = getActivity();
    w_2 component;
    // Lazily creates the shared update component from the application context
    synchronized (j_2.class) {
      if (j_2.d_4 == null) {
        Context applicationContext;
        h_2 contextModule = new h_2((applicationContext = activity.getApplicationContext()) != null
                ? applicationContext : activity);
        j_2.j(contextModule, h_2.class);
        j_2.d_4 = new w_2(contextModule);
      }
      component = j_2.d_4;
    }
    return component.f.a();
  }

  /**
   * Queries update info again and hands the result to checkUpdateAndStart; both the update-prompt
   * tap and the retry actions in handleUpdateState use this.
   */
  public final void requestUpdateInfo() {
    getUpdateTask().c(d.a, this::checkUpdateAndStart);
  }

  /**
   * Starts the flow only when field c equals 2 and c(0) returns true; any other info is ignored
   * silently.
   */
  public void checkUpdateAndStart(e.f.b.f.a.a.a appUpdateInfo) {
    if (((u_2) appUpdateInfo).c == 2 && appUpdateInfo.c(0)) {
      startUpdateFlow(appUpdateInfo);
    }
  }

  /**
   * Registers resultListener with e() and c() before calling d() with this info and the activity.
   * It then fetches info again so handleUpdateInfo can act on its state field d. onDestroy passes
   * the same listener to e().
   */
  public void startUpdateFlow(e.f.b.f.a.a.a appUpdateInfo) {
    getAppUpdateManager().e(resultListener);
    getAppUpdateManager().c(resultListener);
    getAppUpdateManager().d(appUpdateInfo, getActivity(), e.f.b.f.a.a.c.a(0));

    getUpdateTask().c(d.a, this::handleUpdateInfo);
  }

  public void handleUpdateInfo(e.f.b.f.a.a.a appUpdateInfo) {
    handleUpdateState(((u_2) appUpdateInfo).d);
  }

  /**
   * States 5 and 6 each show a snackbar whose retry action calls requestUpdateInfo, state 11 calls
   * a() on the manager, and every other state does nothing. Both resultListener and
   * handleUpdateInfo feed states in here.
   */
  public final void handleUpdateState(int state) {
    switch (state) {
      case 5:
        showSnackbar(Snackbar.make(mViewGroupContainer, R.string.settings_update_failed, Snackbar.LENGTH_SHORT)
                .setAction(getString(R.string.settings_retry), view -> requestUpdateInfo()));
        return;
      case 11:
        getAppUpdateManager().a();
        return;
      case 6:
        showSnackbar(Snackbar.make(mViewGroupContainer, R.string.settings_update_canceled, Snackbar.LENGTH_SHORT)
                .setAction(getString(R.string.settings_retry), view -> requestUpdateInfo()));
        return;
      default:
    }
  }

  /**
   * Every snackbar on this screen goes through here so its message text is white. The snackbar's
   * view must contain R.id.snackbar_text, or findViewById returns null.
   */
  public final void showSnackbar(Snackbar snackbar) {
    View snackbarView = snackbar.getView();
    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
    textView.setTextColor(Color.WHITE);
    snackbar.show();
  }

  /**
   * Forwards result.a() into handleUpdateState, so states from the manager and states from a
   * fetched info task share one handler.
   */
  public b resultListener = result -> handleUpdateState(result.a());

  /**
   * Called by BaseSettingsFragment_ViewBinding for each listed id; any id not handled below falls
   * to default and does nothing.
   */
  @OnClick({R.id.textview_mobile_number, R.id.button_settings_help, R.id.button_set_public_name,
          R.id.button_settings_bank_accts, R.id.button_settings_privacy, R.id.button_settings_terms,
          R.id.button_settings_security, R.id.toggle_lock, R.id.textview_lock, R.id.label_consents,
          R.id.textview_new_update_available})
  public void onButtonClick(View button) {
    EventKey sourceKey = EventKey.SOURCE;
    EventAction tapAction = EventAction.TAP;
    // Taps on mobile number, update prompt, public name, privacy and terms are tracked as TAP
    // events with userInitiated set before acting; the remaining cases act without tracking.
    switch (button.getId()) {
      case R.id.textview_mobile_number: {
        final AnalyticsEvent event1 = AnalyticsEvent.create(getEventSource());
        event1.action = tapAction;
        event1.userInitiated = true;
        event1.setLabel(EventLabel.MOBILENUMBER);

        analyticsTracker.track(getActivity(), event1);

        host.openMobileNumberSettings();
        return;
      }
      case R.id.label_consents:
        presenter.getUserConsent();
        return;
      case R.id.textview_new_update_available: {
        final AnalyticsEvent event4 = AnalyticsEvent.create(getEventSource());
        event4.action = tapAction;
        event4.userInitiated = true;
        event4.setLabel(EventLabel.UPDATE_NOW);

        analyticsTracker.track(getActivity(), event4);

        requestUpdateInfo();
        return;
      }
      case R.id.button_settings_help:
        host.openHelp();
        return;
      case R.id.button_set_public_name: {
        final AnalyticsEvent event5 = AnalyticsEvent.create(getEventSource());
        event5.action = tapAction;
        event5.userInitiated = true;
        event5.setLabel(EventLabel.PUBLIC_NAME);

        analyticsTracker.track(getActivity(), event5);

        presenter.onSetPublicNameClicked();
        return;
      }
      case R.id.button_settings_bank_accts:
        host.openBankAccounts();
        return;
      case R.id.button_settings_security:
        presenter.onSecurityClicked();
        return;
      // The switch and its label both toggle through the presenter; the switch's shown state is
      // set through checkLockScreen and uncheckLockScreen.
      case R.id.toggle_lock:
      case R.id.textview_lock:
        presenter.toggleLockScreen();
        return;
      case R.id.button_settings_privacy: {
        final AnalyticsEvent event2 = AnalyticsEvent.create(getEventSource());
        event2.action = tapAction;
        event2.userInitiated = true;
        event2.setLabel(EventLabel.VIEW_PRIVACY_POLICY);
        // Only the privacy and terms events also record the source attribute as settings.
        event2.attributes.put(sourceKey.key, "settings");

        analyticsTracker.track(getActivity(), event2);

        host.openPrivacyPolicy();
        return;
      }
      case R.id.button_settings_terms: {
        final AnalyticsEvent event3 = AnalyticsEvent.create(getEventSource());
        event3.action = tapAction;
        event3.userInitiated = true;
        event3.setLabel(EventLabel.VIEW_TERMS_AND_CONDITIONS);
        event3.attributes.put(sourceKey.key, "settings");

        analyticsTracker.track(getActivity(), event3);

        host.openTermsAndConditions();
        return;
      }
      default:
        return;
    }
  }

  @Override
  public void showBackedUpMessage() {
    showSnackbar(Snackbar.make(mViewGroupContainer, getString(R.string.settings_backed_up),
            Snackbar.LENGTH_SHORT));
  }

  @Override
  public void showProgress() {
    host.showProgressDialog();
  }

  @Override
  public void showMobileNumberGroup() {
    mGroupMobileNumber.setVisibility(View.VISIBLE);
  }

  @Override
  public void showAddMobileNumberMessage() {
    // Worked example: with a primaryText of length 4 and a formatted message of length 30, the
    // span covers indices 26 to 30, so the styling lands on the last four characters. This assumes
    // the format string places the primary text at its very end.
    final String primaryText = getString(R.string.settings_mobile_number_primary);
    final String message = String.format(getString(R.string.settings_mobile_number_message), primaryText);
    final SpannableString ss1 = new SpannableString(message);
    ss1.setSpan(new TextAppearanceSpan(getContext(), R.style.TextAppearance_Settings_Primary),
            message.length() - primaryText.length(), message.length(),
            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

    mMobileNumberText.setText(ss1);
  }

  @Override
  public void showDisplayNameEditor(SettingsDisplayName settingsDisplayName) {
    host.openDisplayNameEditor(settingsDisplayName);
  }

  @Override
  public void showMobileNumberSettings() {
    host.openMobileNumberSettings();
  }

  @Override
  public void showSetPublicNameGroup() {
    mGroupSetPublicName.setVisibility(View.VISIBLE);
  }

  @Override
  public void onDisplayNameUpdated(SettingsDisplayName displayName) {
    host.updateDisplayName(displayName);
  }

  @Override
  public String getUserId() {
    return host.getUserIdentifier();
  }

  @Override
  public void showNotSupportedDialog() {
    host.showInfoDialog(getString(R.string.settings_error_title),
            getString(R.string.settings_check_and_retry));
  }

  @Override
  public void showPinConfirmDialog() {
    // Argument order is title, body, positive, negative, neutral, so the password label is the
    // positive caption, later is the negative and cancel is the neutral.
    host.showConfirmDialog(this, getString(R.string.settings_pin_title),
            getString(R.string.settings_pin_message),
            getString(R.string.label_password_lowercase),
            getString(R.string.settings_pin_later),
            getString(R.string.settings_pin_cancel));
  }

  @Override
  public void showSmsPinConfirmDialog() {
    // Same buttons as showPinConfirmDialog; only the body text differs.
    host.showConfirmDialog(this, getString(R.string.settings_pin_title),
            getString(R.string.settings_sms_pin_message),
            getString(R.string.label_password_lowercase),
            getString(R.string.settings_pin_later),
            getString(R.string.settings_pin_cancel));
  }

  @Override
  public void setVersionText(String version) {
    mTextViewVersion.setText(version);
  }

  @Override
  public void showConsents(List<Consent> consents) {
    host.openConsentDialog(consents);
  }

  @Override
  public void showNewUpdateAvailable() {
    String updateMessage = getString(R.string.settings_new_update_available);

    SpannableString ss1 = new SpannableString(updateMessage);
    // Both spans run from index 21 to the end, so the string resource must be at least 21
    // characters long or setSpan throws. The color span does not grow with text appended at the
    // end, while the bold span does.
    ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getActivity(),
            R.color.settings_update_link)), 21, updateMessage.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    ss1.setSpan(new StyleSpan(Typeface.BOLD), 21, updateMessage.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    mNewUpdateAvailable.setText(ss1);
    mNewUpdateAvailable.setVisibility(View.VISIBLE);
  }

  @Override
  public void showFingerprintNotSupportedDialog() {
    host.showInfoDialog(getString(R.string.settings_error_title),
            getString(R.string.settings_fingerprint_not_supported));
  }

  @Override
  public void showSecuritySettingsPrompt() {
    // The action opens the system security settings with request code 0, which onActivityResult
    // does not handle; settings are reloaded when onResume runs again.
    Snackbar snackbar = Snackbar.make(mViewGroupContainer, getString(R.string.settings_set_screen_lock),
            Snackbar.LENGTH_SHORT)
            .setAction(getString(R.string.settings_title), view ->
                    startActivityForResult(new Intent(Settings.ACTION_SECURITY_SETTINGS), 0)
            );

    showSnackbar(snackbar);
  }

  @Override
  public void showFingerprintSuccess() {
    host.showSuccessDialog(getString(R.string.settings_fingerprint_title),
            getString(R.string.settings_fingerprint_enabled));

    // Built with new AnalyticsEvent() and sent through trackEvent, unlike the tap events, which
    // use AnalyticsEvent.create and call analyticsTracker directly.
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = EventAction.SUCCESS;
    event.userInitiated = true;
    event.setLabel(EventLabel.FINGERPRINT_ENABLED);

    trackEvent(event);
  }

  @Override
  public void showFingerprintRegistered() {
    host.showSuccessDialog(getString(R.string.settings_fingerprint_title),
            getString(R.string.settings_fingerprint_enabled));

    // Shows the same dialog and tracks the same event as showFingerprintSuccess.
    AnalyticsEvent event = new AnalyticsEvent();
    event.action = EventAction.SUCCESS;
    event.userInitiated = true;
    event.setLabel(EventLabel.FINGERPRINT_ENABLED);

    trackEvent(event);
  }

  @Override
  public void checkLockScreen() {
    mSwitchLockScreen.setChecked(true);
  }

  @Override
  public void uncheckLockScreen() {
    mSwitchLockScreen.setChecked(false);
  }

  @Override
  public void showPasswordSettings() {
    host.openChangePassword();
  }

  @Override
  public void showSecuritySettings() {
    host.openPhoneSettings();
  }

  @Override
  public void handleDeepLink(String deepLink) {
    // Marks the screen's analyticsEvent as coming from a deep link, then clears the activity
    // intent's data so later reads of it find none.
    analyticsEvent.attributes.put(EventKey.FROM_DEEP_LINK.key, "true");
    getActivity().getIntent().setData(null);
  }

  @Override
  public void showUpgradeDisplayName() {
    host.showUpgradeDisplayName();
  }

  @Override
  public void hideNewUpdateAvailable() {
    mNewUpdateAvailable.setVisibility(View.GONE);
  }

  @Override
  public void onResume() {
    super.onResume();

    host.onFragmentResumed(this);
    // Runs on every resume, including the first, which also follows the loadSettings() call in
    // onViewCreated.
    presenter.loadSettings();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // For request code 400, an OK result submits the string extra input to the presenter and a
    // cancel reloads settings; any other code or result is left to the superclass call above.
    if (requestCode == 400 &&
            resultCode == Activity.RESULT_OK) {
      String backupEmailAddress = data.getStringExtra("input");

      presenter.submitInput(backupEmailAddress);
    } else if(requestCode == 400 &&
            resultCode == Activity.RESULT_CANCELED) {
      presenter.loadSettings();
    }
  }

  @Override
  public void showRequestError(IxmeMexError error) {
    host.showRequestErrorDialog(getString(R.string.settings_error_title), error);
  }

  @Override
  public boolean isBelowMarshmallow() {
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
  }

  public void refreshSecuritySettings(e.f.b.f.a.a.a appUpdateInfo) {
    // Reports true only when field c equals 2 and a(...) returns non-null. The other two
    // arguments, API 21 or above and ViewUtils.fromActivity, are the same in either branch.
    if (((u_2) appUpdateInfo).c == 2 &&
            appUpdateInfo.a(e.f.b.f.a.a.c.a(0)) != null) {
      presenter.onUpdateInfoLoaded(true, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP,
              ViewUtils.fromActivity(getActivity()));
    } else {
      presenter.onUpdateInfoLoaded(false, Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP,
              ViewUtils.fromActivity(getActivity()));
    }
  }

  @Override
  public boolean isDeviceSecure() {
    // Requires both a secure keyguard and API 23 or above; isKeyguardSecure is called first, on
    // every version.
    return keyguardManager.isKeyguardSecure() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }

  @Override
  public void onDestroy() {
    // Unregisters the update listener and detaches from the presenter before the superclass
    // teardown.
    getAppUpdateManager().e(resultListener);
    presenter.detachView();

    super.onDestroy();
  }

  /**
   * Contract the hosting activity must implement; the fragment delegates navigation, dialogs and
   * the user identifier to it.
   */
  public interface Host extends BaseView {

    void updateDisplayName(SettingsDisplayName displayName);

    void openMobileNumberSettings();

    void openPhoneSettings();

    void openBankAccounts();

    void openChangePassword();

    void openDisplayNameEditor(SettingsDisplayName displayName);

    void openHelp();

    void openPrivacyPolicy();

    void openTermsAndConditions();

    void showProgressDialog();

    void showSuccessDialog(String dialogTitle, String dialogMessage);

    void showInfoDialog(String dialogTitle, String dialogMessage);

    void showRequestErrorDialog(String dialogTitle, IxmeMexError error);

    void showConfirmDialog(Fragment callingFragment, String title, String body, String positiveButtonCaption,
                           String negativeButtonCaption, String neutralButtonCaption);

    String getUserIdentifier();

    void openConsentDialog(List<Consent> consents);

    void showUpgradeDisplayName();
  }
}
