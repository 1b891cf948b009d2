package app.core.feature.dashboard.view.viewholder;

/**
 * An image ad row of the agent dashboard, as its presenter sees it.
 */
public interface AdView {
}
