package app.core.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;

/**
 * The account's activity (payments, transfers, top-ups) as the screens that list it read it.
 */
public class ActivityEvents {

    public final IxmeMexClientApi api;

    public ActivityEvents(IxmeMexClientApi api) {
        this.api = api;
    }
}
