package core.addmoney.feature.view.fragment;

import app.core.common.base.BackPressHandler;

/** The bank's page of a bank pull; back asks whether to cancel. */
public interface PullFundsWebView extends BackPressHandler {

    void updateProgress(int progress);

    void hideProgress();

    void showProgress();

    void loadUrl(String url);

    void onPullFundsFailure();

    void onPullFundsSuccess();

    /** The page could not be reached. */
    void showErrorDialog();

    /** The pull has no page to show. */
    void showRetryErrorDialog();
}
