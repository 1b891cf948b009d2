package app.main.feature.favorite.view.diff;

import androidx.recyclerview.widget.DiffUtil;

import app.main.domain.model.FavoriteRow;

import java.util.List;

/**
 * Rows are the same item when they show the same label or favorite, and the same content when the
 * favorite's nickname and account did not change.
 */
public class FavoritesDiffCallback extends DiffUtil.Callback {

    public final List<FavoriteRow> oldItems;
    public final List<FavoriteRow> newItems;

    public FavoritesDiffCallback(List<FavoriteRow> oldItems, List<FavoriteRow> newItems) {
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
        return oldItems.get(oldItemPosition).sameAs(newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        FavoriteRow a = oldItems.get(oldItemPosition);
        FavoriteRow b = newItems.get(newItemPosition);
        return a.viewType == FavoriteRow.TYPE_LABEL || (String.valueOf(a.favorite.alias).equals(b.favorite.alias)
                && String.valueOf(a.favorite.accountNumber).equals(b.favorite.accountNumber));
    }
}
