/*
 * Holds one in-progress purchase row and serves as the view for its presenter. It mirrors the
 * completed row using its own _processing view ids, but has no gaming PIN or treats sections and
 * takes no app config; the binding class supplies its single row click handler. Label rows already
 * present in the layout are filled from a string map, and any unused rows are hidden.
 */
package com.ixmemex.ui.shop.view.viewholder.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixmemex.R;
import com.ixmemex.domain.model.ShopPurchaseHistory;

import app.core.feature.shop.domain.presenter.ShopPurchaseHistoryProcessingPresenter;
import app.core.feature.shop.ui.contract.ProcessingPurchaseView;

import java.util.Iterator;
import java.util.Map;

public class ShopPurchaseHistoryProcessingViewHolder extends RecyclerView.ViewHolder implements ProcessingPurchaseView {
    public final ShopPurchaseHistoryProcessingPresenter presenter;
    /**
     * Must be a PurchaseHistoryAdapter, because the binding casts it to that type on every row
     * click.
     */
    public final Listener listener;

    /**
     * Not assigned in this class; the row click handler passes whatever it holds at tap time to
     * the adapter.
     */
    public ShopPurchaseHistory purchaseHistory;

    @BindView(R.id.imageView_productImage_processing)
    public ImageView mImageViewProductImage;
    @BindView(R.id.textView_productName_processing)
    public TextView mTextViewProductName;
    @BindView(R.id.textView_productDescription_processing)
    public TextView mTextViewProductDescription;
    @BindView(R.id.textView_productAmount_processing)
    public TextView mTextViewProductAmount;
    @BindView(R.id.constraintGroup_giftedRecipient_processing)
    public Group mConstraintGroupGiftedRecipient;
    @BindView(R.id.textView_giftedRecipient_processing)
    public TextView mTextViewGiftedRecipient;
    @BindView(R.id.linearLayout_dynamicFields_processing)
    public LinearLayout mLinearLayoutDynamicFields;

    public ShopPurchaseHistoryProcessingViewHolder(@NonNull View itemView, Listener listener) {
        super(itemView);
        // Populates the view fields and the click handler before the presenter below receives this
        // holder.
        ButterKnife.bind(this, itemView);
        presenter = new ShopPurchaseHistoryProcessingPresenter(this);
        this.listener = listener;
    }

    // Fills the pre-inflated field rows, one per map entry, until either runs out.
    public void bindDynamicFields(Map<String, String> dynamicFieldsMap) {
        // Passing null throws at entrySet(); an empty map leaves every child row hidden.
        Iterator<Map.Entry<String, String>> dynamicFieldsIterator = dynamicFieldsMap.entrySet().iterator();

        int fieldIndex = 0;
        // Shows at most getChildCount() entries, in the map's iteration order; any extra entries
        // are ignored.
        while (dynamicFieldsIterator.hasNext() && fieldIndex < mLinearLayoutDynamicFields.getChildCount()) {
            Map.Entry<String, String> dynamicFieldsEntry = dynamicFieldsIterator.next();
            View dynamicFieldView = mLinearLayoutDynamicFields.getChildAt(fieldIndex);

            // Both label ids must exist in every child row, or findViewById yields null and
            // setText throws.
            TextView dynamicFieldTextViewTitle = (TextView)
                    dynamicFieldView.findViewById(R.id.view_label_title_textView_title);
            TextView dynamicFieldTextViewSubtitle = (TextView)
                    dynamicFieldView.findViewById(R.id.view_label_description_textView_description);

            dynamicFieldTextViewTitle.setText(itemView.getContext().getString(
                    R.string.shop_purchase_history_merchant_field_value_format, dynamicFieldsEntry.getKey()));
            dynamicFieldTextViewSubtitle.setText(dynamicFieldsEntry.getValue());

            // Set explicitly because the row may have been hidden by an earlier bind that had
            // fewer entries.
            dynamicFieldView.setVisibility(View.VISIBLE);
            fieldIndex++;
        }

        // With 1 entry and 3 rows, rows 1 and 2 are hidden here, which clears leftovers from a
        // recycled holder.
        for (; fieldIndex < mLinearLayoutDynamicFields.getChildCount(); fieldIndex++) {
            mLinearLayoutDynamicFields.getChildAt(fieldIndex).setVisibility(View.GONE);
        }
    }

    public interface Listener {

    }
}
