package e.a.k.b;

import app.core.domain.repository.UserRepository;
import app.core.domain.model.UserProfile;

/** The signed-in user, as the eKYC screens need them: who is applying. */
public class AuthModule {

    public final UserRepository userRepository;

    public AuthModule(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public UserProfile getUser() {
        return userRepository.getUserProfile();
    }

    public String getFirstName() {
        UserProfile user = getUser();
        return user != null ? user.firstName : null;
    }
}
