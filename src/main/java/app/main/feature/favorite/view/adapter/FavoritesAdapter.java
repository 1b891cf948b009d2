/*
 * Turns FavoriteRow items into RecyclerView rows of two kinds, label rows and favorite rows,
 * choosing the holder from each row's viewType. Label holders only get the label text; favorite
 * holders get the listener at creation and the favorite at each bind.
 */
package app.main.feature.favorite.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.ui.favorite.view.viewholder.impl.FavoriteItemViewHolder;
import com.ixmemex.ui.favorite.view.viewholder.impl.FavoriteTypeLabelViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.data.config.AppConfig;
import app.main.domain.model.FavoriteRow;

/**
 * The favorites list: each service's label, then its favorites. The screen updates {@link #items} through
 * a diff.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The screen the rows' taps reach (through their bindings). */
    public interface FavoritesAdapterListener extends FavoriteItemViewHolder.FavoriteHost {
    }

    public final FavoritesAdapterListener listener;
    public final AppConfig appConfig;
    public final List<FavoriteRow> items = new ArrayList<>();

    public FavoritesAdapter(FavoritesAdapterListener listener, AppConfig appConfig) {
        this.listener = listener;
        this.appConfig = appConfig;
    }

    @Override
    public int getItemViewType(int position) {
        // The row carries its own view type, which onCreateViewHolder then matches against
        // FavoriteRow.TYPE_LABEL.
        return items.get(position).viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only TYPE_LABEL makes a label holder; every other viewType makes a favorite holder.
        return viewType == FavoriteRow.TYPE_LABEL ? FavoriteTypeLabelViewHolder.create(parent, appConfig)
                : FavoriteItemViewHolder.create(parent, listener, appConfig);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FavoriteRow row = items.get(position);
        // Bind checks the holder's class rather than the row's type; the two agree because the
        // holder was created from this same row viewType.
        if (holder instanceof FavoriteTypeLabelViewHolder) {
            ((FavoriteTypeLabelViewHolder) holder).presenter.bind(row.label);
        } else {
            FavoriteItemViewHolder item = (FavoriteItemViewHolder) holder;
            // The favorite is stored on the holder before binding, replacing whatever a reused
            // holder held.
            item.favorite = row.favorite;
            item.presenter.bind(row.favorite);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
