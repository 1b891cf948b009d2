/*
 * Writes a section title into an inbox header row.
 */
package core.app.ui.mvp.presenter.viewholder;

import com.ixmemex.ui.dashboard.view.viewholder.impl.InboxHeaderViewHolder;

import core.app.ui.mvp.presenter.ViewHolderPresenter;
import core.app.ui.mvp.view.viewholder.InboxHeaderContract;

public class InboxHeaderPresenter extends ViewHolderPresenter<InboxHeaderContract> {

    public InboxHeaderPresenter(InboxHeaderContract view) {
        super(view);
    }

    /**
     * The view must be an InboxHeaderViewHolder, because its text view is reached through a cast.
     */
    public void bind(String title) {
        ((InboxHeaderViewHolder) view).mTextView.setText(title);
    }
}
