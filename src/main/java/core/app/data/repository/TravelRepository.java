package core.app.data.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.TicketRequest;
import com.ixmemex.domain.model.$$AutoValue_Operator;
import com.ixmemex.domain.model.$$AutoValue_Route;
import com.ixmemex.domain.model.$$AutoValue_Stop;
import com.ixmemex.domain.model.Operator;
import com.ixmemex.domain.model.Route;
import com.ixmemex.domain.model.Stop;
import com.ixmemex.domain.model.TicketPurchaseConfirmation;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Single;

/**
 * The transport tickets on the backend: its operators, an operator's routes, and the quote for a
 * trip (fare, fee and the balance it would come out of).
 */
public class TravelRepository {

    private final IxmeMexClientApi api;

    public TravelRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<List<Operator>> getOperators() {
        return api.getTravelOperators().map(response -> new ArrayList<>(response.operators));
    }

    public Single<List<Route>> getRoutes(Operator operator) {
        return api.getTravelRoutes((($$AutoValue_Operator) operator).id)
                .map(response -> new ArrayList<>(response.routes));
    }

    /** The backend's price of the trip from {@code origin} to {@code destination}; nothing is bought. */
    public Single<TicketPurchaseConfirmation> getConfirmation(Operator operator, Route route, Stop origin,
            Stop destination) {
        return api.quoteTravelTicket(new TicketRequest((($$AutoValue_Operator) operator).id,
                (($$AutoValue_Route) route).id, (($$AutoValue_Stop) origin).id, (($$AutoValue_Stop) destination).id));
    }
}
