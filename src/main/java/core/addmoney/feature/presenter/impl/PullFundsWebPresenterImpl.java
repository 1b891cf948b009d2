package core.addmoney.feature.presenter.impl;

import com.ixmemex.domain.model.ExecutePullFunds;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.feature.addmoney.presenter.impl.PullFundsPage;
import core.addmoney.feature.presenter.PullFundsWebPresenter;
import core.addmoney.feature.view.fragment.PullFundsWebView;

/**
 * The bank's page: when it goes to one of the pull's redirect addresses, or the user cancels, the
 * outcome is reported once; an outcome that comes while the screen is paused waits for its return.
 */
public class PullFundsWebPresenterImpl extends BasePresenter<PullFundsWebView> implements PullFundsWebPresenter {

    public final AppConfig appConfig;
    public ExecutePullFunds pullFunds;
    public boolean paused;
    /** The outcome reached (PullFundsPage.SUCCEEDED or FAILED), or PENDING. */
    public int outcome = PullFundsPage.PENDING;
    public boolean reported;

    public PullFundsWebPresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public boolean isWebMenuEnabled() {
        return appConfig.isWebMenuEnabled();
    }

    @Override
    public void executePullFunds(ExecutePullFunds pullFunds, String deviceInfo) {
        this.pullFunds = pullFunds;
        String url = PullFundsPage.url(pullFunds, deviceInfo);
        if (url == null) {
            view.showRetryErrorDialog();
            return;
        }
        view.showProgress();
        view.loadUrl(url);
    }

    @Override
    public void onPageProgress(int progress) {
        view.updateProgress(progress);
    }

    @Override
    public void onPageFinished(boolean loadFailed) {
        view.hideProgress();
        if (loadFailed && outcome == PullFundsPage.PENDING) {
            view.showErrorDialog();
        }
    }

    @Override
    public void onUrlLoading(String url) {
        if (outcome == PullFundsPage.PENDING) {
            outcome = PullFundsPage.outcome(pullFunds, url);
            report();
        }
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
        report();
    }

    /** The user gave up on the bank's page: the pull fails. */
    @Override
    public void cancelTransaction() {
        if (outcome == PullFundsPage.PENDING) {
            outcome = PullFundsPage.FAILED;
            report();
        }
    }

    private void report() {
        if (reported || paused || view == null || outcome == PullFundsPage.PENDING) {
            return;
        }
        reported = true;
        if (outcome == PullFundsPage.SUCCEEDED) {
            view.onPullFundsSuccess();
        } else {
            view.onPullFundsFailure();
        }
    }
}
