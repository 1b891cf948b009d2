/*
 * The ID list screen asks its attached presenter here to load the accepted ID types.
 */
package core.app.feature.ekyc.presenter;

import app.core.base.mvp.ViewAttachablePresenter;
import core.app.feature.ekyc.view.contract.EkycIdListView;

/** The list of accepted IDs. */
public interface EkycIdListPresenter extends ViewAttachablePresenter<EkycIdListView> {

    void loadAccountTypes();
}
