package core.app.feature.addmoney.presenter.impl;

import app.core.base.mvp.BasePresenter;
import core.app.base.view.WebCancelView;
import core.app.feature.addmoney.presenter.WebCancelPresenter;

/** Holds the cancel dialog while it shows. */
public class WebCancelPresenterImpl extends BasePresenter<WebCancelView> implements WebCancelPresenter {
}
