package app.core.feature.dashboard.view.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * The difference between a list's rows and the rows it gets next, row for row by equality, so
 * only the rows that changed are redrawn.
 */
public class DashboardDiffCallback extends DiffUtil.Callback {

    private final List<?> oldItems;
    private final List<?> newItems;

    public DashboardDiffCallback(List<?> oldItems, List<?> newItems) {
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
        return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
    }
}
