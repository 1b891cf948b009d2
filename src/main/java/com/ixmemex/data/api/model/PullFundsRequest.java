package com.ixmemex.data.api.model;

/**
 * Asks the backend for a pull of {@code amount} into the wallet: from a new card (number, expiry,
 * CVV, whether to save it), from a saved card ({@code tokenId}), or from a bank ({@code partnerId}).
 * Also confirms a created pull ({@code id}, with the device's details for the issuer's page).
 */
public class PullFundsRequest {
    public String id;
    public String amount;
    public String cardNumber;
    public String expiryMonth;
    public String expiryYear;
    public String cvv;
    public Boolean saveCard;
    public String tokenId;
    public String partnerId;
    public String deviceInfo;
}
