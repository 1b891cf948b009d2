// Stand-in for the PayCards recognizer's scan result (cards.pay.paycardsrecognizer.sdk.Card), which no
// registry serves: the number, holder and expiry date the camera read off a card.
package cards.pay.paycardsrecognizer.sdk;

import android.os.Parcel;
import android.os.Parcelable;

/** A card read by the camera: number, holder's name and expiry date ("MM/YY"), each null when unread. */
public class Card implements Parcelable {

    private final String cardNumber;
    private final String cardHolderName;
    private final String expirationDate;

    public Card(String cardNumber, String cardHolderName, String expirationDate) {
        this.cardNumber = cardNumber;
        this.cardHolderName = cardHolderName;
        this.expirationDate = expirationDate;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cardNumber);
        dest.writeString(cardHolderName);
        dest.writeString(expirationDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
