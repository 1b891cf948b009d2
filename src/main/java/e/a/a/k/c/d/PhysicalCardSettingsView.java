package e.a.a.k.c.d;

/** A physical card's settings: its image by status, number and name, with Reset PIN and Block. */
public interface PhysicalCardSettingsView {
    void showFailure(String message);

    void showLoadFailure();

    void dismissError();

    void showInactiveCardImage();

    void showNewCardImage();

    void showBlockedCardImage();

    void showCardName(String cardName);

    void showCardNumber(String cardNumber);

    void onCardNumberEntered(String cardNumber);

    void onCardNavigate(String cardNumber, String cardName);
}
