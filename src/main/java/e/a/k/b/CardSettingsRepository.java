package e.a.k.b;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.CardsResponse;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Single;

/** One linked card's details, the virtual card's, and linking a physical card. */
public class CardSettingsRepository {

    public final IxmeMexClientApi api;

    public CardSettingsRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<CardsResponse.Card> getCard(String fundSourceId) {
        Map<String, String> body = new HashMap<>();
        body.put("id", fundSourceId);
        return api.getCard(body);
    }

    public Single<CardsResponse.Card> getVirtualCard() {
        return api.getVirtualCard();
    }

    /** Links the card with these details and sets its PIN; the reply tells whether the account is verified. */
    public Single<CardsResponse.Card> linkPhysicalCard(String cardNumber, String month, String year, String cvv, String pin) {
        Map<String, String> body = new HashMap<>();
        body.put("cardNumber", cardNumber);
        body.put("expiryMonth", month);
        body.put("expiryYear", year);
        body.put("cvv", cvv);
        body.put("pin", pin);
        return api.linkPhysicalCard(body);
    }
}
