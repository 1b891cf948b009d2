package app.core.data.model;

/** A row of the partner merchants list: a partner, or the row that loads the next page. */
public class PartnerListItem {

    public enum ViewType {
        VIEW_TYPE_ITEM(0),
        VIEW_TYPE_LOADING(1);

        public final int value;

        ViewType(int value) {
            this.value = value;
        }
    }

    /** The last row while more partners are to come. */
    public static final PartnerListItem LOADING = new PartnerListItem(ViewType.VIEW_TYPE_LOADING);

    public final ViewType viewType;

    protected PartnerListItem(ViewType viewType) {
        this.viewType = viewType;
    }
}
