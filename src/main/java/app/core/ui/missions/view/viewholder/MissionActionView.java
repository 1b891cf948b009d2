package app.core.ui.missions.view.viewholder;

/**
 * A row of a mission's things to do; the adapter fills its views.
 */
public interface MissionActionView {
}
