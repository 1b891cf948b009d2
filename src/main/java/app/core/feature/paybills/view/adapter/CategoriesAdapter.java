/*
 * Shows biller categories from a list that submitList replaces whole before redrawing every cell.
 * Each holder is created with a BillersCategoryListener built around this adapter's listener, and
 * that is how a tap leaves the cell. Binding sets the category on the holder and then has its
 * presenter draw it.
 */
package app.core.feature.paybills.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.BillerCategory;
import com.ixmemex.domain.model.FavoriteCount;
import com.ixmemex.ui.paybills.view.viewholder.impl.BillersCategoryItemViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.main.feature.paybills.view.adapter.BillersCategoryListener;

/**
 * The grid of biller categories; a tap reaches the screen through its presenter.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<BillersCategoryItemViewHolder> {

    /** The screen a tapped category is opened from, with the favorites count the next screens need. */
    public interface Listener {
        /**
         * Both arguments are marked non-null, so a caller with no count yet passes an empty count
         * rather than null.
         */
        void onCategoryClicked(@NonNull BillerCategory category, @NonNull FavoriteCount favoriteCount);
    }

    public final Listener listener;
    public final List<BillerCategory> items = new ArrayList<>();

    public CategoriesAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Copies into the adapter's own list and redraws everything; a null list throws.
     */
    public void submitList(List<BillerCategory> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BillersCategoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder created gets its own wrapper around the shared listener.
        return new BillersCategoryItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_biller_category, parent, false), new BillersCategoryListener(listener));
    }

    @Override
    public void onBindViewHolder(@NonNull BillersCategoryItemViewHolder holder, int position) {
        // Set before binding, because holders are reused for other positions.
        holder.category = items.get(position);
        holder.presenter.bind(holder.category);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
