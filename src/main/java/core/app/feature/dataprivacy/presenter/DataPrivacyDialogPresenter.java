/*
 * The data privacy dialog's presenter, attached to its view, reacting to the dialog's single OK
 * button.
 */
package core.app.feature.dataprivacy.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.dataprivacy.view.contract.DataPrivacyDialogView;

/**
 * Presenter of the data privacy dialog.
 */
public interface DataPrivacyDialogPresenter extends ViewAttachablePresenter<DataPrivacyDialogView> {

    void onButtonOkClicked();
}
