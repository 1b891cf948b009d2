package core.app.common.view;

/**
 * A screen whose content is fixed in its layout and that needs nothing from its presenter.
 */
public interface SimpleView {
}
