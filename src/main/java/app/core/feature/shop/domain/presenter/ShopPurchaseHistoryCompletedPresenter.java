/*
 * bind fills one history row directly through the view holder's widgets, then hands the date to
 * the view as an ordered label-to-value map. Optional parts are hidden when null: no mobile number
 * hides the recipient group, and no gaming pin hides the code container.
 */
package app.core.feature.shop.domain.presenter;

import android.view.View;

import com.ixmemex.R;
import com.ixmemex.domain.model.ShopPurchaseHistory;
import com.ixmemex.ui.shop.view.viewholder.impl.ShopPurchaseHistoryCompletedViewHolder;

import java.util.LinkedHashMap;
import java.util.Map;

import app.core.common.util.DateUtils;
import app.core.data.config.AppConfig;
import app.core.feature.shop.ui.contract.CompletedPurchaseView;
import e.f.c.a.ImageLoader;

/**
 * Fills a completed purchase's row: picture, name, description, amount, the recipient, when it
 * was bought, and its code to copy.
 */
public class ShopPurchaseHistoryCompletedPresenter {

    public final AppConfig appConfig;
    public final CompletedPurchaseView view;

    public ShopPurchaseHistoryCompletedPresenter(AppConfig appConfig, CompletedPurchaseView view) {
        this.appConfig = appConfig;
        this.view = view;
    }

    public void bind(ShopPurchaseHistory purchase) {
        // The view must be the completed-row view holder; any other CompletedPurchaseView makes
        // this cast throw.
        ShopPurchaseHistoryCompletedViewHolder holder = (ShopPurchaseHistoryCompletedViewHolder) view;
        holder.purchaseHistory = purchase;
        ImageLoader.loadImage(holder.itemView.getContext(), purchase.image, holder.mImageViewProductImage,
                R.drawable.bg_image_error);
        holder.mTextViewProductName.setText(purchase.productName);
        holder.mTextViewProductDescription.setText(purchase.description);
        // The amount is the total after a fixed "PHP " prefix, with no further formatting.
        holder.mTextViewProductAmount.setText("PHP " + purchase.total);
        holder.mTextViewGiftedRecipient.setText(purchase.mobileNumber);
        holder.mConstraintGroupGiftedRecipient.setVisibility(purchase.mobileNumber != null ? View.VISIBLE : View.GONE);
        boolean hasCode = purchase.gamingPin != null;
        holder.mTextViewGamingPinCode.setText(purchase.gamingPin);
        holder.mConstraintGroupGamingPinContainer.setVisibility(hasCode ? View.VISIBLE : View.GONE);
        // Treats never show in a completed row, whatever the purchase holds.
        holder.mConstraintGroupTreatsContainer.setVisibility(View.GONE);
        Map<String, String> fields = new LinkedHashMap<>();
        // The stored date string is parsed and reformatted for display; "Date" is the row's only
        // dynamic field.
        fields.put("Date", DateUtils.formatDate(DateUtils.parseDateTime(purchase.date)));
        view.bindDynamicFields(fields);
    }
}
