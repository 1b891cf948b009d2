package core.app.domain.usecase;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.TicketRequest;
import com.ixmemex.domain.model.PurchasedTicket;
import com.ixmemex.domain.model.TicketPurchaseConfirmation;

import io.reactivex.rxjava3.core.Single;

/** Buys the ticket the user confirmed: the backend takes the total from the balance and issues it. */
public class TicketUseCase {

    private final IxmeMexClientApi api;

    public TicketUseCase(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<PurchasedTicket> buy(TicketPurchaseConfirmation confirmation) {
        return api.buyTravelTicket(new TicketRequest(confirmation.operatorId, confirmation.routeId,
                confirmation.originId, confirmation.destinationId));
    }
}
