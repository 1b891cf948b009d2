/*
 * Fetches vouchers from the backend a page at a time or one by id, claims them, and maps the
 * answers into Voucher and VoucherRedeemTransaction through the two static converters. Reminders
 * never reach the backend: they go through VoucherStore, which saveReminder gives the whole
 * voucher while the other reminder calls look it up by the voucher's id.
 */
package app.core.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.VoucherClaimResponse;
import com.ixmemex.data.api.model.VoucherRequest;
import com.ixmemex.data.api.model.VoucherResponse;
import com.ixmemex.data.api.model.VouchersRequest;
import com.ixmemex.domain.model.Amount;
import com.ixmemex.domain.model.AutoValue_Voucher;
import com.ixmemex.domain.model.Voucher;
import com.ixmemex.domain.model.VoucherNotificationSettings;
import com.ixmemex.domain.model.VoucherRedeemTransaction;

import java.util.ArrayList;
import java.util.List;

import app.remote.store.VoucherStore;
import io.reactivex.rxjava3.core.Single;

/**
 * The signed-in account's vouchers from the backend, a page at a time, their claims, and the
 * reminders the user set for them on this device.
 */
public class VoucherRepository {

    /** One page of vouchers, and whether more follow. */
    public static class Page {
        public final int page;
        public final List<Voucher> vouchers;
        public final boolean hasMore;

        public Page(int page, List<Voucher> vouchers, boolean hasMore) {
            this.page = page;
            this.vouchers = vouchers;
            this.hasMore = hasMore;
        }
    }

    public final IxmeMexClientApi api;
    public final VoucherStore voucherStore;

    public VoucherRepository(IxmeMexClientApi api, VoucherStore voucherStore) {
        this.api = api;
        this.voucherStore = voucherStore;
    }

    /** Page {@code page} (from 1) of {@code size} vouchers of {@code status}: "all", "available" or "used". */
    public Single<Page> getVouchers(String status, int page, int size) {
        // A response without a vouchers list gives a Page with an empty list; otherwise the
        // vouchers keep the response's order.
        return api.getVouchers(new VouchersRequest(status, page, size)).map(response -> {
            List<Voucher> vouchers = new ArrayList<>();
            if (response.vouchers != null) {
                for (VoucherResponse voucher : response.vouchers) {
                    vouchers.add(toVoucher(voucher));
                }
            }
            // The page number comes from the response, not from the argument, and hasMore is
            // passed on as the backend set it.
            return new Page(response.page, vouchers, response.hasMore);
        });
    }

    public Single<Voucher> getVoucher(String voucherId) {
        // The string id is parsed to an int while the request is built, so a non-numeric id such
        // as "abc" throws NumberFormatException from getVoucher itself, before any request is
        // made.
        return api.getVoucher(new VoucherRequest(Integer.parseInt(voucherId))).map(VoucherRepository::toVoucher);
    }

    /** Claims the voucher; the backend keeps the claim and answers with its record. */
    public Single<VoucherRedeemTransaction> claimVoucher(Voucher voucher) {
        return api.claimVoucher(new VoucherRequest(voucher.id())).map(VoucherRepository::toTransaction);
    }

    public boolean hasReminder(Voucher voucher) {
        return voucherStore.hasReminder(voucher.id());
    }

    /** When the voucher's reminder was set to show, or 0 if none is set. */
    public long getReminderTime(Voucher voucher) {
        return voucherStore.getReminderTime(voucher.id());
    }

    public void saveReminder(Voucher voucher, long time) {
        // The whole voucher is handed to the store here, while hasReminder, getReminderTime and
        // removeReminder pass only its id.
        voucherStore.saveReminder(voucher, time);
    }

    public void removeReminder(Voucher voucher) {
        voucherStore.removeReminder(voucher.id());
    }

    /**
     * An Amount is built only when the response has one, paired with the response's currency;
     * otherwise the voucher's amount stays null. The reminder settings are likewise null unless
     * the response carries a reminder.
     */
    static Voucher toVoucher(VoucherResponse r) {
        Amount amount = null;
        if (r.amount != null) {
            amount = new Amount();
            amount.value = r.amount;
            amount.currency = r.currency;
        }
        VoucherNotificationSettings settings = r.reminder == null ? null
                : VoucherNotificationSettings.create(r.reminder.message, r.reminder.time);
        // The AutoValue constructor takes its arguments by position, so their order must follow
        // the Voucher's properties; a swap between two of the same type would go unnoticed.
        return new AutoValue_Voucher(r.id, r.code, r.campaignName, r.type, r.status, amount, r.promoCode,
                r.mechanics, r.iconUrl, r.bannerUrl, r.expiresAt, r.claimedAt, settings);
    }

    /**
     * Copies the claim answer field by field, with the response's type becoming voucherType; as in
     * toVoucher, amount stays null when the response has none.
     */
    static VoucherRedeemTransaction toTransaction(VoucherClaimResponse r) {
        VoucherRedeemTransaction transaction = new VoucherRedeemTransaction();
        transaction.referenceId = r.referenceId;
        transaction.voucherId = r.voucherId;
        transaction.campaignName = r.campaignName;
        transaction.voucherType = r.type;
        if (r.amount != null) {
            transaction.amount = new Amount();
            transaction.amount.value = r.amount;
            transaction.amount.currency = r.currency;
        }
        transaction.code = r.code;
        transaction.claimedAt = r.claimedAt;
        return transaction;
    }
}
