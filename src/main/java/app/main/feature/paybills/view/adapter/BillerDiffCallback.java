/*
 * Lets DiffUtil turn an old and a new biller list into row inserts, moves, removals and changes;
 * both lists are read by position and must not change while the diff runs.
 */
package app.main.feature.paybills.view.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.ixmemex.domain.model.Biller;

import java.util.List;

/**
 * Billers are the same item when their ids match, and the same content when their names do.
 */
public class BillerDiffCallback extends DiffUtil.Callback {

    public final List<Biller> oldList;
    public final List<Biller> newList;

    public BillerDiffCallback(List<Biller> oldList, List<Biller> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // equals is called on the old biller's id, so that id must not be null.
        return oldList.get(oldItemPosition).id().equals(newList.get(newItemPosition).id());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Only the name counts, so a change to any other part of a biller, such as its logo, does
        // not rebind its row.
        return oldList.get(oldItemPosition).name().equals(newList.get(newItemPosition).name());
    }
}
