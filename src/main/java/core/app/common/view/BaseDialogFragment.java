package core.app.common.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's dialogs: binds the views and holds the injected tracker.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public AnalyticsTracker analyticsTracker;
    /** Set by subclasses once injected: the dialog is then reported on every resume. */
    public boolean screenTrackingEnabled;
    /** The dialog's screen event: subclasses name their screen on it; it is reported on resume. */
    public AnalyticsEvent analyticsEvent = new AnalyticsEvent();

    private Unbinder unbinder;

    /**
     * The dialog takes its content view only as it is first shown, as with the fragment versions
     * the dialogs were written for: they ask for window features such as no title in
     * onViewCreated, and a window takes those only before its content.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireContext(), getTheme()) {
            private View content;

            @Override
            public void setContentView(@NonNull View view) {
                content = view;
            }

            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                if (content != null) {
                    super.setContentView(content);
                }
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (screenTrackingEnabled && analyticsTracker != null) {
            AnalyticsEvent event = AnalyticsEvent.create(getEventSource())
                    .setScreen(analyticsEvent.screen != null ? analyticsEvent.screen : getAnalyticsScreen());
            event.action = AnalyticsEvent.EventAction.APPEAR;
            analyticsTracker.track(getActivity(), event);
        }
    }

    /** The screen this dialog is, for analytics. */
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.DEFAULT;
    }

    /** The part of the screen this dialog is, for screens that have several. */
    public AnalyticsEvent.AnalyticsScreen getAnalyticsScreen() {
        return null;
    }

    public void trackEvent(AnalyticsEvent event) {
        if (analyticsTracker != null) {
            analyticsTracker.track(getActivity(), event);
        }
    }
}
