/*
 * Feeds a favorite's fields into a RecyclerView, each row filled by its holder's presenter.
 * Callers fill the public list and set expanded directly, then must notify the adapter, as nothing
 * here redraws.
 */
package app.core.feature.banktransfer.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.ui.banktransferv2.view.viewholder.impl.FavoriteDynamicFieldViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.config.flags.FeatureFlagProvider;
import app.main.domain.model.FavoriteField;

/** The favorite's details in the add-favorite dialog; collapsed, it shows none. */
public class FavoriteFieldsAdapter extends RecyclerView.Adapter<FavoriteDynamicFieldViewHolder> {

    public final FeatureFlagProvider featureFlagProvider;
    public final List<FavoriteField> fields = new ArrayList<>();
    public boolean expanded;

    public FavoriteFieldsAdapter(FeatureFlagProvider featureFlagProvider) {
        this.featureFlagProvider = featureFlagProvider;
    }

    @NonNull
    @Override
    public FavoriteDynamicFieldViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders get the app config through the flag provider.
        return FavoriteDynamicFieldViewHolder.create(parent, featureFlagProvider.appConfig);
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteDynamicFieldViewHolder holder, int position) {
        holder.presenter.bind(fields.get(position));
    }

    @Override
    public int getItemCount() {
        // Three fields with expanded false give a count of zero, so none is bound; setting
        // expanded true and notifying shows all three.
        return expanded ? fields.size() : 0;
    }
}
