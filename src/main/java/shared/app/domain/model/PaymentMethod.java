package shared.app.domain.model;

import com.ixmemex.domain.model.LoadUpPartner;

/** A way to add money shown as a row of its own (a card, a bank) rather than a partner tile. */
public class PaymentMethod {

    public final LoadUpPartner partner;
    public final String title;
    public final String subtitle;
    public final String iconUrl;

    public PaymentMethod(LoadUpPartner partner) {
        this.partner = partner;
        this.title = partner.name;
        this.subtitle = partner.note;
        this.iconUrl = partner.icon != null ? partner.icon.url : null;
    }
}
