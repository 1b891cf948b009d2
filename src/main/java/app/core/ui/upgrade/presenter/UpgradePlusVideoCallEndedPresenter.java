package app.core.ui.upgrade.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.base.view.DialogView;

/** The call-ended dialog; Done and Call again go to the call screen, so it holds only its view. */
public interface UpgradePlusVideoCallEndedPresenter extends ViewAttachablePresenter<DialogView> {
}
