package com.ixmemex.ui.dashboard.view.fragment.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.ixmemex.R;

import app.core.ComponentProvider;
import app.core.common.base.BaseFragment;
import app.core.common.base.BaseView;
import app.core.common.util.AnalyticsEvent;
import core.app.di.component.AppComponent;

/**
 * Says that a service cannot be used now, with a Retry button that the host handles. Hosts start
 * it with {@link #newInstance}, as a navigation destination with {@link #ix} arguments, or with
 * the same arguments set by hand.
 */
public class ServiceUnavailableFragment extends BaseFragment {

  public static final String ARG_TITLE = "title";
  public static final String ARG_DESCRIPTION = "description";
  public static final String ARG_PAGE = "page";
  public static final String ARG_IS_SHOW_FOR_THE_MEANTIME = "is_show_for_the_meantime";
  public static final String ARG_SOURCE = "source";

  /** Shows the fragment's own toolbar, for hosts that show none above it. */
  public boolean showToolbar;
  /** Shows a back arrow on that toolbar; it goes back as the system back does. */
  public boolean showBackButton;
  /** Builds the event tracked on Retry; without one the fragment tracks its own. */
  public AnalyticsEventProvider analyticsEventProvider;

  public Listener listener;

  /**
   * The arguments: {@code title} and {@code description} of the message (null for the usual
   * ones), {@code page} names the page the user tried to open (null for none), and
   * {@code isShowForTheMeantime} says the service is only down for the meantime.
   */
  public static Bundle ix(String title, String description, String page, boolean isShowForTheMeantime) {
    Bundle args = new Bundle();
    args.putString(ARG_TITLE, title);
    args.putString(ARG_DESCRIPTION, description);
    args.putString(ARG_PAGE, page);
    args.putBoolean(ARG_IS_SHOW_FOR_THE_MEANTIME, isShowForTheMeantime);
    return args;
  }

  /** The message for the service of {@code source}, with the usual title. */
  public static ServiceUnavailableFragment newInstance(AnalyticsEvent.EventSource source, String description,
      boolean isShowForTheMeantime) {
    Bundle args = ix(null, description, null, isShowForTheMeantime);
    args.putSerializable(ARG_SOURCE, source);
    ServiceUnavailableFragment fragment = new ServiceUnavailableFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Throws ClassCastException if the hosting activity does not implement Listener.
    listener = (Listener) getActivity();
    AppComponent.ActivityComponentImpl component =
        (AppComponent.ActivityComponentImpl) ComponentProvider.getInstance().getActivityComponent();
    analyticsTracker = component.appComponent.analyticsTrackerProvider.get();
    analyticsEvent.setScreen(AnalyticsEvent.AnalyticsScreen.UNAVAILABLE);
    screenTrackingEnabled = true;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_service_unavailable, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle args = requireArguments();
    boolean forTheMeantime = args.getBoolean(ARG_IS_SHOW_FOR_THE_MEANTIME, false);
    String title = args.getString(ARG_TITLE);
    String description = args.getString(ARG_DESCRIPTION);
    String page = args.getString(ARG_PAGE);

    int usualTitle = forTheMeantime ? R.string.service_unavailable_title_meantime : R.string.service_unavailable_title;
    ((TextView) view.findViewById(R.id.text_view_unavailable_title)).setText(
        title != null ? title : getString(usualTitle));
    ((TextView) view.findViewById(R.id.text_view_unavailable_description)).setText(
        description != null ? description : getString(R.string.service_unavailable_description));
    view.findViewById(R.id.button_unavailable_retry).setOnClickListener(v -> onRetryClicked());

    Toolbar toolbar = view.findViewById(R.id.toolbar_service_unavailable);
    toolbar.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
    if (showBackButton) {
      toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
      toolbar.setNavigationContentDescription(R.string.abc_action_bar_up_description);
      toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
    }
    if (page != null) {
      // The page goes on whichever toolbar shows: this one, or the host's.
      toolbar.setTitle(page);
      requireActivity().setTitle(page);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    listener.onFragmentResumed(this);
  }

  @Override
  public AnalyticsEvent.EventSource getEventSource() {
    AnalyticsEvent.EventSource source = getArguments() != null
        ? (AnalyticsEvent.EventSource) getArguments().getSerializable(ARG_SOURCE) : null;
    return source != null ? source : AnalyticsEvent.EventSource.DEFAULT;
  }

  private void onRetryClicked() {
    AnalyticsEvent event;
    if (analyticsEventProvider != null) {
      event = analyticsEventProvider.getEvent();
    } else {
      event = AnalyticsEvent.create(getEventSource()).setScreen(AnalyticsEvent.AnalyticsScreen.UNAVAILABLE)
          .setLabel(AnalyticsEvent.EventLabel.RETRY);
      event.action = AnalyticsEvent.EventAction.TAP;
      event.userInitiated = true;
    }
    trackEvent(event);
    listener.onRetry();
  }

  /** What the host does for this fragment. */
  public interface Listener extends BaseView {

    /** The user wants to try the service again. */
    void onRetry();
  }

  /** Builds the event that a Retry tap tracks, in place of the fragment's own. */
  public interface AnalyticsEventProvider {

    AnalyticsEvent getEvent();
  }
}
