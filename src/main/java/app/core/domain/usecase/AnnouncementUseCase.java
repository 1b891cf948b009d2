package app.core.domain.usecase;

import android.content.Context;

import com.ixmemex.R;

/**
 * The announcements of the home screen that the app's current campaigns switch on (the rewards
 * feature, the year-in-review banner), and the services tooltip's text.
 */
public class AnnouncementUseCase {

    private final Context context;

    public AnnouncementUseCase(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isRewardsFeatureOn() {
        return context.getResources().getBoolean(R.bool.dashboard_rewards_feature_on);
    }

    public boolean isYearInReviewOn() {
        return context.getResources().getBoolean(R.bool.dashboard_year_in_review_on);
    }

    /** Where the year-in-review banner leads. */
    public String getYearInReviewUrl() {
        return context.getString(R.string.dashboard_year_in_review_url);
    }

    public String getServicesTooltip() {
        return context.getString(R.string.dashboard_services_tooltip);
    }
}
