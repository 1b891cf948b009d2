package app.core.base.view;

import app.core.common.util.AnalyticsEvent;

/** A dialog whose presenter reports what happened in it. */
public interface DialogView {

    void trackEvent(AnalyticsEvent event);
}
