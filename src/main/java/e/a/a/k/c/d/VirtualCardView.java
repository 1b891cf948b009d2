package e.a.a.k.c.d;

/** The virtual card in full: number, expiry, CVV2, holder and billing address, with its overlays. */
public interface VirtualCardView {
    String getDeepLinkUrl();

    void onDeepLinkHandled(String deeplinkUrl);

    /** The card was renewed. */
    void goBack();

    void setAccountName(String accountName);

    void setExpiryDate(String date);

    void setCvv2(String cvv2);

    void setAccountNumber(String accountNumber);

    void setAddressStreet(String street);

    void setAddressCity(String city);

    void setAddressCountry(String country);

    void setOverlayMessage(String message);

    void showErrorDialog(String description);

    void showOverlay();

    void hideOverlay();

    void showRenewOverlay();

    void hideRenewOverlay();

    void showExpiryNotification(int daysBeforeExpiry);

    void hideExpiryNotification();

    void showRetryableError(int errorCode, String description);

    void showCouponsBanner();

    void hideLoading();

    void showLoading();
}
