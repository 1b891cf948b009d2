package core.addmoney.feature.presenter;

import com.ixmemex.domain.model.ExecutePullFunds;

import app.core.base.mvp.ViewAttachablePresenter;
import core.addmoney.feature.view.fragment.PullFundsWebView;

/** Loads the bank's page and tells success from failure by where the page goes. */
public interface PullFundsWebPresenter extends ViewAttachablePresenter<PullFundsWebView> {

    boolean isWebMenuEnabled();

    void executePullFunds(ExecutePullFunds pullFunds, String deviceInfo);

    void onPageProgress(int progress);

    void onPageFinished(boolean loadFailed);

    void onUrlLoading(String url);

    void setPaused(boolean paused);

    void cancelTransaction();
}
