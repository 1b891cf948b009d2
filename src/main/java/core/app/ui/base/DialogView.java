package core.app.ui.base;

/**
 * The view type of a dialog's presenter: the dialog itself, which needs nothing more from it.
 */
public interface DialogView {
}
