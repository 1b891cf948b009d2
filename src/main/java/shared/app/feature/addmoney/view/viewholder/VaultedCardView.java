package shared.app.feature.addmoney.view.viewholder;

/** A saved card's row: its scheme's logo, name and masked number. */
public interface VaultedCardView {

    void setCardName(String name);

    void setCardNumber(String maskedNumber);

    void setCardLogo(int drawable);
}
