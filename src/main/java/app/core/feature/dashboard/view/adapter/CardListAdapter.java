package app.core.feature.dashboard.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.data.config.AppConfig;
import app.core.domain.model.FundSource;

/**
 * The My Cards list: one row per fund source, by the name the user knows it by.
 */
public class CardListAdapter extends RecyclerView.Adapter<CardListAdapter.CardHolder> {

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
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        holder.name.setText(cards.get(position).name);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    static final class CardHolder extends RecyclerView.ViewHolder {
        final TextView name;

        CardHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(android.R.id.text1);
        }
    }

    /** Who the list's rows report to: the My Cards tab. */
    public interface Listener {
    }
}
