package core.app.common.base;

/**
 * The view of a presenter that has nothing to show on it: the screen's content is fixed, and the
 * presenter only lives as long as the screen.
 */
public interface UpdaterView {
}
