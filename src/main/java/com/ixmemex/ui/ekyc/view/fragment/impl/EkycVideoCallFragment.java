/*
 * Runs the live eKYC video call screen on top of the SOS video SDK. onCreate casts the host
 * activity to Listener, takes the config, message helper, order repository, document store and
 * error subject from the eKYC component, then builds and attaches the presenter. onViewCreated
 * registers that presenter as the SOS listener, builds the session configuration and signals
 * onViewReady. From then on the presenter drives the view: startSession opens an SOS session from
 * the app config, the session callbacks record analytics screens and events, and the dialog and
 * navigation methods pass outcomes on to the host activity.
 */
package com.ixmemex.ui.ekyc.view.fragment.impl;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.ixmemex.R;
import com.ixmemex.common.widget.HtmlTextView;
import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.ui.ekyc.view.dialog.impl.EkycVideoCallEndedDialogFragment;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosOptions;
import com.salesforce.android.sos.api.SosToast;

import app.core.ComponentProvider;
import app.core.feature.ekyc.presenter.EkycVideoCallPresenter;
import app.core.feature.ekyc.presenter.impl.EkycVideoCallPresenterImpl;
import app.core.feature.ekyc.view.contract.EkycVideoCallView;
import e.a.h.c.BaseFragment2;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.common.util.Preconditions;
import core.app.di.component.AppComponent;
import app.core.data.repository.EkycDocumentStore;
import app.core.domain.repository.MessageHelper;
import app.core.data.config.AppConfig;
import e.a.k.b.OrderRepository;

import java.util.HashMap;

import io.reactivex.rxjava3.subjects.Subject;

