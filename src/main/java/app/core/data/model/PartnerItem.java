package app.core.data.model;

/** A partner as its tile shows it: name, logo and banner. */
public class PartnerItem extends PartnerListItem {

    public final String name;
    public final String logoUrl;
    public final String headerUrl;

    public PartnerItem(String name, String logoUrl, String headerUrl) {
        super(ViewType.VIEW_TYPE_ITEM);
        this.name = name;
        this.logoUrl = logoUrl;
        this.headerUrl = headerUrl;
    }
}
