/*
 * bind writes a purchase straight into the processing row's widgets, then passes its date to the
 * view as a one-entry ordered map. Unlike a completed row, it shows no code and needs no app
 * settings.
 */
package app.core.feature.shop.domain.presenter;

import android.view.View;

import com.ixmemex.R;
import com.ixmemex.domain.model.ShopPurchaseHistory;
import com.ixmemex.ui.shop.view.viewholder.impl.ShopPurchaseHistoryProcessingViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.common.util.DateUtils;
import app.core.feature.shop.ui.contract.ProcessingPurchaseView;
import e.f.c.a.ImageLoader;

/** Fills the row of a purchase still processing: picture, name, description, amount, recipient and date. */
public class ShopPurchaseHistoryProcessingPresenter {

    public final ProcessingPurchaseView view;

    public ShopPurchaseHistoryProcessingPresenter(ProcessingPurchaseView view) {
        this.view = view;
    }

    public void bind(ShopPurchaseHistory purchase) {
        // Only a ShopPurchaseHistoryProcessingViewHolder works as the view here; any other
        // ProcessingPurchaseView fails this cast.
        ShopPurchaseHistoryProcessingViewHolder holder = (ShopPurchaseHistoryProcessingViewHolder) view;
        holder.purchaseHistory = purchase;
        ImageLoader.loadImage(holder.itemView.getContext(), purchase.image, holder.mImageViewProductImage,
                R.drawable.bg_image_error);
        holder.mTextViewProductName.setText(purchase.productName);
        holder.mTextViewProductDescription.setText(purchase.description);
        holder.mTextViewProductAmount.setText("PHP " + purchase.total);
        holder.mTextViewGiftedRecipient.setText(purchase.mobileNumber);
        // The recipient text is set even when null, but its group shows only when a mobile number
        // exists.
        holder.mConstraintGroupGiftedRecipient.setVisibility(purchase.mobileNumber != null ? View.VISIBLE : View.GONE);
        // LinkedHashMap keeps the fields in insertion order for the view.
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("Date", DateUtils.formatDate(DateUtils.parseDateTime(purchase.date)));
        view.bindDynamicFields(fields);
    }
}
