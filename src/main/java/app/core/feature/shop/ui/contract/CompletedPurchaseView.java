package app.core.feature.shop.ui.contract;

import java.util.Map;

/** A completed purchase's row of the shop history. */
public interface CompletedPurchaseView {

    void bindDynamicFields(Map<String, String> dynamicFieldsMap);
}
