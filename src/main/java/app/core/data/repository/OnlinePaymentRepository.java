package app.core.data.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.OnlinePartnersRequest;
import com.ixmemex.data.api.model.OnlinePartnersResponse;

import java.util.ArrayList;
import java.util.List;

import app.core.data.model.MerchantPartnerItem;
import io.reactivex.rxjava3.core.Single;

/** The partner merchants of the online payment categories, as the backend lists them. */
public class OnlinePaymentRepository {

    /** Partners per page of the paged list. */
    public static final int PAGE_SIZE = 6;

    public final IxmeMexClientApi api;
    /** Whether the last page fetched said more follow. */
    public volatile boolean hasMore;

    public OnlinePaymentRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    /** All the partners of {@code category}. */
    public Single<List<MerchantPartnerItem>> getPartners(String category) {
        return getPartners(category, 0, 0);
    }

    /** Page {@code page} (from 0) of {@code size} partners of {@code category}. */
    public Single<List<MerchantPartnerItem>> getPartners(String category, int page, int size) {
        return api.getOnlinePartners(new OnlinePartnersRequest(category, page, size)).map(response -> {
            hasMore = response.hasMore;
            List<MerchantPartnerItem> items = new ArrayList<>();
            if (response.partners != null) {
                for (OnlinePartnersResponse.Partner p : response.partners) {
                    items.add(new MerchantPartnerItem(p.merchantId, p.name, p.logo, p.header, p.url));
                }
            }
            return items;
        });
    }
}
