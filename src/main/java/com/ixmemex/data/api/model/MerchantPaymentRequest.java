package com.ixmemex.data.api.model;

/** Pays a merchant: a static code's merchant and the amount typed, or a dynamic code's payment. */
public class MerchantPaymentRequest {
    public String merchantId;
    public String paymentId;
    public String amount;

    public MerchantPaymentRequest(String merchantId, String paymentId, String amount) {
        this.merchantId = merchantId;
        this.paymentId = paymentId;
        this.amount = amount;
    }
}
