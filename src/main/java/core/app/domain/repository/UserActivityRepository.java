package core.app.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.ActivitiesResponse;
import com.ixmemex.data.api.model.ActivityResponse;
import com.ixmemex.domain.model.ActivityDescription;
import com.ixmemex.domain.model.AutoValue_UserActivity;
import com.ixmemex.domain.model.Biller;
import com.ixmemex.domain.model.BillerDynamicField;
import com.ixmemex.domain.model.Fee;
import com.ixmemex.domain.model.UserActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.data.cache.BillerStore;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The signed-in account's activity (transfers, payments, cash-ins...), newest first, a page at a
 * time. The billers the activities name are kept in {@link BillerStore} on the way.
 */
public class UserActivityRepository {

    /** One page of activities, and whether older ones follow. */
    public static class Page {
        public final int page;
        public final List<UserActivity> items;
        public final boolean hasMore;

        public Page(int page, List<UserActivity> items, boolean hasMore) {
            this.page = page;
            this.items = items;
            this.hasMore = hasMore;
        }
    }

    public final IxmeMexClientApi api;

    public UserActivityRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    /** Page {@code page} (from 1) of {@code size} activities: the whole history, dismissed ones too. */
    public Single<Page> getActivities(int page, int size) {
        return api.getActivities(page, size, null).map(this::toPage);
    }

    /**
     * The home screen's recent activities: the newest {@code size} of those not dismissed from the
     * list. The backend leaves the dismissed ones out, so the list is full while older ones remain.
     */
    public Single<List<UserActivity>> getRecentActivities(int size) {
        return api.getActivities(1, size, false).map(response -> {
            List<UserActivity> recent = new ArrayList<>();
            if (response.items != null) {
                for (ActivityResponse item : response.items) {
                    if (!item.dismissed) {
                        recent.add(toUserActivity(item));
                    }
                }
            }
            return recent;
        });
    }

    /** Takes the activity off the home screen's recent list; the history keeps it. */
    public Completable dismissActivity(String id) {
        return api.dismissActivity(id);
    }

    public Completable markActivityRead(String id) {
        return api.markActivityRead(id);
    }

    private Page toPage(ActivitiesResponse response) {
        List<UserActivity> items = new ArrayList<>();
        if (response.items != null) {
            for (ActivityResponse item : response.items) {
                items.add(toUserActivity(item));
            }
        }
        return new Page(response.page, items, response.hasMore);
    }

    private UserActivity toUserActivity(ActivityResponse r) {
        if (r.biller != null && r.biller.id != null) {
            BillerStore.getInstance().put(Biller.create(r.biller.id, r.biller.name, r.biller.logo));
        }
        ActivityDescription description = r.description == null ? null
                : ActivityDescription.create(r.description.action, r.description.target);
        List<BillerDynamicField> dynamicFields = Collections.emptyList();
        if (r.dynamicFields != null) {
            dynamicFields = new ArrayList<>();
            for (ActivityResponse.DynamicField field : r.dynamicFields) {
                dynamicFields.add(BillerDynamicField.create(field.key, field.label, field.value));
            }
        }
        Fee fee = r.fee == null ? null : Fee.create(r.fee.label, r.fee.amount);
        return new AutoValue_UserActivity(r.id, r.type, r.code, description, r.billerId, r.status, r.recipient,
                r.accountType, r.accountNumber, r.productName, r.amount, r.fundSource, r.date, dynamicFields,
                r.referenceId, r.receiptNo, r.reason, r.message, r.authorizedAmount, r.authorizedDate, fee);
    }
}
