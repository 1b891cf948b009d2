/*
 * Shows billers as card tiles. submitList swaps in a new copy of the list and redraws everything.
 * Each tile's holder receives the biller at its position and binds it through its own presenter; a
 * tap goes from the holder to the listener given at construction.
 */
package app.core.feature.paybills.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Biller;
import com.ixmemex.ui.paybills.view.viewholder.impl.BillersItemCardViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.data.model.BillerViewType;

/**
 * All billers as tiles.
 */
public class BillersTilesAdapter extends RecyclerView.Adapter<BillersItemCardViewHolder> {

    public interface Listener {
        void onBillerTileClicked(Biller biller);
    }

    public final Listener listener;
    public final List<Biller> items = new ArrayList<>();

    public BillersTilesAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Clears the list and refills it from the argument, so the adapter never shares the caller's
     * list. A null argument throws.
     */
    public void submitList(List<Biller> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // All positions share one item type, so any recycled card can show any biller.
        return BillerViewType.VIEW_TYPE_ITEM.value;
    }

    @NonNull
    @Override
    public BillersItemCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillersItemCardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_biller_card, parent, false),
                listener::onBillerTileClicked);
    }

    @Override
    public void onBindViewHolder(@NonNull BillersItemCardViewHolder holder, int position) {
        // Assigned before bind because a recycled holder still carries the biller from its
        // previous position.
        holder.biller = items.get(position);
        holder.presenter.bind(holder.biller);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
