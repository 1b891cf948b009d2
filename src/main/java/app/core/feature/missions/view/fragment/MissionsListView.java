package app.core.feature.missions.view.fragment;

import com.ixmemex.domain.model.Mission;

import java.util.List;

import app.core.domain.model.MissionItem;

/**
 * The missions list as its presenter drives it: loading, the missions or the empty state, and an
 * error with a retry.
 */
public interface MissionsListView {

    void updateMissions(List<MissionItem> missions);

    /** The loading state, while the first answer is awaited. */
    void onRetry();

    void hideLoading();

    void stopRefreshing();

    void showEmptyState();

    void hideEmptyState();

    void showMissionList();

    void hideMissionList();

    /** The backend could not be reached. */
    void showErrorWithRetry(String message);

    /** The backend answered with an error. */
    void showServerErrorWithRetry(String message);

    void openMissionDetails(Mission mission);

    /** The link the screen was opened with, or null. */
    String getDeepLink();

    /** Marks the screen as opened from a link and drops the link, so it is handled once. */
    void markDeepLinkHandled(String url);
}
