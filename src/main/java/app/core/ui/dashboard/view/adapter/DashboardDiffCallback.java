package app.core.ui.dashboard.view.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import app.core.domain.model.RecentItem;

/**
 * Compares two versions of one of the home screen's lists: entries of the same id are the same
 * entry, changed when they show differently.
 */
public class DashboardDiffCallback extends DiffUtil.Callback {

    private final List<RecentItem> oldItems;
    private final List<RecentItem> newItems;

    /** The lists are copied, as the caller goes on to change the old one. */
    public DashboardDiffCallback(List<? extends RecentItem> oldItems, List<? extends RecentItem> newItems) {
        this.oldItems = new ArrayList<>(oldItems);
        this.newItems = new ArrayList<>(newItems);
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
        return oldItems.get(oldPosition).id.equals(newItems.get(newPosition).id);
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return oldItems.get(oldPosition).sameContentAs(newItems.get(newPosition));
    }
}
