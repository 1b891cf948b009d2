/*
 * Shows billers as list rows. submitList replaces the whole held list and redraws every row. Each
 * row's holder gets the biller at its position and binds it through the holder's own presenter,
 * and the holder passes a tapped row straight to the listener.
 */
package app.core.feature.paybills.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Biller;
import com.ixmemex.ui.paybills.view.viewholder.impl.BillersItemListViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.data.model.BillerViewType;

/**
 * All billers as list rows.
 */
public class BillersListAdapter extends RecyclerView.Adapter<BillersItemListViewHolder> {

    public interface Listener {
        void onBillerListItemClicked(Biller biller);
    }

    public final Listener listener;
    public final List<Biller> items = new ArrayList<>();

    public BillersListAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the passed list stay
     * hidden until the next submit. Passing null throws.
     */
    public void submitList(List<Biller> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position uses the same item type, so all holders are interchangeable.
        return BillerViewType.VIEW_TYPE_ITEM.value;
    }

    @NonNull
    @Override
    public BillersItemListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BillersItemListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_biller_list, parent, false),
                listener::onBillerListItemClicked);
    }

    @Override
    public void onBindViewHolder(@NonNull BillersItemListViewHolder holder, int position) {
        // The biller is set on the holder before binding, because holders are recycled across
        // positions.
        holder.biller = items.get(position);
        holder.presenter.bind(holder.biller);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
