package app.core.feature.accountlimits.presenter.impl;

import java.util.ArrayList;
import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.model.AccountLimit;
import app.core.domain.model.AccountLimitItem;
import app.core.feature.accountlimits.presenter.AccountLimitsPagePresenter;
import app.core.feature.accountlimits.view.fragment.AccountLimitsPageView;

/**
 * One period's page: the limits come from the tabs' presenter whenever it loads them, and are shown
 * once the page's view exists, so an answer that comes first is kept until then.
 */
public class AccountLimitsPagePresenterImpl extends BasePresenter<AccountLimitsPageView>
        implements AccountLimitsPagePresenter {

    public final AppConfig appConfig;
    public String mode;
    public AccountLimit accountLimit;

    public AccountLimitsPagePresenterImpl(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    @Override
    public void loadLimits(String mode) {
        this.mode = mode;
        if (accountLimit != null) {
            view.showLimits(rows(accountLimit, mode));
        }
    }

    @Override
    public void updateLimits(AccountLimit accountLimit, String mode) {
        this.accountLimit = accountLimit;
        // A mode is set once the page's view exists.
        if (this.mode != null && view != null) {
            view.showLimits(rows(accountLimit, mode));
        }
    }

    @Override
    public void onUpgradeClicked() {
        view.showLoading();
    }

    @Override
    public String getProductType() {
        return appConfig.getProductType();
    }

    private static List<AccountLimitItem> rows(AccountLimit accountLimit, String mode) {
        List<AccountLimitItem> rows = new ArrayList<>(accountLimit.getItems(mode));
        rows.add(AccountLimitItem.footer(accountLimit.getRefreshNote(mode), accountLimit.upgradable));
        return rows;
    }
}
