package app.core.data.model;

/** A partner merchant that takes the wallet online, with its store page. */
public class MerchantPartnerItem extends PartnerItem {

    public final String merchantId;
    public final String url;

    public MerchantPartnerItem(String merchantId, String name, String logoUrl, String headerUrl, String url) {
        super(name, logoUrl, headerUrl);
        this.merchantId = merchantId;
        this.url = url;
    }
}
