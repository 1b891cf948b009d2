// Stand-in for the PayCards recognizer's camera screen (cards.pay.paycardsrecognizer.sdk.ui.ScanCardActivity),
// which no registry serves. A device stand-in: there is no camera here, so the "camera" is the card
// that CARD_IN_VIEW holds (tests put one there, as a user holds a card up); it answers RESULT_OK with it
// under RESULT_PAYCARDS_CARD, or RESULT_CANCELED when no card is in view.
package cards.pay.paycardsrecognizer.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cards.pay.paycardsrecognizer.sdk.Card;

/** Reads the card in front of the camera and returns it to the caller. */
public class ScanCardActivity extends Activity {

    /** The card the camera sees, or null. */
    public static volatile Card CARD_IN_VIEW;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Card card = CARD_IN_VIEW;
        if (card == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("RESULT_PAYCARDS_CARD", card));
        }
        finish();
    }
}
