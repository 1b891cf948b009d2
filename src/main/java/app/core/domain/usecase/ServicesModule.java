/*
 * Fetches the account's services from the backend and turns each listed service into a
 * ServiceItem, keeping the order the response lists them in.
 */
package app.core.domain.usecase;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.ServicesResponse;

import java.util.ArrayList;
import java.util.List;

import app.core.domain.model.SecondaryFeatureModel;
import app.core.domain.model.ServiceItem;
import io.reactivex.rxjava3.core.Single;

/**
 * The services the signed-in account can use, as the backend lists them.
 */
public class ServicesModule {

    public final IxmeMexClientApi api;

    public ServicesModule(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<List<SecondaryFeatureModel>> getServices() {
        return api.getServices().map(response -> {
            List<SecondaryFeatureModel> items = new ArrayList<>();
            for (ServicesResponse.Service service : response.services) {
                // Each item keeps the service's id, name, deep link and icon as sent; an empty
                // services list gives an empty list.
                items.add(new ServiceItem(service.id, service.name, service.deepLink, service.icon));
            }
            return items;
        });
    }
}
