package app.main.domain.usecase;

import app.core.domain.repository.AccountRepository;

import com.ixmemex.data.api.model.AccountResponse;

import io.reactivex.rxjava3.core.Single;

/** The signed-in account as the agent dashboard shows it: the balance, fetched afresh each time. */
public class ProfileUseCase {

    public final AccountRepository accountRepository;

    public ProfileUseCase(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    public Single<AccountResponse> getAccount() {
        return accountRepository.refreshAccount();
    }
}
