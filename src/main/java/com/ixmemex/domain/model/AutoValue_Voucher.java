/*
 * Voucher value with id, code, campaign, type, status, amount, promo code, mechanics, images, two
 * long times and notification settings; the constructor only forwards them.
 */
package com.ixmemex.domain.model;

public final class AutoValue_Voucher extends $$AutoValue_Voucher {

    public AutoValue_Voucher(int id, String code, String campaignName, String voucherType, String status,
            Amount amount, String promoCode, String mechanics, String iconUrl, String bannerUrl,
            long expiresAt, long claimedAt, VoucherNotificationSettings notificationSettings) {
        super(id, code, campaignName, voucherType, status, amount, promoCode, mechanics, iconUrl, bannerUrl,
                expiresAt, claimedAt, notificationSettings);
    }
}
