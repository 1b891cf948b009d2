package app.core.feature.dashboard.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.viewholder.impl.MyCardsViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.data.config.AppConfig;
import app.core.domain.model.FundSource;

/**
 * The My Cards list: one row per fund source, by the name the user knows it by (a tap on a card
 * opens its settings), then the rows that link a physical and a virtual card.
 */
public class CardListAdapter extends RecyclerView.Adapter<MyCardsViewHolder> {

    /** The action rows after the cards. */
    private static final int ACTIONS = 2;

    /** Set by the screen, which then notifies the adapter. */
    public List<FundSource> cards = new ArrayList<>();

    public final Context context;
    public final Listener listener;
    public final AppConfig appConfig;

    public CardListAdapter(Context context, Listener listener, AppConfig appConfig) {
        this.context = context;
        this.listener = listener;
        this.appConfig = appConfig;
    }

    @NonNull
    @Override
    public MyCardsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyCardsViewHolder(context,
                LayoutInflater.from(context).inflate(R.layout.item_my_card, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCardsViewHolder holder, int position) {
        // The row's binding wires no taps, so each row's action is set here, by what the row shows.
        if (position < cards.size()) {
            FundSource card = cards.get(position);
            holder.presenter.bindCard(card);
            // The wallet is no card and has no card settings; a virtual card has settings of its own.
            holder.mViewMyCards.setOnClickListener(card.type == null ? null : "virtual".equals(card.type)
                    ? holder::onFourthActionClicked : v -> holder.onNamedActionClicked(card.id, card.name, v));
        } else if (position == cards.size()) {
            holder.presenter.bindAction(context.getString(R.string.my_cards_link_physical));
            holder.mViewMyCards.setOnClickListener(holder::onSecondActionClicked);
        } else {
            holder.presenter.bindAction(context.getString(R.string.my_cards_link_virtual));
            holder.mViewMyCards.setOnClickListener(holder::onThirdActionClicked);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size() + ACTIONS;
    }

    /** Who the list's rows report to: the My Cards tab. */
    public interface Listener extends MyCardsViewHolder.MyCardsListener {
    }
}
