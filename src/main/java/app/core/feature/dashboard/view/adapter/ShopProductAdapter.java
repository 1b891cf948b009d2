/*
 * Lays out a shop category as one heading row at position 0, followed by one row per product, so
 * product i sits at position i + 1. The view type is chosen by position alone, the holder class by
 * the view type, and the data to bind by the holder's class. The products list is replaced from
 * outside, so the count and the positions follow whatever list is set.
 */
package app.core.feature.dashboard.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixmemex.R;
import com.ixmemex.domain.model.Product;
import com.ixmemex.ui.dashboard.view.viewholder.impl.ShopHeaderViewHolder;
import com.ixmemex.ui.dashboard.view.viewholder.impl.ShopItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop page's rows: the category's heading, then its products. A tap on a product goes to the
 * listener (the row's binding).
 */
public class ShopProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PRODUCT = 1;

    /** Set by the screen, which then notifies the adapter. */
    public List<Product> products = new ArrayList<>();

    public final Context context;
    public final String category;
    public final ShopItemViewHolder.ShopItemClickListener listener;

    public ShopProductAdapter(Context context, String category, ShopItemViewHolder.ShopItemClickListener listener) {
        this.context = context;
        this.category = category;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the heading.
        return position == 0 ? TYPE_HEADER : TYPE_PRODUCT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_HEADER) {
            // The heading holder gets the context; the product holder gets the click listener.
            return new ShopHeaderViewHolder(inflater.inflate(R.layout.item_shop_header, parent, false), context);
        }
        return new ShopItemViewHolder(inflater.inflate(R.layout.item_shop_product, parent, false), listener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The heading takes the first slot, so the product at position p is products.get(p - 1);
        // position 1 shows the first product.
        if (holder instanceof ShopHeaderViewHolder) {
            ((ShopHeaderViewHolder) holder).presenter.bind(category);
        } else {
            ((ShopItemViewHolder) holder).presenter.bind(products.get(position - 1));
        }
    }

    /** No products, no heading: the page's empty text shows instead. */
    @Override
    public int getItemCount() {
        // Example: 3 products give 4 rows, the heading and the three products; 0 products give 0
        // rows, not a heading alone.
        return products.isEmpty() ? 0 : products.size() + 1;
    }
}
