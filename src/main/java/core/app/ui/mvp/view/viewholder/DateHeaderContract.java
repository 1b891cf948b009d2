package core.app.ui.mvp.view.viewholder;

/**
 * A list row that heads the entries of one day.
 */
public interface DateHeaderContract {
}
