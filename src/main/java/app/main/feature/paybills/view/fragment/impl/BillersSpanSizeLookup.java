package app.main.feature.paybills.view.fragment.impl;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ixmemex.ui.paybills.view.fragment.impl.BillersV2Fragment;

import app.core.data.model.BillerViewType;

/**
 * A biller takes one column of the category's grid; any other row the full width.
 */
public class BillersSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final BillersV2Fragment fragment;

    public BillersSpanSizeLookup(BillersV2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        return fragment.adapter.getItemViewType(position) == BillerViewType.VIEW_TYPE_ITEM.value
                ? 1 : fragment.layoutManager.getSpanCount();
    }
}
