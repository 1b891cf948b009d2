package e.a.a.z.c.b;

import com.ixmemex.domain.model.IxmeMexError;
import com.ixmemex.domain.model.Operator;
import com.ixmemex.domain.model.Route;
import com.ixmemex.domain.model.Stop;
import com.ixmemex.domain.model.TicketPurchaseConfirmation;

import app.core.common.util.AnalyticsEvent;

/** The ticket selection: its three steps (operator, route, origin and destination) one at a time. */
public interface TravelSelectionView {

    void showError(IxmeMexError error);

    /** 1 operator, 2 route, 3 origin and destination. */
    void setCurrentStep(int step);

    void showOperatorSelection();

    void showRouteSelection();

    void showOriginDestination();

    void slideOperatorIn();

    void slideRouteIn();

    void slideRouteBackIn();

    void slideOriginDestinationBackIn();

    void showConfirmation(TicketPurchaseConfirmation confirmation);

    /** Hands the chosen operator to the route step. */
    void selectOperator(Operator operator);

    /** Hands the chosen route to the origin and destination step. */
    void setRoute(Route route);

    Operator getSelectedOperator();

    Route getSelectedRoute();

    Stop getOrigin();

    Stop getDestination();

    void showOperatorError();

    void showRouteError();

    void showOriginDestinationError();

    void setSelectionMode(AnalyticsEvent.AnalyticsScreen value);

    AnalyticsEvent.AnalyticsScreen getSelectionMode();

    void showBackButton();

    void hideBackButton();

    void showGallery();

    void hideGallery();

    void showCancelDialog();

    /** Tracks an event of the selection, as from the step that shows. */
    void sendEvent(AnalyticsEvent event);
}
