package core.app.feature.card.view.contract;

/** The virtual card's activation: one button, then the card or why it could not be issued. */
public interface ActivateVirtualCardView {
    void showVirtualError(String message);

    void onActivationFinished();

    /** The backend issues the card only to a verified account. */
    void showUpgradeRequired();
}
