package app.core.feature.missions.view.activity;

/**
 * The missions activity as its presenter drives it.
 */
public interface MissionsView {

    void showMissionsList();
}
