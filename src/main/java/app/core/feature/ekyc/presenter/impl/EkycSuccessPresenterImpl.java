/*
 * Sends one resend request per call and ignores the code it returns. A failure is not shown by
 * this screen: it is converted and pushed onto the shared error subject.
 */
package app.core.feature.ekyc.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.common.base.BaseView;
import app.core.data.service.ApiService;
import app.core.feature.ekyc.presenter.EkycSuccessPresenter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** Asks the backend to send the validation code again; a failure goes to the app's error stream. */
public class EkycSuccessPresenterImpl extends BasePresenter<BaseView> implements EkycSuccessPresenter {

    public final ApiService apiService;
    public final Subject<IxmeMexError> errorSubject;

    public EkycSuccessPresenterImpl(ApiService apiService, Subject<IxmeMexError> errorSubject) {
        this.apiService = apiService;
        this.errorSubject = errorSubject;
    }

    @Override
    public void resend() {
        // The request runs on the IO scheduler and is observed on the main thread. Because errors
        // go to errorSubject rather than the view, neither callback needs a view check.
        addDisposables(apiService.resendValidationCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(code -> { }, error -> errorSubject.onNext(IxmeMexError.from(error))));
    }
}
