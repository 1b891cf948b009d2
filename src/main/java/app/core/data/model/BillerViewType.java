package app.core.data.model;

/**
 * The kinds of rows of the billers' lists.
 */
public enum BillerViewType {
    VIEW_TYPE_ITEM(0);

    public final int value;

    BillerViewType(int value) {
        this.value = value;
    }
}
