package core.app.ui.mvp.view.viewholder;

/**
 * A list row that heads a part of an inbox tab (the new messages, the earlier ones).
 */
public interface InboxHeaderContract {
}
