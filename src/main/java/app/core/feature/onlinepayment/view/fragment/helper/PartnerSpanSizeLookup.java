/*
 * Sizes the grid cells of the partner list: the loading row spans two columns and each partner
 * tile takes one. This assumes a grid of two spans.
 */
package app.core.feature.onlinepayment.view.fragment.helper;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixmemex.ui.onlinepayment.view.fragment.impl.OnlinePaymentFragment;
import com.ixmemex.ui.onlinepayment.view.fragment.impl.OnlinePaymentV2Fragment;

import java.util.function.Supplier;

import app.core.data.model.PartnerListItem;
import app.core.feature.onlinepayment.view.adapter.PartnerAdapter;

/** Two partner tiles a row; the loading row takes the whole row. */
public class PartnerSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    /**
     * Read through a supplier, so each call sees the fragment's current adapter field rather than
     * the one present at construction.
     */
    private final Supplier<PartnerAdapter> adapter;

    public PartnerSpanSizeLookup(OnlinePaymentFragment fragment) {
        adapter = () -> fragment.adapter;
    }

    public PartnerSpanSizeLookup(OnlinePaymentV2Fragment fragment) {
        adapter = () -> fragment.adapter;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.get().getItemViewType(position) == PartnerListItem.ViewType.VIEW_TYPE_LOADING.value ? 2 : 1;
    }
}
