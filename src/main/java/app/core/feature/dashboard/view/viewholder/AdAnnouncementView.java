package app.core.feature.dashboard.view.viewholder;

/**
 * An ad card of the home carousel, as its presenter sees it.
 */
public interface AdAnnouncementView {
}
