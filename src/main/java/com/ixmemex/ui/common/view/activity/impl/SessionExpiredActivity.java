/*
 * Handles an expired session. On a fresh start the presenter calls showSessionExpiredFragment, and
 * the fragment's callbacks come back here: log out, authenticated, close, switch account and
 * consents. A coupons flow can be added on top. showCoupons registers an SMS-retriever receiver
 * and starts listening before it adds a CouponsFragment. onTokenReceived then passes the token the
 * presenter extracts from the SMS to that fragment. Back, tokens and errors all look up the
 * coupons fragment by tag, and each acts only while it is visible. onDestroy unregisters the
 * receiver, clears the shared component and detaches the presenter.
 */
package com.ixmemex.ui.common.view.activity.impl;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;
import com.ixmemex.R;
import com.ixmemex.domain.model.Consent;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.common.view.dialog.impl.ErrorDialogFragment;
import com.ixmemex.ui.common.view.fragment.impl.SessionExpiredFragment;
import com.ixmemex.ui.dataprivacy.view.activity.impl.DataPrivacyActivity;
import com.ixmemex.ui.dataprivacy.view.dialog.impl.DataPrivacyDialogFragment;

import app.core.ComponentProvider;
import app.core.common.base.BaseActivity;
import app.core.common.util.AnalyticsEvent;
import app.core.common.navigation.ActivityNavigator;
import core.app.common.receiver.SmsRetrieverReceiver;
import app.main.feature.common.presenter.SessionExpiredPresenter;
import app.main.feature.common.view.activity.SessionExpiredView;
import core.app.mvp.login.view.contract.listener.SmsRetrieverSuccessListener;
import app.main.feature.deals.view.fragment.impl.CouponsFragment;
import core.app.di.component.AppComponent;
import e.f.c.a.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SessionExpiredActivity extends BaseActivity
    implements SessionExpiredView, SessionExpiredFragment.SessionExpiredCallbacks,
    DataPrivacyDialogFragment.DataPrivacyDialogListener, CouponsFragment.CouponsCallbacks,
    SmsRetrieverReceiver.SmsRetrieverListener {

  @Inject
  public SessionExpiredPresenter presenter;

  @Inject
  public ActivityNavigator analyticsPresenter;

  /**
   * Null until showCoupons first runs. Each later call replaces it with a new receiver.
   */
  public SmsRetrieverReceiver receiver;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_session_expired);

    AppComponent.OtpFragmentComponent component =
        (AppComponent.OtpFragmentComponent) ComponentProvider.getInstance().getFragmentComponent();

    component.inject(this);
    presenter.attachView(this);

    // start runs only on a fresh creation. After recreation the fragment manager restores the
    // fragments itself, so the screen is not built a second time.
    if (savedInstanceState == null) {
      presenter.start();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroy() {
    if (receiver != null) {
      // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
      // Catching it lets teardown go on to clear the component and detach the presenter.
      try {
        unregisterReceiver(receiver);
      } catch (IllegalArgumentException e) {
        Log.w("SessionExpiredActivity", e);
      }
    }

    // Cleared the same way as on the other screens, so the shared component does not outlive this
    // activity.
    ComponentProvider.getInstance().fragmentComponent = null;
    presenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {

    // This tag lookup is repeated in onTokenReceived and showErrorDialog. All three must use the
    // same tag that addFragment used.
    CouponsFragment couponsFragment = (CouponsFragment) getSupportFragmentManager()
        .findFragmentByTag(ImageLoader.getFragmentTag(this, CouponsFragment.class));

    // Only while coupons are visible does back get the default handling.
    if (couponsFragment != null && couponsFragment.isVisible()) {
      super.onBackPressed();
    } else {
      // Send the app to the background instead of leaving this screen.
      moveTaskToBack(true);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        // The toolbar home button acts as back, so it follows the same coupons rule.
        onBackPressed();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onFragmentChanged(Fragment fragment) {
    // The toolbar is reset on every fragment change. Only the coupons fragment turns it back on,
    // with a title and a home button.
    resetToolbar();

    if (fragment instanceof CouponsFragment) {
      setToolbarVisible(true);
      setHomeButtonVisible(true);
      setToolbarTitle(getString(R.string.todo_coupons_title));
    }
  }

  @Override
  public AnalyticsEvent.EventSource getScreenType() {
    // Analytics events from this screen report the session-timeout source.
    return AnalyticsEvent.EventSource.SESSION_TIMEOUT;
  }

  @Override
  public void onLogout() {
    analyticsPresenter.restartFlow(this);
  }

  @Override
  public void onAuthenticated() {
    // The presenter decides what follows a successful authentication.
    presenter.onAuthenticated();
  }

  @Override
  public void closeScreen() {
    // The navigator closes this activity rather than calling finish directly.
    analyticsPresenter.dismiss(this);
  }

  @Override
  public void switchAccount() {
    // The presenter already signed the user out; the log in starts afresh for any account.
    analyticsPresenter.openSignIn(this, true);
  }

  @Override
  public void navigateBack() {
    onBackPressed();
  }

  @Override
  public void showSessionExpiredFragment() {
    // Replaces rather than adds, so the session-expired fragment stands alone in its container.
    ImageLoader.replaceFragment(this, R.id.session_expired_container, new SessionExpiredFragment());
  }

  @Override
  public void onConsentsAccepted(List<Consent> consents, String marketingConsentSource) {
    analyticsPresenter.showConsents(this, consents, marketingConsentSource);
  }

  @Override
  public void showDataPrivacyDialog(List<Consent> consents) {
    DataPrivacyDialogFragment dialog = new DataPrivacyDialogFragment();
    Bundle args = new Bundle();
    args.putString("source", "session_expired");
    // putParcelableArrayList needs an ArrayList, so the list is copied. It may be a List of
    // another kind.
    args.putParcelableArrayList("consents", new ArrayList<>(consents));
    dialog.setArguments(args);
    // Shown under the tag data_privacy_dialog, separate from the error dialogs below.
    dialog.show(getSupportFragmentManager(), "data_privacy_dialog");
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The data privacy screen's answers; back there without agreeing leaves this screen as it was.
    if (requestCode == DataPrivacyActivity.REQUEST_CODE && resultCode == DataPrivacyActivity.RESULT_ACCEPTED) {
      // On an accepted result, data is assumed non-null and to hold a map from consent key to
      // chosen value. The cast is unchecked, which is why the warning is suppressed.
      presenter.onConsentsChosen((Map<String, Boolean>) data.getSerializableExtra("consents"));
    }
  }

  @Override
  public void showCoupons(String url, String source) {

    // Removes any earlier receiver first, so a second showCoupons call does not leave two
    // receivers registered.
    if (receiver != null) {
      unregisterReceiver(receiver);
    }
    receiver = new SmsRetrieverReceiver(this);
    // Only Play services, which holds the SEND permission, can deliver the retrieved SMS.
    registerReceiver(receiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
        SmsRetriever.SEND_PERMISSION, null);
    // Start listening for an incoming SMS.
    Task<Void> task = SmsRetriever.getClient(this /* context */).startSmsRetriever();
    // The listener is attached to the task, so it runs only if starting the retriever succeeds.
    task.addOnSuccessListener(new SmsRetrieverSuccessListener(this));

    CouponsFragment fragment = CouponsFragment.newInstance(url, source);

    // Added rather than replaced, so the session-expired fragment stays in the container
    // underneath.
    ImageLoader.addFragment(this, R.id.session_expired_container, fragment);
  }

  @Override
  public void onTokenReceived(String message) {
    // The presenter extracts the token from the raw SMS text.
    String token = presenter.processToken(message);

    CouponsFragment couponsFragment = (CouponsFragment) getSupportFragmentManager()
        .findFragmentByTag(ImageLoader.getFragmentTag(this, CouponsFragment.class));

    // The token is dropped when the coupons fragment is missing or hidden.
    if (couponsFragment != null && couponsFragment.isVisible()) {
      couponsFragment.updateToken(token);
    }
  }

  @Override
  public void showErrorDialog(String message, IxmeMexError error) {

    CouponsFragment couponsFragment = (CouponsFragment) getSupportFragmentManager()
        .findFragmentByTag(ImageLoader.getFragmentTag(this, CouponsFragment.class));

    if (couponsFragment != null && couponsFragment.isVisible()) {
      // Pops the coupons screen first, so the error dialog appears over the session-expired
      // screen.
      getSupportFragmentManager().popBackStack();
    }

    ErrorDialogFragment.newInstance(message, error).show(getSupportFragmentManager(), "error_dialog");
  }

  @Override
  public void openForgotPassword() {
    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
    // WebActivity reads web_url in onCreate. No title extra is set here, so it gets null for the
    // title.
    intent.putExtra("web_url", "https://portal.example/forgot-password");
    startActivity(intent);
  }

  @Override
  public void showError(String endpointTag, IxmeMexError error) {
      // The endpoint tag takes the first argument, where showErrorDialog passes a message.
      ErrorDialogFragment.newInstance(endpointTag, error).show(getSupportFragmentManager(),
          "error_dialog");
  }

  @Override
  public void showDialog(String title, String message) {
    // Uses the tag "dialog". The other dialogs on this screen use "error_dialog".
    ErrorDialogFragment.newInstance(title, message).show(getSupportFragmentManager(), "dialog");
  }

  @Override
  public void showMessage(String title, String message) {
    // The same dialog as showDialog, but under the error_dialog tag.
    ErrorDialogFragment.newInstance(title, message).show(getSupportFragmentManager(),
        "error_dialog");
  }
}
