/*
 * A ListAdapter that diffs submitted favorites off the main thread and makes each card holder with
 * the shared listener and app config; binding stores the favorite on the holder and fills it
 * through the holder's presenter.
 */
package app.core.feature.banktransferv2.view.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.ixmemex.domain.model.Favorite;
import com.ixmemex.ui.banktransferv2.view.viewholder.impl.BankFavoriteViewHolder;

import java.util.Objects;

import app.core.data.config.AppConfig;

/** The strip of saved bank accounts; a tap on a card goes to the listener through the card's binding. */
public class BankFavoriteAdapter extends ListAdapter<Favorite, BankFavoriteViewHolder> {

    /** The screen that takes the favorite a user picks. */
    public interface Listener extends BankFavoriteViewHolder.FavoriteClickListener {
    }

    public final Listener listener;
    public final AppConfig appConfig;

    public BankFavoriteAdapter(Listener listener, AppConfig appConfig) {
        super(new DiffUtil.ItemCallback<Favorite>() {
            @Override
            public boolean areItemsTheSame(@NonNull Favorite oldItem, @NonNull Favorite newItem) {
                // Identity is the id, compared null-safely; a favorite renamed under the same id
                // counts as changed in place, not removed and re-added.
                return Objects.equals(oldItem.id, newItem.id);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Favorite oldItem, @NonNull Favorite newItem) {
                // Contents match only when alias, account number and the whole object are all
                // equal, so any one difference rebinds the card.
                return Objects.equals(oldItem.alias, newItem.alias)
                        && Objects.equals(oldItem.accountNumber, newItem.accountNumber)
                        && Objects.equals(oldItem, newItem);
            }
        });
        this.listener = listener;
        this.appConfig = appConfig;
    }

    @NonNull
    @Override
    public BankFavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BankFavoriteViewHolder.create(parent, listener, appConfig);
    }

    @Override
    public void onBindViewHolder(@NonNull BankFavoriteViewHolder holder, int position) {
        // Stored on the holder before its presenter fills the card.
        holder.favorite = getItem(position);
        holder.presenter.bind(holder.favorite);
    }
}
