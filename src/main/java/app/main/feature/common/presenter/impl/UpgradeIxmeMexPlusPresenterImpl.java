package app.main.feature.common.presenter.impl;

import app.core.base.mvp.BasePresenter;
import app.main.feature.common.presenter.UpgradeIxmeMexPlusPresenter;
import app.main.feature.common.view.fragment.UpgradeIxmeMexPlusView;

/**
 * The prompt before a feature that only upgraded accounts have: it says why, and hands the
 * user's yes to the host.
 */
public class UpgradeIxmeMexPlusPresenterImpl extends BasePresenter<UpgradeIxmeMexPlusView>
        implements UpgradeIxmeMexPlusPresenter {

    @Override
    public void start(String source) {
        view.showSpiel(source);
    }

    @Override
    public void onUpgradeClicked() {
        view.showLoading();
        view.onUpgradeConfirmed();
    }
}
