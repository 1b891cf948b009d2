/*
 * Compares two versions of the add money list for DiffUtil: a row keeps its identity when its view
 * type and title match, and its contents count as unchanged when its text, partner and payment
 * method match too.
 */
package core.app.feature.addmoney.view.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

import core.app.domain.model.ListItem;

/** What changed between two versions of the add money list, row by row. */
public class PartnerDiffCallback extends DiffUtil.Callback {

    private final List<ListItem> oldItems;
    private final List<ListItem> newItems;

    public PartnerDiffCallback(List<ListItem> oldItems, List<ListItem> newItems) {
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
        ListItem a = oldItems.get(oldItemPosition);
        ListItem b = newItems.get(newItemPosition);
        // Titles compare with Objects.equals, so two rows of the same type with null titles count
        // as the same row.
        return a.viewType == b.viewType && Objects.equals(a.title, b.title);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ListItem a = oldItems.get(oldItemPosition);
        ListItem b = newItems.get(newItemPosition);
        // Partner and payment method compare by reference, so an equal but newly built object
        // counts as changed and the row rebinds.
        return Objects.equals(a.text, b.text) && a.partner == b.partner && a.paymentMethod == b.paymentMethod;
    }
}
