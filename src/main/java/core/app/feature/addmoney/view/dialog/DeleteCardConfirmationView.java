package core.app.feature.addmoney.view.dialog;

/** Asks whether to forget the saved card it names. */
public interface DeleteCardConfirmationView {

    void showSpiel(String cardName);
}
