// Stand-in for the PayCards recognizer's scan options (cards.pay.paycardsrecognizer.sdk.ui.ScanCardRequest).
package cards.pay.paycardsrecognizer.sdk.ui;

import android.os.Parcel;
import android.os.Parcelable;

/** What the scanner should do: sound, read the expiry date and the holder's name, keep the card image. */
public class ScanCardRequest implements Parcelable {

    public final boolean enableSound;
    public final boolean scanExpirationDate;
    public final boolean scanCardHolder;
    public final boolean grabCardImage;

    public ScanCardRequest(boolean enableSound, boolean scanExpirationDate, boolean scanCardHolder,
                           boolean grabCardImage) {
        this.enableSound = enableSound;
        this.scanExpirationDate = scanExpirationDate;
        this.scanCardHolder = scanCardHolder;
        this.grabCardImage = grabCardImage;
    }

    public static final Creator<ScanCardRequest> CREATOR = new Creator<ScanCardRequest>() {
        @Override
        public ScanCardRequest createFromParcel(Parcel in) {
            return new ScanCardRequest(in.readInt() == 1, in.readInt() == 1, in.readInt() == 1, in.readInt() == 1);
        }

        @Override
        public ScanCardRequest[] newArray(int size) {
            return new ScanCardRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(enableSound ? 1 : 0);
        dest.writeInt(scanExpirationDate ? 1 : 0);
        dest.writeInt(scanCardHolder ? 1 : 0);
        dest.writeInt(grabCardImage ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
