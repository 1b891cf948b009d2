/*
 * Lays out the my cards list as the linked cards followed by action rows: link a physical card,
 * link a virtual card only while no item has type "virtual", then the card store. Row kinds are
 * worked out on each call from the position and the current items, with no stored layout. Each
 * row's click goes to one of the listener's callbacks through the row's holder.
 */
package e.a.a.k.c.b;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.ui.card.view.viewholder.impl.GetCardViewHolder;
import com.ixmemex.ui.card.view.viewholder.impl.MyCardsViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.domain.model.FundSource;

/**
 * The my cards list: the linked cards (a tap opens the card's settings), then linking a physical
 * card, linking a virtual one while the account has none, and the card store.
 */
public class MyCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row kinds; only TYPE_GET_CARD has its own holder and layout, while the other three share the
     * my cards row and differ only in how they are bound.
     */
    private static final int TYPE_CARD = 0;
    private static final int TYPE_LINK_PHYSICAL = 1;
    private static final int TYPE_LINK_VIRTUAL = 2;
    private static final int TYPE_GET_CARD = 3;

    public final Activity activity;
    public final Listener listener;
    /**
     * Callers replace or change this list, and the adapter never notifies itself, so the list
     * redraws only when the caller does.
     */
    public List<FundSource> items = new ArrayList<>();

    public MyCardsAdapter(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    private boolean hasVirtualCard() {
        for (FundSource card : items) {
            // The constant comes first, so a card with a null type counts as not virtual.
            if ("virtual".equals(card.type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // Two actions when a virtual card exists, three otherwise: 2 physical cards give 5 rows,
        // and 1 physical plus 1 virtual give 4.
        return items.size() + (hasVirtualCard() ? 2 : 3);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < items.size()) {
            return TYPE_CARD;
        }
        int action = position - items.size();
        if (action == 0) {
            return TYPE_LINK_PHYSICAL;
        }
        // With 2 cards and none virtual, position 3 is action 1, the virtual link, and position 4
        // is the store; with a virtual card, action 1 is the store.
        return action == 1 && !hasVirtualCard() ? TYPE_LINK_VIRTUAL : TYPE_GET_CARD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_GET_CARD) {
            return new GetCardViewHolder(inflater.inflate(R.layout.item_card_get_card, parent, false), listener);
        }
        return new MyCardsViewHolder(activity, inflater.inflate(R.layout.item_card_my_cards, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Store rows get only the listener, at creation, and nothing per position.
        if (!(holder instanceof MyCardsViewHolder)) {
            return;
        }
        MyCardsViewHolder row = (MyCardsViewHolder) holder;
        switch (getItemViewType(position)) {
            case TYPE_CARD:
                FundSource card = items.get(position);
                row.mTextViewName.setText(card.name);
                row.mImageViewCard.setImageResource(R.drawable.ic_card_row);
                if ("virtual".equals(card.type)) {
                    row.mViewMyCards.setOnClickListener(row::onFourthActionClick);
                } else {
                    // The settings are told the card's fund source id and name.
                    row.mViewMyCards.setOnClickListener(v -> row.onNamedActionClick(card.id, card.name, v));
                }
                break;
            case TYPE_LINK_PHYSICAL:
                row.mTextViewName.setText(R.string.card_link_physical_card);
                row.mImageViewCard.setImageResource(R.drawable.ic_card_link);
                row.mViewMyCards.setOnClickListener(row::onSecondActionClick);
                break;
            // Reached only for the virtual link, since store rows returned above.
            default:
                row.mTextViewName.setText(R.string.card_link_virtual_card);
                row.mImageViewCard.setImageResource(R.drawable.ic_card_link);
                row.mViewMyCards.setOnClickListener(row::onThirdActionClick);
                break;
        }
    }

    /**
     * One object serves both holder kinds.
     */
    public interface Listener extends MyCardsViewHolder.MyCardsListener, GetCardViewHolder.GetCardListener {
    }
}
