package e.a.a.k.c.a;

import app.core.common.base.BaseView;

/** The virtual card's screen: the activation form until the account has the card, then the card. */
public interface VirtualCardView extends BaseView {
    void showActivateVirtualCard();

    void returnToActivateVirtualCard();

    void showActivateCardSuccess();

    void showCardBrandPrimary();

    void showCardBrandSecondary();

    void dismissProgress();

    void popBackFragment();
}
