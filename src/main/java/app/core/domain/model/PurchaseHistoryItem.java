package app.core.domain.model;

/** A row of a purchase-history list, known by an id that stays the same across loads. */
public interface PurchaseHistoryItem {

    String getItemId();
}
