/*
 * Compares two snapshots of voucher rows for RecyclerView's DiffUtil. Rows are matched by voucher
 * id, and a matched row is redrawn only when its item is not equal to the old one. Both lists are
 * held as given.
 */
package app.core.feature.vouchers.view.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import app.core.domain.model.VoucherItem;

/**
 * Tells the vouchers list which rows changed between two loads: a row is the same voucher by id.
 */
public class VoucherDiffCallback extends DiffUtil.Callback {

    private final List<VoucherItem> oldItems;
    private final List<VoucherItem> newItems;

    public VoucherDiffCallback(List<VoucherItem> oldItems, List<VoucherItem> newItems) {
        this.oldItems = oldItems;
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems.size();
    }

    @Override
    public int getNewListSize() {
        return newItems.size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return oldItems.get(oldPosition).voucher.id() == newItems.get(newPosition).voucher.id();
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        // Called only for pairs already matched by id. It relies on VoucherItem's equals, so a
        // change in any field that equals compares redraws the row.
        return oldItems.get(oldPosition).equals(newItems.get(newPosition));
    }
}
