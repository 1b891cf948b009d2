package com.ixmemex.domain.model;

/**
 * A voucher of the signed-in account: a sum credited to the wallet when claimed ("monetary") or a
 * promo code to use elsewhere ("promo"), valid until it expires.
 */
public abstract class Voucher {

    public static final String TYPE_MONETARY = "monetary";
    public static final String TYPE_PROMO = "promo";

    public static final String STATUS_AVAILABLE = "available";
    public static final String STATUS_CLAIMED = "claimed";
    public static final String STATUS_EXPIRED = "expired";

    public abstract int id();

    /** The voucher's own code, as printed on it. */
    public abstract String code();

    public abstract String campaignName();

    /** {@link #TYPE_MONETARY} or {@link #TYPE_PROMO}. */
    public abstract String voucherType();

    /** {@link #STATUS_AVAILABLE}, {@link #STATUS_CLAIMED} or {@link #STATUS_EXPIRED}. */
    public abstract String status();

    /** What a monetary voucher credits; null for a promo voucher. */
    public abstract Amount amount();

    /** The code a claimed promo voucher gives; null until it is claimed. */
    public abstract String promoCode();

    /** How the voucher works, as HTML. */
    public abstract String mechanics();

    public abstract String iconUrl();

    public abstract String bannerUrl();

    /** When it stops being valid, in epoch milliseconds. */
    public abstract long expiresAt();

    /** When it was claimed, in epoch milliseconds; 0 while it is not. */
    public abstract long claimedAt();

    /** The reminder the account can ask for before the voucher expires. */
    public abstract VoucherNotificationSettings notificationSettings();

    public boolean isPromo() {
        return TYPE_PROMO.equals(voucherType());
    }

    public boolean isClaimed() {
        return STATUS_CLAIMED.equals(status());
    }

    public boolean isExpired() {
        return STATUS_EXPIRED.equals(status());
    }
}
