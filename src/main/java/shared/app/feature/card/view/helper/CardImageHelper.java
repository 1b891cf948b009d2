package shared.app.feature.card.view.helper;

import android.view.View;

import com.ixmemex.R;

/** The card schemes' logos, and the part of a card row that slides when the row is swiped. */
public final class CardImageHelper {

    /** A row whose content slides over its background when swiped. */
    public interface Callback {
        View getContentView();
    }

    private CardImageHelper() {
    }

    public static int getSchemeLogo(String scheme) {
        if ("visa".equalsIgnoreCase(scheme)) {
            return R.drawable.ic_card_brand;
        }
        if ("mastercard".equalsIgnoreCase(scheme)) {
            return R.drawable.ic_card_logo_alternate;
        }
        return R.drawable.ic_card;
    }
}
