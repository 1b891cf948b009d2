/*
 * Adapts a biller list to RecyclerView rows, one BillersItemListViewHolder per biller, each
 * inflated from item_biller_list and given the listener's click method. The billers list is public
 * and mutable, so whoever changes it must also notify the adapter.
 */
package app.main.feature.paybills.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Biller;
import com.ixmemex.ui.paybills.view.viewholder.impl.BillersItemListViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results as list rows; the screen updates {@link #billers} through a diff.
 */
public class BillerAdapter extends RecyclerView.Adapter<BillersItemListViewHolder> {

    public interface Listener {
        void onBillerListClick(Biller biller);
    }

    public final Context context;
    public final Listener listener;
    public final List<Biller> billers = new ArrayList<>();

    public BillerAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BillersItemListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches row views itself; the parent is
        // still passed so the row's layout params resolve against it.
        return new BillersItemListViewHolder(LayoutInflater.from(context).inflate(R.layout.item_biller_list, parent, false), listener::onBillerListClick);
    }

    @Override
    public void onBindViewHolder(@NonNull BillersItemListViewHolder holder, int position) {
        // The biller is stored on the holder as well as bound, so a reused holder always holds the
        // biller of its current position.
        holder.biller = billers.get(position);
        holder.presenter.bind(holder.biller);
    }

    @Override
    public int getItemCount() {
        return billers.size();
    }
}
