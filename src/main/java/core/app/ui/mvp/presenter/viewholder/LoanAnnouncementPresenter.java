package core.app.ui.mvp.presenter.viewholder;

import core.app.ui.mvp.presenter.ViewHolderPresenter;
import core.app.ui.mvp.view.viewholder.LoanAnnouncementContract;

/**
 * Presenter of the loan offer card, made with the card's holder.
 */
public class LoanAnnouncementPresenter extends ViewHolderPresenter<LoanAnnouncementContract> {

    public LoanAnnouncementPresenter(LoanAnnouncementContract view) {
        super(view);
    }
}
