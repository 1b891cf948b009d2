package core.app.data.source;

import com.ixmemex.data.api.IxmeMexClientApi;

import java.util.List;

import app.remote.store.VoucherStore;
import io.reactivex.rxjava3.core.Single;

/**
 * The vouchers service as a whole: whether the backend has it down for maintenance, and the
 * reminders set on this device.
 */
public class VouchersModule {

    /** Whether the service is down, and what to tell the user meanwhile. */
    public static class Maintenance {
        public final boolean underMaintenance;
        public final String message;

        public Maintenance(boolean underMaintenance, String message) {
            this.underMaintenance = underMaintenance;
            this.message = message;
        }
    }

    public final IxmeMexClientApi api;
    public final VoucherStore voucherStore;

    public VouchersModule(IxmeMexClientApi api, VoucherStore voucherStore) {
        this.api = api;
        this.voucherStore = voucherStore;
    }

    public Single<Maintenance> getMaintenance() {
        return api.getVouchersMaintenance()
                .map(response -> new Maintenance(response.underMaintenance, response.message));
    }

    /** The reminders set on this device; they read from the device only, so they work signed out. */
    public List<VoucherStore.Reminder> getScheduledReminders() {
        return voucherStore.getReminders();
    }

    /** Forgets a reminder, once it has shown or can no longer show. */
    public void removeReminder(int voucherId) {
        voucherStore.removeReminder(voucherId);
    }
}
