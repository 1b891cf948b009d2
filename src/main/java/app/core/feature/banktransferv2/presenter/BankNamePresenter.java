package app.core.feature.banktransferv2.presenter;

import com.ixmemex.domain.model.Bank;

/** Fills one row of the bank list. */
public interface BankNamePresenter {

    void bind(Bank bank);
}
