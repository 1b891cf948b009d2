package e.a.a.k.c.d;

/** The virtual card's settings: its masked number and whether it is active. */
public interface VirtualCardSettingsView {
    void showCardNumber(String cardNumber);

    void showActiveCardImage();

    void showInactiveCardImage();

    void showFailure(String message);

    void showLoadFailure();

    void dismissError();

    /** Blocking the card of this fund source id. */
    void openBlockCard(String fundSourceId);
}
