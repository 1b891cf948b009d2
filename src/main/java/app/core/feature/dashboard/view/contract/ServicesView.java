package app.core.feature.dashboard.view.contract;

import java.util.List;

import app.core.common.util.AnalyticsEvent;
import app.core.domain.model.SecondaryFeatureModel;

/**
 * The all-services sheet as its presenter drives it.
 */
public interface ServicesView {

    void showServices(List<SecondaryFeatureModel> items);

    void trackEvent(AnalyticsEvent event);
}
