package shared.app.feature.addmoney.presenter.impl;

import app.core.data.config.AppConfig;
import shared.app.feature.addmoney.view.viewholder.AccountLimitView;

/** Fills the account limit row; its link reads the config to pick the limits screen or the help page. */
public class AccountLimitPresenter {

    public final AppConfig mPreference;
    public final AccountLimitView mView;

    public AccountLimitPresenter(AppConfig preference, AccountLimitView view) {
        this.mPreference = preference;
        this.mView = view;
    }

    public void bind(String header, String text) {
        mView.setLimitHeader(header);
        mView.setLimitText(text);
    }
}
