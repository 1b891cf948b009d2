package core.app.feature.travel.presenter;

import com.ixmemex.domain.model.Route;
import com.ixmemex.domain.model.Stop;

import core.app.feature.travel.view.contract.OriginDestinationSelectionView;

/** Offers the chosen route's stops and keeps the trip's origin and destination. */
public interface OriginDestinationSelectionPresenter {

    void attachView(OriginDestinationSelectionView view);

    void detachView();

    void start();

    void selectOrigin(Stop origin);

    void selectDestination(Stop destination);

    Stop getOrigin();

    Stop getDestination();

    /** The route whose stops the step offers; set before the step shows. */
    void setRoute(Route route);
}
