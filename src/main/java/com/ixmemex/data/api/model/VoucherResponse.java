package com.ixmemex.data.api.model;

/** A voucher as the backend sends it; times are epoch milliseconds. */
public class VoucherResponse {
    public int id;
    public String code;
    public String campaignName;
    /** "monetary" or "promo". */
    public String type;
    /** "available", "claimed" or "expired". */
    public String status;
    /** What a monetary voucher credits, e.g. "50.00"; absent for a promo voucher. */
    public String amount;
    public String currency;
    /** The promo code, once a promo voucher is claimed. */
    public String promoCode;
    /** How the voucher works, as HTML. */
    public String mechanics;
    public String iconUrl;
    public String bannerUrl;
    public long expiresAt;
    public long claimedAt;
    public Reminder reminder;

    /** The reminder the account can ask for: its message, and when it shows. */
    public static class Reminder {
        public String message;
        public long time;
    }
}
