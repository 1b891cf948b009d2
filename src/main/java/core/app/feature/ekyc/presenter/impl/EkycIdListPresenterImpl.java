/*
 * Loads the ID types from the store on an IO thread and hands them to the view on the main thread.
 * A failure is only logged, so the view gets nothing.
 */
package core.app.feature.ekyc.presenter.impl;

import android.util.Log;

import app.core.base.mvp.BasePresenter;
import core.app.data.store.EkycAccountTypeStore;
import core.app.feature.ekyc.presenter.EkycIdListPresenter;
import core.app.feature.ekyc.view.contract.EkycIdListView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Shows the ID types the backend accepts, under their category headers. */
public class EkycIdListPresenterImpl extends BasePresenter<EkycIdListView> implements EkycIdListPresenter {

    public final EkycAccountTypeStore accountTypeStore;

    public EkycIdListPresenterImpl(EkycAccountTypeStore accountTypeStore) {
        this.accountTypeStore = accountTypeStore;
    }

    @Override
    public void loadAccountTypes() {
        addDisposables(accountTypeStore.getAccountTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // The result is dropped when no view is attached at the time it arrives.
                    if (view != null) {
                        view.setAccountTypes(items);
                    }
                }, error -> Log.w("EkycIdList", "The ID types did not load", error)));
    }
}
