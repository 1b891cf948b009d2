/*
 * Shows search-result billers as card tiles in a RecyclerView and passes a tapped tile's biller to
 * onBillerTileClick. The screen changes billers directly and signals the change itself, since the
 * adapter never notifies on its own. Binding sets the holder's biller and hands it to the holder's
 * presenter.
 */
package app.main.feature.paybills.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Biller;
import com.ixmemex.ui.paybills.view.viewholder.impl.BillersItemCardViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results as grid tiles; the screen updates {@link #billers} through a diff.
 */
public class CategoryAdapter extends RecyclerView.Adapter<BillersItemCardViewHolder> {

    public interface Listener {
        void onBillerTileClick(Biller biller);
    }

    public final Context context;
    public final Listener listener;
    /**
     * Callers must notify the adapter after editing this list, or getItemCount and the rows drift
     * apart.
     */
    public final List<Biller> billers = new ArrayList<>();

    public CategoryAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BillersItemCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the Context given at construction rather than the parent's.
        return new BillersItemCardViewHolder(LayoutInflater.from(context).inflate(R.layout.item_biller_card, parent, false), listener::onBillerTileClick);
    }

    @Override
    public void onBindViewHolder(@NonNull BillersItemCardViewHolder holder, int position) {
        holder.biller = billers.get(position);
        holder.presenter.bind(holder.biller);
    }

    @Override
    public int getItemCount() {
        return billers.size();
    }
}
