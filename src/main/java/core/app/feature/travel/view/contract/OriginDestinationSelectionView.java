package core.app.feature.travel.view.contract;

import com.ixmemex.domain.model.Stop;

import java.util.List;

import app.core.common.util.AnalyticsEvent;

/** The last step of a ticket: where along the chosen route the trip starts and ends. */
public interface OriginDestinationSelectionView {

    void showOrigins(List<Stop> origins);

    void showDestinations(List<Stop> destinations);

    void showOriginHint();

    void showOrigin(Stop origin);

    void showDestinationHint();

    void showDestination(Stop destination);

    void clearError();

    AnalyticsEvent.AnalyticsScreen getSelectionType();
}
