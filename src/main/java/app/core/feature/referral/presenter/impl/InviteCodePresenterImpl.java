package app.core.feature.referral.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import java.io.IOException;

import app.core.base.mvp.BasePresenter;
import app.core.data.config.AppConfig;
import app.core.domain.repository.MessageHelper;
import app.core.feature.referral.presenter.InviteCodePresenter;
import app.core.feature.referral.view.contract.InviteCodeView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;
import retrofit2.HttpException;

/**
 * Sends the invite code the user entered to the backend, which checks it belongs to another
 * account; the view learns whether it was accepted or why not.
 */
public class InviteCodePresenterImpl extends BasePresenter<InviteCodeView> implements InviteCodePresenter {

    public final AppConfig appConfig;
    public final MessageHelper messageHelper;
    public final Subject<IxmeMexError> errorSubject;

    public InviteCodePresenterImpl(AppConfig appConfig, MessageHelper messageHelper,
            Subject<IxmeMexError> errorSubject) {
        this.appConfig = appConfig;
        this.messageHelper = messageHelper;
        this.errorSubject = errorSubject;
    }

    @Override
    public void onViewReady() {
        view.showInviteCodeMechanics(appConfig.getReferralSettings().getInviteCodeMechanics());
    }

    @Override
    public void submitInviteCode() {
        addDisposables(messageHelper.submitInviteCode(view.getInviteCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> view.hideProgress(), this::onSubmitFailed));
    }

    private void onSubmitFailed(Throwable throwable) {
        IxmeMexError error = IxmeMexError.from(throwable);
        if (throwable instanceof HttpException && ((HttpException) throwable).code() == 401) {
            // The session is over: the app-wide error stream is told as well as this screen.
            errorSubject.onNext(error);
        }
        if (throwable instanceof HttpException || throwable instanceof IOException) {
            view.showError(error);
        } else {
            view.showGenericError();
        }
    }
}
