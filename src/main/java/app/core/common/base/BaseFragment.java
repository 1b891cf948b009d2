package app.core.common.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: binds the views, holds the injected tracker and reports the screen
 * to analytics on resume once the subclass has turned tracking on.
 */
public abstract class BaseFragment extends Fragment {

    public AnalyticsTracker analyticsTracker;
    public AnalyticsEvent analyticsEvent;
    /** Set by subclasses once injected: the screen is then reported on every resume. */
    public boolean screenTrackingEnabled;

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen event exists before the subclass's onCreate names its screen or page on it.
        analyticsEvent = AnalyticsEvent.create(getEventSource());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view made again (back from the back stack) is bound afresh.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (screenTrackingEnabled && analyticsTracker != null) {
            AnalyticsEvent event = analyticsEvent != null ? analyticsEvent : AnalyticsEvent.create(getEventSource());
            event.action = AnalyticsEvent.EventAction.APPEAR;
            analyticsTracker.track(getActivity(), event);
            onScreenEntered(event);
        }
    }

    /** The views stay bound until the fragment goes, as screens still reach them in onDestroy. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /** The screen this fragment is, for analytics. */
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.DEFAULT;
    }

    /** The part of the screen, for screens that have several. */
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        return null;
    }

    /** Called once the screen was reported on resume, for screens that report more with it. */
    public void onScreenEntered(AnalyticsEvent analyticsEvent) {
    }

    public void trackEvent(AnalyticsEvent event) {
        if (analyticsTracker != null) {
            analyticsTracker.track(getActivity(), event);
        }
    }

    /** A tap that starts a payment (a biller picked, a payment confirmed), for analytics. */
    public void onAddPaymentInfo(AnalyticsEvent event) {
        trackEvent(event);
    }

    /** A message with an OK button; a title of 0 shows none. */
    public void showAlertDialog(@StringRes int title, @StringRes int message, boolean cancelable) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null);
        if (title != 0) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /** How far a receipt slides in from: the height of the screen. */
    public float getSlideDistance() {
        return getResources().getDisplayMetrics().heightPixels;
    }
}
