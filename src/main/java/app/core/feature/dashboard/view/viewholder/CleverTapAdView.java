package app.core.feature.dashboard.view.viewholder;

/**
 * A "just for you" card of a CleverTap display unit, as its presenter knows it. The adapter fills
 * the card itself.
 */
public interface CleverTapAdView {
}
