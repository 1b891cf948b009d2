package app.core.feature.addmoney.presenter.impl;

import com.ixmemex.domain.model.ExecutePullFunds;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.addmoney.presenter.AddMoney3dsPresenter;
import app.core.feature.addmoney.view.fragment.AddMoney3dsView;

/**
 * The 3-D Secure page: it loads the issuer's page and, when the page goes to one of the pull's
 * redirect addresses, reports success or failure once.
 */
public class AddMoney3dsPresenterImpl extends BasePresenter<AddMoney3dsView> implements AddMoney3dsPresenter {

    public final AppConfig appConfig;
    public ExecutePullFunds pullFunds;
    /** Set once the page reached a redirect address: later loads no longer count. */
    public boolean finished;

    public AddMoney3dsPresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public boolean shouldShowOptionsMenu() {
        return appConfig.isWebMenuEnabled();
    }

    @Override
    public void loadPage(ExecutePullFunds pullFunds, String deviceInfo) {
        this.pullFunds = pullFunds;
        String url = PullFundsPage.url(pullFunds, deviceInfo);
        if (url == null) {
            view.showServerError();
            return;
        }
        view.showProgress();
        view.loadUrl(url);
    }

    @Override
    public void onProgressChange(int progress) {
        view.setLoadProgress(progress);
    }

    @Override
    public void onPageLoaded(boolean loadError) {
        view.hideProgress();
        if (loadError && !finished) {
            view.showNetworkError();
        }
    }

    @Override
    public void onUrlOverride(String url) {
        if (finished) {
            return;
        }
        int outcome = PullFundsPage.outcome(pullFunds, url);
        if (outcome == PullFundsPage.SUCCEEDED) {
            finished = true;
            view.onSuccess();
        } else if (outcome == PullFundsPage.FAILED) {
            finished = true;
            view.onFailure();
        }
    }
}
