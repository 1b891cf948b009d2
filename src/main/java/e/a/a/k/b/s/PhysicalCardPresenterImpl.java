package e.a.a.k.b.s;

import app.core.base.mvp.BasePresenter;
import e.a.a.k.b.PhysicalCardPresenter;
import e.a.a.k.c.a.PhysicalCardView;

/** Opens a physical card's screen on the settings of the card it was started for. */
public class PhysicalCardPresenterImpl extends BasePresenter<PhysicalCardView> implements PhysicalCardPresenter {

    @Override
    public void start() {
        view.showPhysicalCardSettings(view.getFundSourceId(), view.getFundSourceName());
    }
}
