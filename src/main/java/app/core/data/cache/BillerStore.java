package app.core.data.cache;

import com.ixmemex.domain.model.$$AutoValue_Biller;
import com.ixmemex.domain.model.Biller;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The billers the app has heard of in this run, by id: the data sources put each biller they
 * receive here, so screens showing a payment can name the biller and show its logo.
 */
public final class BillerStore {

    private static final BillerStore INSTANCE = new BillerStore();

    private final Map<String, Biller> billers = new ConcurrentHashMap<>();

    private BillerStore() {
    }

    public static BillerStore getInstance() {
        return INSTANCE;
    }

    /** The biller of that id, or null when none was received yet. */
    public Biller getBiller(String billerId) {
        return billerId == null ? null : billers.get(billerId);
    }

    public void put(Biller biller) {
        billers.put((($$AutoValue_Biller) biller).id, biller);
    }
}
