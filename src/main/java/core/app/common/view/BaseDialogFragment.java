package core.app.common.view;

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

    private Unbinder unbinder;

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

    /** The screen this dialog is, for analytics. */
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.DEFAULT;
    }

    public void trackEvent(AnalyticsEvent event) {
        if (analyticsTracker != null) {
            analyticsTracker.track(getActivity(), event);
        }
    }
}
