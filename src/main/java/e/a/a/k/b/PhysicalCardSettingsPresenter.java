/*
 * Calls of a physical card's settings; resetPin and blockCard act only after loadCardDetails has
 * succeeded.
 */
package e.a.a.k.b;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.k.c.d.PhysicalCardSettingsView;

/** A physical card's settings. */
public interface PhysicalCardSettingsPresenter extends ViewAttachablePresenter<PhysicalCardSettingsView> {
    void loadCardDetails(String fundSourceId);

    void loadCardName(String fundSourceName);

    void resetPin();

    void blockCard();
}
