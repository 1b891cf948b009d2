/*
 * Holds one route and the chosen origin and destination, and redraws both stop lists and both
 * fields from them. No work runs off the main thread and nothing is disposed. setRoute must run
 * before start, because start reads the route's stops. A route with the same id as the kept one
 * keeps both choices.
 */
package core.app.feature.travel.presenter.impl;

import com.ixmemex.domain.model.$$AutoValue_Route;
import com.ixmemex.domain.model.$$AutoValue_Stop;
import com.ixmemex.domain.model.Route;
import com.ixmemex.domain.model.Stop;

import java.util.ArrayList;
import java.util.List;

import core.app.feature.travel.presenter.OriginDestinationSelectionPresenter;
import core.app.feature.travel.view.contract.OriginDestinationSelectionView;

/**
 * Offers the route's stops as origins, and as destinations every stop but the origin; another
 * route drops both choices.
 */
public class OriginDestinationSelectionPresenterImpl implements OriginDestinationSelectionPresenter {

    private OriginDestinationSelectionView view;
    private Route route;
    private Stop origin;
    private Stop destination;

    @Override
    public void attachView(OriginDestinationSelectionView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void setRoute(Route route) {
        // Resets on the first route, when nothing is kept yet, or on a different id; an equal
        // route given again leaves both choices as they were.
        if (this.route == null || !(($$AutoValue_Route) this.route).id.equals((($$AutoValue_Route) route).id)) {
            origin = null;
            destination = null;
        }
        this.route = route;
    }

    @Override
    public void start() {
        // A copy, so the view never holds the route's own list.
        view.showOrigins(new ArrayList<>((($$AutoValue_Route) route).stops));
        view.showDestinations(destinationsFrom(origin));
        if (origin == null) {
            // Each field shows either its hint or its kept stop, so a kept choice reappears when
            // the step starts again.
            view.showOriginHint();
        } else {
            view.showOrigin(origin);
        }
        if (destination == null) {
            view.showDestinationHint();
        } else {
            view.showDestination(destination);
        }
    }

    @Override
    public void selectOrigin(Stop origin) {
        this.origin = origin;
        view.showOrigin(origin);
        // Matches by reference or by id, so a destination from an earlier list is also cleared,
        // e.g. destination id 7 and a new origin with id 7.
        if (destination == origin || (destination != null
                && (($$AutoValue_Stop) destination).id.equals((($$AutoValue_Stop) origin).id))) {
            destination = null;
            view.showDestinationHint();
        }
        // Rebuilt after any clearing, from the new origin.
        view.showDestinations(destinationsFrom(origin));
        view.clearError();
    }

    @Override
    public void selectDestination(Stop destination) {
        this.destination = destination;
        view.showDestination(destination);
        view.clearError();
    }

    @Override
    public Stop getOrigin() {
        return origin;
    }

    @Override
    public Stop getDestination() {
        return destination;
    }

    private List<Stop> destinationsFrom(Stop origin) {
        List<Stop> stops = new ArrayList<>((($$AutoValue_Route) route).stops);
        // remove uses equals and takes out only the first match; a null origin removes nothing
        // unless the list holds a null.
        stops.remove(origin);
        return stops;
    }
}
