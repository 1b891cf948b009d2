package app.core.data.repository;

import app.core.domain.model.UserProfile;
import app.core.domain.repository.UserRepository;

/** The signed-in user's profile, for the name the application is filed under. */
public class UserProfileRepository {

    public final UserRepository userRepository;

    public UserProfileRepository(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    public String getFullName() {
        UserProfile profile = userRepository.getUserProfile();
        return profile == null ? "" : profile.firstName + " " + profile.lastName;
    }
}
