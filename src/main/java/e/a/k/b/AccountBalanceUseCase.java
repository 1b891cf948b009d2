package e.a.k.b;

import android.util.Log;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.BalanceResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.domain.model.FundSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The account's balance and the fund sources it pays from, as the backend last told them:
 * {@link #execute()} asks again, and screens read the fund sources by id.
 */
public class AccountBalanceUseCase {

    private static final String TAG = "AccountBalanceUseCase";

    public final IxmeMexClientApi api;
    private final Map<String, FundSource> fundSources = new ConcurrentHashMap<>();

    public AccountBalanceUseCase(IxmeMexClientApi api) {
        this.api = api;
    }

    /** Fetches the balance and fund sources again, in the background. */
    public void execute() {
        api.getBalance()
                .subscribeOn(Schedulers.io())
                .subscribe(this::store, error -> Log.w(TAG, "The balance could not be fetched", error));
    }

    private void store(BalanceResponse response) {
        if (response.fundSources != null) {
            for (BalanceResponse.FundSourceInfo source : response.fundSources) {
                FundSource fundSource = new FundSource(source.id, source.name);
                fundSource.type = source.type;
                fundSources.put(source.id, fundSource);
            }
        }
    }

    /** Fetches the fund sources again and hands them over, keeping them as {@link #execute()} does. */
    public Single<List<FundSource>> fetchFundSources() {
        return api.getBalance().map(response -> {
            store(response);
            List<FundSource> sources = new ArrayList<>();
            if (response.fundSources != null) {
                for (BalanceResponse.FundSourceInfo source : response.fundSources) {
                    sources.add(getFundSource(source.id));
                }
            }
            return sources;
        });
    }

    /** The fund sources as last fetched, in no set order; empty before the first fetch. */
    public List<FundSource> getFundSources() {
        return new ArrayList<>(fundSources.values());
    }

    /** The fund source of that id; one not fetched yet is named by its id. */
    public FundSource getFundSource(String id) {
        FundSource source = fundSources.get(id);
        return source != null ? source : new FundSource(id, id);
    }

    /** The cards linked to the account, as fund sources with their kind, physical or virtual. */
    public Single<List<FundSource>> fetchCards() {
        return api.getCards().map(response -> {
            List<FundSource> cards = new ArrayList<>();
            for (com.ixmemex.data.api.model.CardsResponse.Card card : response.cards) {
                FundSource source = new FundSource(card.id, card.name);
                source.type = card.type;
                cards.add(source);
            }
            return cards;
        });
    }
}
