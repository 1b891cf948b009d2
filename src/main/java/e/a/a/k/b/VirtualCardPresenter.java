package e.a.a.k.b;

import app.core.base.mvp.ViewAttachablePresenter;

/**
 * The virtual card: the screen's presenter starts it on activation or on the card, the card's
 * own view loads and renews it. Either view attaches.
 */
public interface VirtualCardPresenter extends ViewAttachablePresenter<Object> {
    void start();

    void onActivationSuccess();

    void loadVirtualCard();

    void renewCard();
}
