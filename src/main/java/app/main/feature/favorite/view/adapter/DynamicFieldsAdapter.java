/*
 * Shows a list of FavoriteField entries as rows, one AddFavoriteFieldViewHolder each, whose own
 * presenter fills the row.
 */
package app.main.feature.favorite.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.ui.favorite.view.viewholder.impl.AddFavoriteFieldViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.data.config.AppConfig;
import app.main.domain.model.FavoriteField;

/**
 * The details a favorite being added will keep.
 */
public class DynamicFieldsAdapter extends RecyclerView.Adapter<AddFavoriteFieldViewHolder> {

    public final AppConfig appConfig;
    public final List<FavoriteField> fields = new ArrayList<>();

    public DynamicFieldsAdapter(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public void submitList(List<FavoriteField> list) {
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list are not seen.
        fields.clear();
        fields.addAll(list);
        // No diff is done, so every row is rebound on each submit.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddFavoriteFieldViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return AddFavoriteFieldViewHolder.create(parent, appConfig);
    }

    @Override
    public void onBindViewHolder(@NonNull AddFavoriteFieldViewHolder holder, int position) {
        holder.presenter.bind(fields.get(position));
    }

    @Override
    public int getItemCount() {
        return fields.size();
    }
}
