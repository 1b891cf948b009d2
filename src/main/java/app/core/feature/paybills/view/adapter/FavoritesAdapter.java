/*
 * Shows bill favorites from a list that submitList replaces whole. Holders come from
 * BillersFavoriteViewHolder.create, given this adapter's listener. Because that listener is also a
 * FavoriteListener, the holder can report taps to it directly. Binding sets each holder's
 * favorite, then draws it through its presenter.
 */
package app.core.feature.paybills.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.domain.model.Favorite;
import com.ixmemex.ui.paybills.view.viewholder.impl.BillersFavoriteViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The strip of bill favorites on the pay bills home.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<BillersFavoriteViewHolder> {

    /** The screen a favorite opens from: to pay it on its form, or to the tax form. */
    public interface Listener extends BillersFavoriteViewHolder.FavoriteListener {
        void onFavoriteClicked(Favorite favorite);

        void onFavoriteEditClicked(Favorite favorite);
    }

    public final Listener listener;
    public final List<Favorite> items = new ArrayList<>();

    public FavoritesAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the held favorites with a copy of the argument and redraws the strip; null throws.
     */
    public void submitList(List<Favorite> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BillersFavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Creating and inflating the holder is left to the holder's own factory.
        return BillersFavoriteViewHolder.create(parent, listener);
    }

    @Override
    public void onBindViewHolder(@NonNull BillersFavoriteViewHolder holder, int position) {
        // Set before binding because holders are recycled between positions.
        holder.favorite = items.get(position);
        holder.presenter.bind(holder.favorite);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
