package core.app.feature.addmoney.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.base.view.WebCancelView;

/** The cancel dialog's presenter: Yes cancels through the bank page's own presenter. */
public interface WebCancelPresenter extends ViewAttachablePresenter<WebCancelView> {
}
