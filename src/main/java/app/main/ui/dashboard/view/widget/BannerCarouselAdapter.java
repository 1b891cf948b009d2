/*
 * Feeds the dashboard banner carousel from one list of RecentItem. A DefaultBannerItem gets a
 * BannerViewHolder. Every other item is treated as a CleverTapAdModel campaign card: its image is
 * loaded here, and a tap passes the card's deep link to the listener. Both kinds use the same item
 * layout.
 */
package app.main.ui.dashboard.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.ui.dashboard.view.viewholder.impl.BannerViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.core.domain.model.CleverTapAdModel;
import app.core.domain.model.RecentItem;
import app.main.domain.model.DefaultBannerItem;
import e.f.c.a.ImageLoader;

/**
 * The agent dashboard's banner carousel: its own banner first, then the campaign cards; a tap on a
 * card opens the card's link.
 */
public class BannerCarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_CAMPAIGN = 1;

    /**
     * Owned by the adapter and replaced in full by setItems; its order is the carousel's order.
     */
    public final List<RecentItem> items = new ArrayList<>();
    public final Context context;
    public final Listener listener;

    public BannerCarouselAdapter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Copies the given banners, so later changes to the caller's list do not reach the adapter
     * without another setItems call.
     */
    public void setItems(List<? extends RecentItem> banners) {
        items.clear();
        items.addAll(banners);
        // A full refresh, with no item-level animations, since old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the item's class, not on its position.
        return items.get(position) instanceof DefaultBannerItem ? TYPE_DEFAULT : TYPE_CAMPAIGN;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_negosyo_banner, parent, false);
        if (viewType == TYPE_DEFAULT) {
            // A default banner's content is left to BannerViewHolder; onBindViewHolder does
            // nothing for it.
            return new BannerViewHolder(view, listener);
        }
        // An empty holder subclass for campaign cards; it holds no state, and onBindViewHolder
        // fills its view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof BannerViewHolder)) {
            // Requires every item that is not a DefaultBannerItem to be a CleverTapAdModel; any
            // other RecentItem throws a ClassCastException here.
            CleverTapAdModel card = (CleverTapAdModel) items.get(position);
            ImageView image = holder.itemView.findViewById(R.id.image_view_negosyo_banner);
            // img_negosyo_banner is passed as the placeholder for the loaded media.
            ImageLoader.loadImage(context, card.media, image, R.drawable.img_negosyo_banner);
            // Set again on every bind, so a recycled view opens the link of the card it now shows.
            image.setOnClickListener(v -> listener.onLinkSelected(card.deepLink));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** The screen that handles the banners' taps. */
    public interface Listener extends BannerViewHolder.Host {
        void onLinkSelected(String link);
    }
}
