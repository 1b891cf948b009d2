package app.core.feature.dashboard.presenter;

import core.app.common.base.UpdaterView;

/**
 * Presenter of the zero-balance interstitial's content: fixed texts and two buttons, which the
 * host handles.
 */
public interface ZeroBalancePresenter {

    void attachView(UpdaterView view);

    /** Lets go of the view when the screen goes. */
    void destroy();
}
