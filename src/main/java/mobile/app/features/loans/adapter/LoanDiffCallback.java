/*
 * Tells RecyclerView's DiffUtil how an old and a new list of loan-grid cells match up. Identity
 * comes from LoanItem.sameAs, and only a loan's status decides whether a matched cell needs
 * rebinding.
 */
package mobile.app.features.loans.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import mobile.app.domain.model.LoanItem;

/**
 * Cells are the same when they show the same header, offer or loan; a loan's content changes with its status.
 */
public class LoanDiffCallback extends DiffUtil.Callback {

    public final List<LoanItem> oldItems;
    public final List<? extends LoanItem> newItems;

    public LoanDiffCallback(List<LoanItem> oldItems, List<? extends LoanItem> newItems) {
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
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Same cell kind and same header text, offer product key or loan id.
        return oldItems.get(oldItemPosition).sameAs(newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        LoanItem a = oldItems.get(oldItemPosition);
        LoanItem b = newItems.get(newItemPosition);
        // DiffUtil asks this only for pairs that areItemsTheSame matched, so both sides are the
        // same kind. Headers and offers always count as unchanged, and a loan counts as unchanged
        // only when the new status equals the old status rendered as a string.
        return a.loanInstance == null || String.valueOf(a.loanInstance.status).equals(b.loanInstance.status);
    }
}
