package app.core.ui.upgrade.presenter;

import com.salesforce.android.sos.api.SosListener;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.ui.upgrade.view.dialog.InQueueView;

/** The in-queue note; it hears the SDK's session to close once the wait is over. */
public interface InQueuePresenter extends ViewAttachablePresenter<InQueueView>, SosListener {
}
