package core.app.feature.travel.view.contract;

import com.ixmemex.domain.model.Route;

import java.util.List;

import app.core.common.util.AnalyticsEvent;
import core.app.feature.travel.view.support.TravelError;

/** The second step of a ticket: the chosen operator's routes, one of them chosen. */
public interface RouteSelectionView {

    void showRoutes(List<Route> items, Route selected);

    void clearError();

    void showLoading();

    void showContent();

    /** A failed load is tried again: the step shows again in place of its error. */
    void onRetry();

    /** The load failed: {@code requestId} is the kind (100 no connection, 200 any other), {@code errorType} retries. */
    void onErrorResult(int requestId, String error, TravelError errorType);

    AnalyticsEvent.AnalyticsScreen getSelectionType();
}
