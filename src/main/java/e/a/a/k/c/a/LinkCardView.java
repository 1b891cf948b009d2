package e.a.a.k.c.a;

import app.core.common.base.BaseView;

/** The link card screen: it starts on the physical card's activation form. */
public interface LinkCardView extends BaseView {
    void showActivatePhysicalCard();
}
