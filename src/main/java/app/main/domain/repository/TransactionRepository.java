package app.main.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;

/**
 * The transactions the account makes through the backend.
 */
public class TransactionRepository {

    public final IxmeMexClientApi api;

    public TransactionRepository(IxmeMexClientApi api) {
        this.api = api;
    }
}
