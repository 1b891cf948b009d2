package app.core.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;

/**
 * Where the wallet screens get the signed-in account's balance from.
 */
public class BalanceSource {

    public final IxmeMexClientApi api;

    public BalanceSource(IxmeMexClientApi api) {
        this.api = api;
    }
}
