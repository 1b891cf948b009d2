/*
 * Runs the video-call step of the upgrade flow, with the Sos library carrying the live session.
 * onCreate builds the presenter from the upgrade component's dependencies and attaches this
 * fragment as its view. onViewCreated registers the presenter as a Sos listener, fills three HTML
 * text views whose links open host screens, and builds the session configuration. The presenter
 * then calls back into this view to start the session with a token, record waiting, connected and
 * ended analytics, show the call-ended dialog, and navigate. Most navigation goes to the hosting
 * activity, which must implement CallHost.
 */
package com.ixmemex.ui.upgrade.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.upgrade.view.dialog.impl.UpgradePlusVideoCallEndedDialogFragment;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosOptions;
import com.salesforce.android.sos.api.SosToast;

import app.core.ComponentProvider;
import app.core.common.util.AnalyticsEvent;
import app.core.data.config.AppConfig;
import core.app.common.util.Preconditions;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.domain.repository.MessageHelper;
import e.a.k.b.OrderRepository;
import core.app.di.component.AppComponent;
import app.main.features.upgrade.presenter.UpgradePlusVideoCallPresenter;
import app.main.features.upgrade.presenter.impl.UpgradePlusVideoCallPresenterImpl;
import app.main.features.upgrade.view.contract.UpgradePlusVideoCallView;
import io.reactivex.rxjava3.subjects.Subject;

import java.util.HashMap;

