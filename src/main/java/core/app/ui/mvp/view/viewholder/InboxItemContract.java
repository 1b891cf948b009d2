package core.app.ui.mvp.view.viewholder;

/**
 * A list row of one inbox message.
 */
public interface InboxItemContract {
}
