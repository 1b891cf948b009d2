package app.main.common.base;

/**
 * A dialog whose content is fixed in its layout: its presenter only keeps it for tracking.
 */
public interface TrackedDialogView {
}
