package core.app.domain.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixmemex.data.api.model.SessionResponse;
import com.ixmemex.domain.model.UserActivity;

import java.util.Collections;
import java.util.List;

/**
 * What the home screen keeps between its loads: the recent activities of the session's last load, and how
 * many times the user came home (the rate-the-app prompt waits for a regular user).
 */
public class DashboardRepository {

    private static final String PREFS = "dashboard";
    private static final String KEY_HOME_OPENINGS = "home_openings";

    private final Context context;
    private final OtpRepository otpRepository;
    private List<UserActivity> recentActivities = Collections.emptyList();
    /** The session that {@link #recentActivities} were loaded in: another session's home shows none of them. */
    private SessionResponse recentActivitiesSession;

    public DashboardRepository(Context context, OtpRepository otpRepository) {
        this.context = context.getApplicationContext();
        this.otpRepository = otpRepository;
    }

    public synchronized List<UserActivity> getRecentActivities() {
        return recentActivitiesSession == otpRepository.session ? recentActivities : Collections.emptyList();
    }

    public synchronized void setRecentActivities(List<UserActivity> activities) {
        recentActivities = Collections.unmodifiableList(activities);
        recentActivitiesSession = otpRepository.session;
    }

    /** Counts one more opening of the home screen; returns the count with it. */
    public int countHomeOpening() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        int openings = prefs.getInt(KEY_HOME_OPENINGS, 0) + 1;
        prefs.edit().putInt(KEY_HOME_OPENINGS, openings).apply();
        return openings;
    }
}
