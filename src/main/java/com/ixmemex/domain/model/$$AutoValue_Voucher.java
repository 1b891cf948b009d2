/*
 * Holds a voucher's code, campaign, type, status, amount, promo code, mechanics, images, expiry
 * and claim times and reminder settings, and gives it value equality. The accessors return the
 * stored fields unchanged. equals compares every field, with the amount reduced to its value
 * string. hashCode mixes a subset of those same fields, so vouchers that are equal also hash
 * alike.
 */
package com.ixmemex.domain.model;

import java.util.Objects;

/**
 * Value holder of {@link Voucher}.
 */
public abstract class $$AutoValue_Voucher extends Voucher {

    public final int id;
    public final String code;
    public final String campaignName;
    public final String voucherType;
    public final String status;
    public final Amount amount;
    public final String promoCode;
    public final String mechanics;
    public final String iconUrl;
    public final String bannerUrl;
    public final long expiresAt;
    public final long claimedAt;
    public final VoucherNotificationSettings notificationSettings;

    $$AutoValue_Voucher(int id, String code, String campaignName, String voucherType, String status,
            Amount amount, String promoCode, String mechanics, String iconUrl, String bannerUrl,
            long expiresAt, long claimedAt, VoucherNotificationSettings notificationSettings) {
        this.id = id;
        this.code = code;
        this.campaignName = campaignName;
        this.voucherType = voucherType;
        this.status = status;
        this.amount = amount;
        this.promoCode = promoCode;
        this.mechanics = mechanics;
        this.iconUrl = iconUrl;
        this.bannerUrl = bannerUrl;
        this.expiresAt = expiresAt;
        this.claimedAt = claimedAt;
        this.notificationSettings = notificationSettings;
    }

    @Override
    public int id() {
        return id;
    }

    @Override
    public String code() {
        return code;
    }

    @Override
    public String campaignName() {
        return campaignName;
    }

    @Override
    public String voucherType() {
        return voucherType;
    }

    @Override
    public String status() {
        return status;
    }

    @Override
    public Amount amount() {
        return amount;
    }

    @Override
    public String promoCode() {
        return promoCode;
    }

    @Override
    public String mechanics() {
        return mechanics;
    }

    @Override
    public String iconUrl() {
        return iconUrl;
    }

    @Override
    public String bannerUrl() {
        return bannerUrl;
    }

    @Override
    public long expiresAt() {
        return expiresAt;
    }

    @Override
    public long claimedAt() {
        return claimedAt;
    }

    @Override
    public VoucherNotificationSettings notificationSettings() {
        return notificationSettings;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any Voucher subtype qualifies, and the other side is read through its accessors, so
        // another implementation holding the same values compares equal.
        if (!(o instanceof Voucher)) {
            return false;
        }
        // The amount test compares value strings exactly, so "100" and "100.00" differ, and
        // currency is not compared at all. Notification settings are compared with
        // VoucherNotificationSettings.equals.
        Voucher that = (Voucher) o;
        // Amounts are compared by what they show, as Amount has no equals of its own.
        return id == that.id() && equal(code, that.code()) && equal(campaignName, that.campaignName())
                && equal(voucherType, that.voucherType()) && equal(status, that.status())
                && equal(amount == null ? null : amount.value, that.amount() == null ? null : that.amount().value)
                && equal(promoCode, that.promoCode()) && equal(mechanics, that.mechanics())
                && equal(iconUrl, that.iconUrl()) && equal(bannerUrl, that.bannerUrl())
                && expiresAt == that.expiresAt() && claimedAt == that.claimedAt()
                && equal(notificationSettings, that.notificationSettings());
    }

    @Override
    public int hashCode() {
        // Uses only six of the fields that equals compares. This keeps equal vouchers hashing
        // alike, while vouchers that differ only in, for example, campaign name or amount share a
        // hash.
        return Objects.hash(id, code, status, promoCode, expiresAt, claimedAt);
    }

    /**
     * Null-safe equality: two nulls are equal, a null and a non-null are not, and otherwise the
     * equals of a decides.
     */
    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
