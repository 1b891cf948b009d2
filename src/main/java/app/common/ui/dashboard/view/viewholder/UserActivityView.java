package app.common.ui.dashboard.view.viewholder;

/**
 * A row of the recent activities: what happened, with whom and when.
 */
public interface UserActivityView {
}
