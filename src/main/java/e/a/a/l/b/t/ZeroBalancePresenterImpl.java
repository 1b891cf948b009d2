package e.a.a.l.b.t;

import app.core.base.mvp.BasePresenter;
import e.a.a.l.b.ZeroBalancePresenter;
import e.a.a.l.c.a.ZeroBalanceView;

/**
 * Shows the interstitial as soon as the screen attaches: the screen exists only to show it.
 */
public class ZeroBalancePresenterImpl extends BasePresenter<ZeroBalanceView> implements ZeroBalancePresenter {

    @Override
    public void attachView(ZeroBalanceView view) {
        super.attachView(view);
        view.showInterstitial();
    }
}
