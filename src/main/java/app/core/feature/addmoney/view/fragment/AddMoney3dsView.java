package app.core.feature.addmoney.view.fragment;

/** The card issuer's 3-D Secure page of a card top-up. */
public interface AddMoney3dsView {

    void onSuccess();

    void onFailure();

    void showNetworkError();

    void showServerError();

    void loadUrl(String url);

    void setLoadProgress(int progress);

    void showProgress();

    void hideProgress();
}
