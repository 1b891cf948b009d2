package app.core.base.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ixmemex.R;

import app.core.common.util.AnalyticsEvent;
import app.core.common.util.AnalyticsTracker;
import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's bottom sheets: binds the views, shows the sheet's title in its header and
 * reports the sheet to analytics on resume once the subclass has turned tracking on.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    public AnalyticsTracker analyticsTracker;
    /** Set by subclasses once injected: the sheet is then reported on every resume. */
    public boolean screenTrackingEnabled;

    private Unbinder unbinder;

    /** The title in the sheet's header, the view {@code R.id.text_view_bottom_sheet_title}. */
    public abstract String getTitle();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        ((TextView) view.findViewById(R.id.text_view_bottom_sheet_title)).setText(getTitle());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (screenTrackingEnabled && analyticsTracker != null) {
            AnalyticsEvent event = AnalyticsEvent.create(getEventSource());
            event.action = AnalyticsEvent.EventAction.APPEAR;
            analyticsTracker.track(getActivity(), event);
        }
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /** The screen this sheet is, for analytics. */
    public AnalyticsEvent.EventSource getEventSource() {
        return AnalyticsEvent.EventSource.DEFAULT;
    }

    public void trackEvent(AnalyticsEvent event) {
        if (analyticsTracker != null) {
            analyticsTracker.track(getActivity(), event);
        }
    }
}
