/*
 * Writes the bank's full name into its row; bind uses the inherited view directly, so a view must
 * be attached before any bind.
 */
package app.core.feature.banktransferv2.presenter.impl;

import com.ixmemex.domain.model.Bank;

import app.core.base.mvp.BasePresenter;
import app.core.feature.banktransferv2.presenter.BankNamePresenter;
import app.core.feature.banktransferv2.view.viewholder.BankNameView;

/** Shows the bank under its full name. */
public class BankNamePresenterImpl extends BasePresenter<BankNameView> implements BankNamePresenter {

    @Override
    public void bind(Bank bank) {
        view.setBankName(bank.fullName());
    }
}
