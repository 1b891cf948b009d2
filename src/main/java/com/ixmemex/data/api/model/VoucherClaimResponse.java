package com.ixmemex.data.api.model;

/** The backend's record of a claim: the reference to quote, and what was claimed when. */
public class VoucherClaimResponse {
    public String referenceId;
    public int voucherId;
    public String campaignName;
    /** "monetary" or "promo". */
    public String type;
    public String amount;
    public String currency;
    /** The voucher's code for a monetary voucher; the promo code it gave for a promo voucher. */
    public String code;
    public long claimedAt;
}
