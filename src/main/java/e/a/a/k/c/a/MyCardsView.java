package e.a.a.k.c.a;

import app.core.common.base.BaseView;

/** The my cards screen: it starts on the list of cards. */
public interface MyCardsView extends BaseView {
    void showMyCards();

    void navigateToHome();
}
