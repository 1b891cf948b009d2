package app.core.domain.model;

import com.ixmemex.domain.model.Voucher;

/**
 * A voucher as a row of the vouchers list: the voucher, and whether its reminder is set.
 */
public class VoucherItem {

    public final Voucher voucher;
    public final boolean reminderSet;

    public VoucherItem(Voucher voucher, boolean reminderSet) {
        this.voucher = voucher;
        this.reminderSet = reminderSet;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VoucherItem)) {
            return false;
        }
        VoucherItem that = (VoucherItem) o;
        return reminderSet == that.reminderSet && voucher.equals(that.voucher);
    }

    @Override
    public int hashCode() {
        return voucher.hashCode() * 31 + (reminderSet ? 1 : 0);
    }
}
