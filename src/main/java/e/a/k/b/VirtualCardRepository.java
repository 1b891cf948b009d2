package e.a.k.b;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.CardsResponse;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Single;

/** The virtual card with its full number and CVV2, and renewing it. */
public class VirtualCardRepository {

    public final IxmeMexClientApi api;

    public VirtualCardRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<CardsResponse.Card> getVirtualCard() {
        return api.getVirtualCard();
    }

    /** A new expiry date (and CVV2) for the card that expires soon or expired. */
    public Single<CardsResponse.Card> renewCard() {
        return api.renewVirtualCard(new HashMap<>());
    }
}
