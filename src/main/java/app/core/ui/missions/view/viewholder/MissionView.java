package app.core.ui.missions.view.viewholder;

/**
 * A row of the missions list; the list's adapter fills its views.
 */
public interface MissionView {
}
