package core.app.ui.mvp.view.viewholder;

/**
 * A services-grid tile as its presenter knows it. The adapter fills the tile itself.
 */
public interface SecondaryFeatureContract {
}
