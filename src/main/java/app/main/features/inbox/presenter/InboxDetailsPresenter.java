package app.main.features.inbox.presenter;

import com.ixmemex.domain.model.InboxMessage;

import app.core.base.mvp.ViewAttachablePresenter;
import app.main.features.inbox.view.fragment.InboxDetailsView;

/**
 * Drives one inbox message's details.
 */
public interface InboxDetailsPresenter extends ViewAttachablePresenter<InboxDetailsView> {

    void setInboxMessage(InboxMessage message);

    /** The action button: opens the message's link. */
    void onActionButtonClicked();
}
