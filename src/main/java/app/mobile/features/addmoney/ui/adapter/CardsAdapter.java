/*
 * Lists the vaulted cards and then one extra row for adding a new card, so the item count is
 * always cards plus one. Positions below cards.size() are VaultedCardViewHolder rows, each bound
 * to its card through the holder's presenter. The last position is the NewCardViewHolder row. One
 * Listener takes the taps of both row types and swiped-away cards.
 */
package app.mobile.features.addmoney.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.VaultedCard;
import com.ixmemex.ui.addmoney.view.viewholder.impl.NewCardViewHolder;
import com.ixmemex.ui.addmoney.view.viewholder.impl.VaultedCardViewHolder;

import java.util.ArrayList;
import java.util.List;

/** The saved cards, then the row to use a new card. */
public class CardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The cards' screen: it takes the rows' taps, and a card swiped away to be forgotten. */
    public interface Listener extends VaultedCardViewHolder.Listener, NewCardViewHolder.Listener {
        /**
         * Gets the adapter position of the card swiped away.
         */
        void onCardSwiped(int position);
    }

    private static final int TYPE_CARD = 0;
    private static final int TYPE_NEW_CARD = 1;

    public final Listener listener;
    /**
     * Filled and changed from outside the adapter; the new-card row always sits at index
     * cards.size().
     */
    public final List<VaultedCard> cards = new ArrayList<>();

    public CardsAdapter(Listener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 cards, positions 0 and 1 are cards and position 2 is the new-card row.
        return position < cards.size() ? TYPE_CARD : TYPE_NEW_CARD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CARD) {
            // The same listener serves both holder types, since Listener extends both holder
            // listener interfaces.
            return new VaultedCardViewHolder(inflater.inflate(R.layout.item_vaulted_card, parent, false), listener);
        }
        return new NewCardViewHolder(inflater.inflate(R.layout.item_new_card, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VaultedCardViewHolder) {
            VaultedCardViewHolder cardHolder = (VaultedCardViewHolder) holder;
            cardHolder.card = cards.get(position);
            // A recycled row may keep the horizontal offset left by an earlier swipe; resetting it
            // before binding makes the card show in place.
            cardHolder.mCardContentConstraintLayout.setTranslationX(0);
            cardHolder.presenter.bind(cardHolder.card);
        }
    }

    @Override
    public int getItemCount() {
        // Never 0: with no cards, the new-card row still shows.
        return cards.size() + 1;
    }
}