public class UpgradePlusVideoCallFragment extends BaseFragment implements UpgradePlusVideoCallView,
    UpgradePlusVideoCallEndedDialogFragment.Callbacks {

  /**
   * Argument key for the reference id that newInstance stores and startSession reads back.
   */
  private static final String ARG_REFERENCE_ID = "referenceId";

  @BindView(R.id.htmlTextView_download_form)
  public HtmlTextView mHtmlTextViewDownloadForm;

  @BindView(R.id.htmlTextView_check_list)
  public HtmlTextView mHtmlTextViewCheckList;

  @BindView(R.id.htmlTextView_list_id)
  public HtmlTextView mHtmlTextViewListId;

  /**
   * Set in onCreate by casting the activity, so an activity that does not implement CallHost fails
   * there with a ClassCastException.
   */
  public CallHost host;
  public UpgradePlusVideoCallPresenter presenter;
  /**
   * Built in onViewCreated; startSession hands it to the session builder, so it depends on the
   * view having been created first.
   */
  public SosConfiguration sosConfiguration;

  /**
   * Puts the reference id into the fragment arguments so it is still there when the fragment is
   * recreated from saved state.
   */
  public static UpgradePlusVideoCallFragment newInstance(String referenceId) {
    Bundle args = new Bundle();
    args.putString(ARG_REFERENCE_ID, referenceId);
    UpgradePlusVideoCallFragment fragment = new UpgradePlusVideoCallFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    host = (CallHost) getActivity();

    AppComponent.UpgradeComponentImpl upgradeComponent =
        (AppComponent.UpgradeComponentImpl) ComponentProvider.getInstance().getUpgradeComponent();
    analyticsTracker = upgradeComponent.appComponent.analyticsTrackerProvider.get();
    OrderRepository orderRepository = AppComponent.getOrderRepository(upgradeComponent.appComponent);
    MessageHelper messageHelper = upgradeComponent.appComponent.getMessageHelper();
    Subject<IxmeMexError> errorSubject = upgradeComponent.appComponent.errorSubjectProvider.get();
    // The presenter is wired by hand from the app component's order repository, message helper and
    // shared error subject.
    UpgradePlusVideoCallPresenterImpl presenterImpl =
        new UpgradePlusVideoCallPresenterImpl(orderRepository, messageHelper, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");
    presenter = presenterImpl;
    // Attaching here pairs with detachView in onDestroy, so the presenter can reach this view for
    // the fragment's whole lifetime.
    presenterImpl.attachView(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_upgrade_plus_video_call, container, false);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    // Removing the presenter undoes the addListener in onViewCreated, so session events stop
    // reaching a presenter whose view is detached.
    Sos.removeListener(presenter);
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    host.onFragmentResumed(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // From here on the presenter receives session events from Sos.
    Sos.addListener(presenter);

    mHtmlTextViewCheckList.setTextHTML(getString(R.string.upgrade_plus_video_call_check_list));
    mHtmlTextViewDownloadForm.setTextHTML(getString(R.string.upgrade_plus_video_call_download_form));
    mHtmlTextViewListId.setTextHTML(getString(R.string.upgrade_plus_video_call_list_id));

    // Each handler ignores the clicked url and text. Both the check-list link and the list-id link
    // open the check list.
    mHtmlTextViewDownloadForm.setOnLinkClickListener((url, text) -> host.openDownloadForm());
    mHtmlTextViewCheckList.setOnLinkClickListener((url, text) -> host.openCheckList());
    mHtmlTextViewListId.setOnLinkClickListener((url, text) -> host.openCheckList());

    // Two-way video and field services are on, the library's onboarding UI and all its toasts are
    // off, and logging is disabled.
    sosConfiguration = new SosConfiguration.Builder().twoWayVideo(true).fieldServices(true).onboardingUi(false)
        .disableToasts(SosToast.SET_ALL).loggingEnabled(false).build();
  }

  @Override
  public void showCallEndedDialog() {
    UpgradePlusVideoCallEndedDialogFragment dialog = new UpgradePlusVideoCallEndedDialogFragment();
    // Points the dialog's callbacks at this fragment, so its actions come back here and are
    // forwarded to the host.
    dialog.callbacks = this;
    FragmentTransaction transaction = getFragmentManager().beginTransaction();
    transaction.add(dialog, "upgrade_video_call_ended");
    // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
    // state, at the cost that it may not be restored afterwards.
    transaction.commitAllowingStateLoss();
  }

  @Override
  public void showWaitingState() {
    // Sets the screen on the shared analyticsEvent and starts timing it; hideWaitingState later
    // ends the same event.
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.WAITING);
    analyticsTracker.startScreen(analyticsEvent);
    host.showWaiting();
  }

  @Override
  public void hideWaitingState() {
    analyticsTracker.endScreen(getActivity(), analyticsEvent);
  }

  @Override
  public void showConnected() {
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.CONNECTED);
    analyticsTracker.startScreen(analyticsEvent);
  }

  @Override
  public boolean isSessionActive() {
    return Sos.isSessionActive();
  }

  @Override
  public void startSession(String token) {
    // The host clears any previous session before a new one is built.
    host.clearSession();

    HashMap<String, Object> parameters = new HashMap<>();
    // Custom session fields: the reference id, or "" when the fragment has no arguments, plus the
    // token the presenter supplied.
    parameters.put("KYC_Reference_Id__c", getArguments() != null ? getArguments().getString(ARG_REFERENCE_ID) : "");
    parameters.put("Name__c", token);

    // The pod, organization and deployment ids come from AppConfig, not from the presenter.
    AppConfig appConfig = ComponentProvider.getAppComponent().appConfigProvider.get();
    final SosOptions sosOptions = new SosOptions(parameters,
        appConfig.getSosLiveAgentPod(), appConfig.getSosOrganizationId(), appConfig.getSosDeploymentId());

    Sos.session(sosOptions)
        .configuration(sosConfiguration)
        .start(getActivity());
  }

  @Override
  public void navigateBack() {
    host.goBack();
  }

  @Override
  public void onSessionEnded(boolean expected, SosEndReason reason) {
    // Both branches send the end reason under the REASON key. An expected end also closes screen
    // timing and logs ENDED; an unexpected end logs a FAILURE labelled CONNECTION and leaves the
    // screen open.
    AnalyticsEvent.EventKey eventKey = AnalyticsEvent.EventKey.REASON;
    if (expected) {
      analyticsTracker.endScreen(getActivity(), analyticsEvent);
      AnalyticsEvent event = new AnalyticsEvent();
      event.action = AnalyticsEvent.EventAction.ENDED;
      event.userInitiated = false;
      String message = reasonMessage(reason);
      event.attributes.put(eventKey.key, message);
      trackEvent(event);
    } else {
      AnalyticsEvent event = new AnalyticsEvent();
      event.action = AnalyticsEvent.EventAction.FAILURE;
      event.userInitiated = false;
      event.setLabel(AnalyticsEvent.EventLabel.CONNECTION);
      String message = reasonMessage(reason);
      event.attributes.put(eventKey.key, message);
      trackEvent(event);
    }

  }

  // Maps the end reason's ordinal to the label sent with the analytics event.
  public final String reasonMessage(SosEndReason reason) {
    // Depends on the declaration order of SosEndReason: ordinals 2 and 3 both give "Timeout",
    // ordinal 4 gives "No Agent", and ordinal 0 or anything above 7 gives "Unknown Error".
    switch (reason.ordinal()) {
      case 1: return "Insufficient Network";
      case 2:
      case 3: return "Timeout";
      case 4: return "No Agent";
      case 5: return "Network Disconnection";
      case 6: return "Agent Disconnected";
      case 7: return "User Disconnected";
      default: return "Unknown Error";
    }
  }

  @Override
  public void showSupport() {
    host.showSupportScreen();
  }

  @Override
  public void onRetry() {
    host.retry();
  }

  @Override
  public void showHelp() {
    host.showHelpScreen();
  }

  @Override
  public void openPrivacy() {
    host.openPrivacy();
  }

  /**
   * Contract the hosting activity must fulfil; onCreate casts the activity to it without any
   * check.
   */
  public interface CallHost extends BaseView {

    void clearSession();

    void goBack();

    void showWaiting();

    void showNext();

    void openDownloadForm();

    void openCheckList();

    void openPrivacy();

    void showHelpScreen();

    void showSupportScreen();

    void retry();

    /**
     * Called from the view binding when the call-later button is tapped.
     */
    void onCallLater();
  }

}
