package app.core.common.base;

/**
 * A dialog as its presenter sees it, for dialogs whose content is fixed in their layout and that
 * need nothing from their presenter.
 */
public interface DialogFragmentView {
}
