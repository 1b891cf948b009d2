package e.a.k.b;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.CardsResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import e.a.i.d.e.ApiDataSource;
import e.a.k.a.BlockReason;
import io.reactivex.rxjava3.core.Single;

/** Blocking a card and activating the virtual card, answered on the main thread. */
public class CardRepository {

    public final IxmeMexClientApi api;
    public final ApiDataSource apiDataSource;

    public CardRepository(IxmeMexClientApi api, ApiDataSource apiDataSource) {
        this.api = api;
        this.apiDataSource = apiDataSource;
    }

    public Single<List<BlockReason>> getBlockReasons() {
        return apiDataSource.fetch(api.getBlockReasons().map(response -> (List<BlockReason>) (List<?>) response.reasons));
    }

    /** Blocks the card for {@code reason}; the card's PIN confirms it is the holder's. The reply is the backend's message. */
    public Single<String> blockCard(String fundSourceId, String reason, String pin) {
        Map<String, String> body = new HashMap<>();
        body.put("id", fundSourceId);
        body.put("reason", reason);
        body.put("pin", pin);
        return apiDataSource.fetch(api.blockCard(body).map(response -> response.message));
    }

    /** Issues the account its virtual card; an account that is not verified is refused (upgrade_required). */
    public Single<CardsResponse.Card> activateVirtualCard() {
        return apiDataSource.fetch(api.activateVirtualCard(new HashMap<>()));
    }
}
