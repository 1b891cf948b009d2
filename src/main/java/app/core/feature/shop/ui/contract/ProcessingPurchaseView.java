package app.core.feature.shop.ui.contract;

import java.util.Map;

/** A row of the shop history for a purchase the merchant still fulfils. */
public interface ProcessingPurchaseView {

    void bindDynamicFields(Map<String, String> dynamicFieldsMap);
}
