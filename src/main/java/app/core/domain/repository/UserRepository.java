package app.core.domain.repository;

import com.ixmemex.data.api.model.AccountResponse;
import com.ixmemex.data.api.model.SessionResponse;

import app.core.domain.model.UserProfile;
import core.app.domain.repository.OtpRepository;

/**
 * The signed-in user: the account of the session that the last verified code opened.
 */
public class UserRepository {

    public final OtpRepository otpRepository;

    public UserRepository(OtpRepository otpRepository) {
        this.otpRepository = otpRepository;
    }

    /** The signed-in user's profile, or null when no one is signed in. */
    public UserProfile getUserProfile() {
        SessionResponse session = otpRepository.session;
        if (session == null || session.account == null) {
            return null;
        }
        AccountResponse account = session.account;
        UserProfile profile = new UserProfile();
        profile.mobileNumber = account.mobileNumber;
        profile.firstName = account.firstName;
        profile.lastName = account.lastName;
        profile.upgradeFlowVersion = account.upgradeFlowVersion;
        return profile;
    }
}
