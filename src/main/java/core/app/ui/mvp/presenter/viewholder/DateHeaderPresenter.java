/*
 * Keeps the view of a day-heading list row; it adds no behaviour to the base presenter.
 */
package core.app.ui.mvp.presenter.viewholder;

import core.app.ui.mvp.presenter.ViewHolderPresenter;
import core.app.ui.mvp.view.viewholder.DateHeaderContract;

public class DateHeaderPresenter extends ViewHolderPresenter<DateHeaderContract> {

    public DateHeaderPresenter(DateHeaderContract view) {
        super(view);
    }
}
