package core.app.domain.model;

import com.ixmemex.domain.model.LoadUpPartner;

import shared.app.domain.model.PaymentMethod;

/**
 * A row of the add money list: a section header, a partner tile, a method row or the account
 * limit row.
 */
public class ListItem {

    public enum ViewType {
        VIEW_TYPE_HEADER,
        VIEW_TYPE_ITEM,
        VIEW_TYPE_METHOD,
        VIEW_TYPE_LIMIT
    }

    public final ViewType viewType;
    /** The header's or the limit row's title. */
    public final String title;
    /** The header's description, or the limit row's text. */
    public final String text;
    public final LoadUpPartner partner;
    public final PaymentMethod paymentMethod;

    private ListItem(ViewType viewType, String title, String text, LoadUpPartner partner, PaymentMethod paymentMethod) {
        this.viewType = viewType;
        this.title = title;
        this.text = text;
        this.partner = partner;
        this.paymentMethod = paymentMethod;
    }

    public static ListItem header(String title, String description) {
        return new ListItem(ViewType.VIEW_TYPE_HEADER, title, description, null, null);
    }

    public static ListItem partner(LoadUpPartner partner) {
        return new ListItem(ViewType.VIEW_TYPE_ITEM, partner.name, null, partner, null);
    }

    public static ListItem method(PaymentMethod method) {
        return new ListItem(ViewType.VIEW_TYPE_METHOD, method.title, method.subtitle, null, method);
    }

    public static ListItem limit(String header, String text) {
        return new ListItem(ViewType.VIEW_TYPE_LIMIT, header, text, null, null);
    }

    public ViewType getViewType() {
        return viewType;
    }
}
