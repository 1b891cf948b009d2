/*
 * Declares how the ID type picker gets the ID types it lists, with its view attached through
 * ViewAttachablePresenter.
 */
package app.core.feature.ekyc.presenter;

import com.ixmemex.domain.model.EkycAccountTypeAdapterItem;

import java.util.List;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.ekyc.ui.contract.EkycAccountTypePickerView;

/** The ID type picker. */
public interface EkycAccountTypePickerPresenter extends ViewAttachablePresenter<EkycAccountTypePickerView> {

    void setAccountTypes(List<EkycAccountTypeAdapterItem> accountTypes);
}
