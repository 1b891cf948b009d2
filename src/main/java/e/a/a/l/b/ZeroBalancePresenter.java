package e.a.a.l.b;

import app.core.base.mvp.ViewAttachablePresenter;
import e.a.a.l.c.a.ZeroBalanceView;

/**
 * Presenter of the zero-balance interstitial screen.
 */
public interface ZeroBalancePresenter extends ViewAttachablePresenter<ZeroBalanceView> {
}
