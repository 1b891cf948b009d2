/*
 * Checks the MTCN the user typed and looks up its Western Union transfer. Dashes and spaces are
 * stripped first. Anything but exactly ten digits shows the MTCN help and sends no request. A
 * found transfer goes to the view's confirmation, and a failure goes to errorSubject and then to
 * the view.
 */
package app.mobile.features.addmoney.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.mobile.data.repository.WesternUnionRepository;
import app.mobile.features.addmoney.presenter.WesternUnionPresenter;
import app.mobile.features.addmoney.ui.view.WesternUnionView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/** An MTCN has 10 digits; the backend finds the transfer it tracks. */
public class WesternUnionPresenterImpl extends BasePresenter<WesternUnionView> implements WesternUnionPresenter {

    public final WesternUnionRepository westernUnionRepository;
    public final Subject<IxmeMexError> errorSubject;

    public WesternUnionPresenterImpl(WesternUnionRepository westernUnionRepository, Subject<IxmeMexError> errorSubject) {
        this.westernUnionRepository = westernUnionRepository;
        this.errorSubject = errorSubject;
    }

    @Override
    public void onContinueClick() {
        // Only dashes and spaces are removed: "123-456 7890" becomes "1234567890". The text must
        // not be null.
        String mtcn = view.getMtcnText().replace("-", "").replace(" ", "");
        // matches tests the whole string against [0-9] exactly ten times, so "123456789" (9
        // digits) and "12345678901" (11) both fail.
        if (!mtcn.matches("\\d{10}")) {
            view.showMtcnHelp();
            return;
        }
        // The cleaned MTCN is sent, not the raw text.
        addDisposables(westernUnionRepository.lookUp(mtcn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::showConfirmation, error -> {
                    IxmeMexError ixmeMexError = IxmeMexError.from(error);
                    errorSubject.onNext(ixmeMexError);
                    view.showError(ixmeMexError);
                }));
    }
}
