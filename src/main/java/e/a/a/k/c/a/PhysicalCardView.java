package e.a.a.k.c.a;

import app.core.common.base.BaseView;

/** A physical card's screen, told by its starter which fund source (card) it is about. */
public interface PhysicalCardView extends BaseView {
    String getFundSourceId();

    String getFundSourceName();

    void showPhysicalCardSettings(String fundSourceId, String title);
}
