/*
 * Calls of the virtual card's settings; loadCards just runs refreshCardNumber, and blockCard needs
 * the card loaded.
 */
package e.a.a.k.b;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.k.c.d.VirtualCardSettingsView;

/** The virtual card's settings. */
public interface VirtualCardSettingsPresenter extends ViewAttachablePresenter<VirtualCardSettingsView> {
    void loadCards();

    void refreshCardNumber();

    void blockCard();
}
