/*
 * onSaveClicked runs its checks in a fixed order and reports only the first one that fails. A PIN
 * that passes opens the confirm dialog, and submitPin is then called with the card's fund source
 * id. submitPin reads the new PIN and the getPin value from the view again and sends them through
 * MessageHelper on an IO thread.
 */
package e.a.a.k.b.s;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.repository.MessageHelper;
import e.a.a.k.b.ResetPinPresenter;
import e.a.a.k.c.d.ResetPinView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Checks the new PIN on the device (four digits, typed the same twice, not one digit repeated nor
 * a run such as 1234), asks for the password, then has the backend store it.
 */
public class ResetPinPresenterImpl extends BasePresenter<ResetPinView> implements ResetPinPresenter {

    public final MessageHelper messageHelper;
    public final AppConfig appConfig;
    public final Subject<IxmeMexError> errorSubject;

    public ResetPinPresenterImpl(MessageHelper messageHelper, AppConfig appConfig, Subject<IxmeMexError> errorSubject) {
        this.messageHelper = messageHelper;
        this.appConfig = appConfig;
        this.errorSubject = errorSubject;
    }

    @Override
    public void loadCardNumber(String cardNumber) {
        view.showCardNumber(cardNumber);
    }

    @Override
    public void onSaveClicked() {
        String pin = view.getNewPin();
        if (pin.isEmpty()) {
            view.showPinEmptyError();
        } else if (!pin.matches("\\d{4}")) {
            view.showInvalidPinError();
        } else if (!pin.equals(view.getRetypePin())) {
            view.showPinRetypeMismatch();
        } else if (isTooSimple(pin)) {
            view.showPinTooSimpleError();
        } else {
            view.showConfirmDialog();
        }
    }

    /** One digit throughout, or digits that go up or down by one each. */
    static boolean isTooSimple(String pin) {
        boolean same = true;
        boolean up = true;
        boolean down = true;
        // Starts at 1 so each digit is compared with the one before; a flag stays true only if
        // every step matches it.
        for (int i = 1; i < pin.length(); i++) {
            // Example: "4321" gives steps -1, -1, -1, so down stays true; "1357" gives 2, 2, 2 and
            // clears all three flags.
            int step = pin.charAt(i) - pin.charAt(i - 1);
            same &= step == 0;
            up &= step == 1;
            down &= step == -1;
        }
        return same || up || down;
    }

    @Override
    public void submitPin(String fundSourceId) {
        addDisposables(messageHelper.changeCardPin(fundSourceId, view.getNewPin(), view.getPin())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> view.showPinChangedSuccess(),
                        error -> view.showPinChangeError(IxmeMexError.from(error))));
    }
}