public class EkycVideoCallFragment extends BaseFragment2
    implements EkycVideoCallView, EkycVideoCallEndedDialogFragment.VideoCallEndedListener {

  public interface Listener extends BaseView {
    void onWaitingForAgent();

    void onCallLater();

    void showVideoCallSuccess();

    void retryVideoCall();

    void endVideoCall();

    void showVideoCallRejected();

    void onSessionStarting();

    void cancelVideoCall();

    void showVideoCallFailed();
  }

  public Listener listener;
  public EkycVideoCallPresenter presenter;
  /**
   * Built in onViewCreated and reused by every startSession call; it stays null until the view has
   * been created.
   */
  public SosConfiguration sosConfiguration;
  /** Where the call goes: the video-support settings (live-agent pod, organization, deployment). */
  public AppConfig appConfig;
  /** 0 while a call of this screen runs (Back then ends it), 1 otherwise. */
  public int callState = 1;

  @BindView(R.id.tv_video_call_validation_code)
  public HtmlTextView mTextViewValidationCode;

  @Override
  public View createErrorView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(
          R.layout.error_connection_issues_ekyc, container, false);
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(
          R.layout.fragment_ekyc_video_call, container, false);
  }

  @Override
  public View createLoadingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(
          R.layout.loading, container, false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The cast throws if the activity does not implement this Listener, and every navigation
    // method below forwards to it.
    this.listener = (Listener) getActivity();

    // Injects the dependencies and builds the presenter
    AppComponent.EkycComponentImpl component =
          (AppComponent.EkycComponentImpl) ComponentProvider.getInstance().getEkycComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    appConfig = component.appComponent.appConfigProvider.get();
    MessageHelper messageHelper = component.appComponent.getMessageHelper();
    OrderRepository orderRepository = AppComponent.getOrderRepository(component.appComponent);
    EkycDocumentStore documentStore = AppComponent.provideEkycDocumentStore(component.appComponent);
    Subject<IxmeMexError> errorSubject = component.appComponent.errorSubjectProvider.get();
    EkycVideoCallPresenterImpl presenterImpl =
          new EkycVideoCallPresenterImpl(messageHelper, orderRepository, documentStore, errorSubject);
    Preconditions.checkNotNull(presenterImpl, "Cannot return null from a non-@Nullable @Provides method");

    presenter = presenterImpl;
    presenterImpl.attachView(this);
  }

  @Override
  public void onDestroy() {
    presenter.detachView();
    // Removes the SOS listener that onViewCreated added; this happens only in onDestroy, after the
    // presenter has been detached.
    Sos.removeListener(presenter);
    super.onDestroy();
  }

  @Override
  public void onViewCreated(
        @NonNull View view,
        @Nullable Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    // Registers listener
    Sos.addListener(presenter);

    // Session configuration
    sosConfiguration = new SosConfiguration.Builder()
          // Enables 2-way video
          .twoWayVideo(true)
          // Enables field services
          .fieldServices(true)
          // Disables the SDK onboarding UI
          .onboardingUi(false)
          // Turns off all toast messages
          .disableToasts(SosToast.SET_ALL)
          // Disables internal SOS SDK logging
          .loggingEnabled(false)
          .build();

    presenter.onViewReady();
  }

  @Override
  public void onResume() {
    super.onResume();

    listener.onFragmentResumed(this);
  }

  @Override
  public void onSessionStarted() {
    // Starts the analytics screen with analyticsEvent as it currently stands; onConnected and
    // onWaiting first switch its screen to CONNECTED or WAITING.
    analyticsTracker.startScreen(analyticsEvent);
  }

  @Override
  public void onConnected() {
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.CONNECTED);
    analyticsTracker.startScreen(analyticsEvent);
  }

  @Override
  public void onWaiting() {
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.WAITING);
    analyticsTracker.startScreen(analyticsEvent);
    listener.onWaitingForAgent();
  }

  @Override
  public void onSessionEnded(boolean isSuccess, SosEndReason reason) {
    // Any session end, whether successful or not, marks the call as no longer running before
    // analytics are sent.
    callState = 1;
    AnalyticsEvent.EventKey reasonKey = AnalyticsEvent.EventKey.REASON;
    // A successful end closes the analytics screen and logs an ENDED event. A failed end leaves
    // the screen open and logs a FAILURE event labelled CONNECTION. Both events carry the readable
    // reason under the REASON key.
    if (isSuccess) {

      analyticsTracker.endScreen(getActivity(), analyticsEvent);

      AnalyticsEvent event = new AnalyticsEvent();
      event.action = AnalyticsEvent.EventAction.ENDED;
      event.userInitiated = true;
      String reasonText = endReasonText(reason);
      event.attributes.put(reasonKey.key, reasonText);
      trackEvent(event);
    } else {
      // Report error
      AnalyticsEvent event = new AnalyticsEvent();
      event.action = AnalyticsEvent.EventAction.FAILURE;
      event.userInitiated = true;
      event.setLabel(AnalyticsEvent.EventLabel.CONNECTION);
      String reasonText = endReasonText(reason);
      event.attributes.put(reasonKey.key, reasonText);
      trackEvent(event);
    }
  }

  /**
   * Maps the end reason by its enum position rather than by constant name, so reordering
   * SosEndReason would change the text. Ordinals 2 and 3 both give Timeout, while ordinal 0 and
   * any ordinal above 7 give Unknown Error. For example, ordinal 5 returns Network Disconnection.
   */
  public final String endReasonText(SosEndReason reason) {
    switch (reason.ordinal()) {
      case 1:
        return "Insufficient Network";
      case 2:
      case 3:
        return "Timeout";
      case 4:
        return "No Agent";
      case 5:
        return "Network Disconnection";
      case 6:
        return "Agent Disconnected";
      case 7:
        return "User Disconnected";
      default:
        return "Unknown Error";
    }
  }

  @Override
  public void showConnectionError() {
    showErrorView(
          100,
          "",
          view -> presenter.retry()
    );
  }

  @Override
  public void showLoading() {
    showLoadingView();
  }

  @Override
  public void hideLoading() {
    showContentView();
  }

  @Override
  public void showCustomError(String errorMessage) {
    showErrorView(
          200,
          errorMessage,
          view -> presenter.retry()
    );
  }

  @Override
  public void showValidationCode(String code) {
    // Unlike the alternative screen, the string here is parsed with Html.fromHtml and then set
    // through plain setText on the HtmlTextView.
    mTextViewValidationCode.setText(
          Html.fromHtml(
                getString(
                      R.string.validation_code,
                      code
                )
          )
    );
  }

  @Override
  public boolean isSessionActive() {
    // Asks the SDK directly whether a session is running, without consulting callState.
    return Sos.isSessionActive();
  }

  @Override
  public void startSession(
        String referenceId,
        String firstName) {

    // The host activity is notified and callState is marked as running before the SDK call, so
    // both happen even if starting the session then fails.
    this.listener.onSessionStarting();
    callState = 0;

    // Session parameters
    HashMap<String, Object> parameters = new HashMap<>();
    // The two custom session parameters are keyed by fixed field names, and their values are
    // passed unchanged; HashMap accepts null values too.
    parameters.put("KYC_Reference_Id__c", referenceId);
    parameters.put("Name__c", firstName);

    // Start the session
    Sos.session(
          new SosOptions(
                parameters,
                appConfig.getSosLiveAgentPod(),
                appConfig.getSosOrganizationId(),
                appConfig.getSosDeploymentId()))
          // The session config we defined earlier
          .configuration(sosConfiguration)
          // Start is from the context of an Activity
          .start(getActivity());
  }

  @Override
  public void showCallEndedDialog() {
    EkycVideoCallEndedDialogFragment ekycVideoCallEndedDialog = new EkycVideoCallEndedDialogFragment();
    // Setting listener to this routes the dialog's callbacks to this fragment's overriding
    // methods, which forward them to the host activity.
    ekycVideoCallEndedDialog.listener = this;
    FragmentManager fm = getFragmentManager();
    FragmentTransaction tran = fm.beginTransaction();
    tran.add(ekycVideoCallEndedDialog, "upgrade_video_call_ended");
    // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
    // state, at the cost of the dialog not being restored with that state.
    tran.commitAllowingStateLoss();
  }

  /**
   * This method and the ones after it only forward to the host activity's listener.
   */
  @Override
  public void showVideoCallSuccess() {
    listener.showVideoCallSuccess();
  }

  @Override
  public void retryVideoCall() {
    listener.retryVideoCall();
  }

  @Override
  public void endVideoCall() {
    listener.endVideoCall();
  }

  @Override
  public void cancelVideoCall() {
    listener.cancelVideoCall();
  }

  @Override
  public void showVideoCallRejected() {
    listener.showVideoCallRejected();
  }

  @Override
  public void showVideoCallFailed() {
    listener.showVideoCallFailed();
  }
}
