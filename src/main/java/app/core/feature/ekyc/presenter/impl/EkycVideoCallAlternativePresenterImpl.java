/*
 * Fetches the stored application on the IO scheduler and shows its validation code on the main
 * thread, with a loading state in between. Failures split into a connection error for IOException
 * and the converted error message for anything else. Retry simply runs the same load again.
 */
package app.core.feature.ekyc.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;

import app.core.base.mvp.BasePresenter;
import app.core.data.repository.EkycDocumentStore;
import app.core.feature.ekyc.presenter.EkycVideoCallAlternativePresenter;
import app.core.feature.ekyc.view.contract.EkycVideoCallAlternativeView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Loads the application's validation code, which the hotline asks for. */
public class EkycVideoCallAlternativePresenterImpl extends BasePresenter<EkycVideoCallAlternativeView>
        implements EkycVideoCallAlternativePresenter {

    public final EkycDocumentStore documentStore;
    public final Subject<IxmeMexError> errorSubject;

    public EkycVideoCallAlternativePresenterImpl(EkycDocumentStore documentStore, Subject<IxmeMexError> errorSubject) {
        this.documentStore = documentStore;
        this.errorSubject = errorSubject;
    }

    @Override
    public void onViewReady() {
        // This call reaches the view without a null check, so onViewReady needs a view attached;
        // only the asynchronous callbacks guard against it having gone.
        view.showLoading();
        addDisposables(documentStore.getApplication()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(application -> {
                    if (view != null) {
                        view.hideLoading();
                        view.showValidationCode(application.validationCode);
                    }
                }, error -> {
                    if (view == null) {
                        return;
                    }
                    // An IOException is treated as a network failure; every other error type shows
                    // the message from IxmeMexError.from.
                    if (error instanceof IOException) {
                        view.showConnectionError();
                    } else {
                        view.showCustomError(IxmeMexError.from(error).message());
                    }
                }));
    }

    @Override
    public void retry() {
        // Each retry starts a fresh load and registers another subscription.
        onViewReady();
    }
}
