package app.core.domain.usecase;

import com.ixmemex.domain.model.$$AutoValue_UserActivity;
import com.ixmemex.domain.model.UserActivity;

import java.util.ArrayList;
import java.util.List;

import core.app.domain.repository.DashboardRepository;
import core.app.domain.repository.UserActivityRepository;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

/**
 * The home screen's recent activities: the newest few, kept between loads so the screen shows
 * them at once when it comes back.
 */
public class ActivityUseCase {

    /** How many activities the home screen lists. */
    public static final int RECENT_ACTIVITIES = 5;

    public final UserActivityRepository userActivityRepository;
    public final DashboardRepository dashboardRepository;

    public ActivityUseCase(UserActivityRepository userActivityRepository, DashboardRepository dashboardRepository) {
        this.userActivityRepository = userActivityRepository;
        this.dashboardRepository = dashboardRepository;
    }

    /** The recent activities fresh from the backend. */
    public Single<List<UserActivity>> getRecentActivities() {
        return userActivityRepository.getRecentActivities(RECENT_ACTIVITIES)
                .doOnSuccess(dashboardRepository::setRecentActivities);
    }

    /** The recent activities of the last load, empty before any. */
    public List<UserActivity> getLastRecentActivities() {
        return dashboardRepository.getRecentActivities();
    }

    /** Takes the activity off the recent list, at the backend and here. */
    public Completable dismissActivity(String id) {
        return userActivityRepository.dismissActivity(id).doOnComplete(() -> {
            List<UserActivity> left = new ArrayList<>();
            for (UserActivity activity : dashboardRepository.getRecentActivities()) {
                if (!id.equals((($$AutoValue_UserActivity) activity).id)) {
                    left.add(activity);
                }
            }
            dashboardRepository.setRecentActivities(left);
        });
    }
}
