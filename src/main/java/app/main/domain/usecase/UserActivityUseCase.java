package app.main.domain.usecase;

import core.app.domain.repository.UserActivityRepository;

import io.reactivex.rxjava3.core.Single;

/** The agent's activity history, a page at a time, newest first. */
public class UserActivityUseCase {

    /** Activities per page; the list asks for the next page when scrolled to its end. */
    public static final int PAGE_SIZE = 20;

    public final UserActivityRepository userActivityRepository;

    public UserActivityUseCase(UserActivityRepository userActivityRepository) {
        this.userActivityRepository = userActivityRepository;
    }

    /** Page {@code page}, counted from 1. */
    public Single<UserActivityRepository.Page> getActivities(int page) {
        return userActivityRepository.getActivities(page, PAGE_SIZE);
    }
}
