/*
 * Lists Favorite items in a RecyclerView through ListAdapter, which diffs each submitted list
 * against the current one with DIFF. Creating and binding views is handed entirely to a Callback,
 * and the AppConfig given at construction goes into every view holder the Callback creates.
 */
package app.main.feature.sendmoney.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.domain.model.Favorite;

import app.core.data.config.AppConfig;

/**
 * The send money form's strip of favorites, one card each. The host makes and fills the cards, so
 * a card's tap reaches the form that shows it.
 */
public class FavoritesAdapter extends ListAdapter<Favorite, RecyclerView.ViewHolder> {

    /** The host of the strip, which makes its cards. */
    public interface Callback {

        RecyclerView.ViewHolder onCreateFavoriteViewHolder(ViewGroup parent, AppConfig appConfig);

        void onBindFavoriteViewHolder(RecyclerView.ViewHolder holder, Favorite favorite);
    }

    private static final DiffUtil.ItemCallback<Favorite> DIFF = new DiffUtil.ItemCallback<Favorite>() {
        @Override
        public boolean areItemsTheSame(@NonNull Favorite oldItem, @NonNull Favorite newItem) {
            // Two entries are the same favorite when their ids match as text; String.valueOf keeps
            // a null old id from throwing.
            return String.valueOf(oldItem.id).equals(newItem.id);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Favorite oldItem, @NonNull Favorite newItem) {
            // A change in alias or account number rebinds the card; changes in other fields alone
            // don't.
            return String.valueOf(oldItem.alias).equals(newItem.alias)
                    && String.valueOf(oldItem.accountNumber).equals(newItem.accountNumber);
        }
    };

    private final Callback callback;
    private final AppConfig appConfig;

    public FavoritesAdapter(Callback callback, AppConfig appConfig) {
        super(DIFF);
        this.callback = callback;
        this.appConfig = appConfig;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the Callback's holder, made with the same AppConfig.
        return callback.onCreateFavoriteViewHolder(parent, appConfig);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItem reads ListAdapter's current list, which switches to a new submission only once
        // its diff has finished.
        callback.onBindFavoriteViewHolder(holder, getItem(position));
    }
}
