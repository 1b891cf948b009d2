/*
 * Hands the ID types straight to the attached view and keeps no list of its own; an empty one goes
 * to the error subject instead.
 */
package app.core.feature.ekyc.presenter.impl;

import com.ixmemex.domain.model.EkycAccountTypeAdapterItem;
import com.ixmemex.domain.model.IxmeMexError;

import java.util.List;

import app.core.base.mvp.BasePresenter;
import app.core.feature.ekyc.presenter.EkycAccountTypePickerPresenter;
import app.core.feature.ekyc.ui.contract.EkycAccountTypePickerView;
import io.reactivex.rxjava3.subjects.Subject;

/** Shows the ID types the picker was opened with; an empty list is an error the app reports. */
public class EkycAccountTypePickerPresenterImpl extends BasePresenter<EkycAccountTypePickerView>
        implements EkycAccountTypePickerPresenter {

    /**
     * The stream that gets the error for an empty list; the view is not told of it.
     */
    public final Subject<IxmeMexError> errorSubject;

    public EkycAccountTypePickerPresenterImpl(Subject<IxmeMexError> errorSubject) {
        this.errorSubject = errorSubject;
    }

    @Override
    public void setAccountTypes(List<EkycAccountTypeAdapterItem> accountTypes) {
        // Null and empty are treated alike: the view is not called, so the picker shows no list.
        if (accountTypes == null || accountTypes.isEmpty()) {
            errorSubject.onNext(IxmeMexError.create("no_id_types", "There are no IDs to choose from. Please try again."));
            return;
        }
        view.showAccountTypes(accountTypes);
    }
}
