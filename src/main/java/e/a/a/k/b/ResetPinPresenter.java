/*
 * Calls of the reset PIN screen: onSaveClicked checks the new PIN, and submitPin sends it for a
 * card.
 */
package e.a.a.k.b;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.k.c.d.ResetPinView;

/** A card's new PIN. */
public interface ResetPinPresenter extends ViewAttachablePresenter<ResetPinView> {
    void loadCardNumber(String cardNumber);

    void onSaveClicked();

    void submitPin(String fundSourceId);
}
