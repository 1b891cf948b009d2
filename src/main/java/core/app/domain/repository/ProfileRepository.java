package core.app.domain.repository;

import com.ixmemex.data.api.model.AccountResponse;

import app.core.domain.model.UserProfile;
import app.core.domain.repository.AccountRepository;
import io.reactivex.rxjava3.core.Single;

/**
 * The signed-in user's profile (name and number), read from the account the backend holds.
 */
public class ProfileRepository {

    public final AccountRepository accountRepository;

    public ProfileRepository(AccountRepository accountRepository) {
        this.accountRepository = accountRepository;
    }

    /** The profile of the account as last fetched; the first ask fetches it. */
    public Single<UserProfile> getProfile() {
        return accountRepository.getAccount().map(ProfileRepository::toProfile);
    }

    private static UserProfile toProfile(AccountResponse account) {
        UserProfile profile = new UserProfile();
        profile.mobileNumber = account.mobileNumber;
        profile.firstName = account.firstName;
        profile.lastName = account.lastName;
        return profile;
    }
}
