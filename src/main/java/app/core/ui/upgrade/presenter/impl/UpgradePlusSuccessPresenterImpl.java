package app.core.ui.upgrade.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;

import app.core.base.mvp.BasePresenter;
import app.core.base.view.DialogView;
import app.core.common.util.AnalyticsEvent;
import app.core.data.repository.UpgradeRepository;
import app.core.ui.upgrade.presenter.UpgradePlusSuccessPresenter;
import app.core.ui.upgrade.view.fragment.UpgradePlusSuccessView;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The Upgrade Plus success screen shows the reference id it was given; its dialog has the backend
 * send the application's confirmation again. The screen needs no backend, so it has no repository.
 */
public class UpgradePlusSuccessPresenterImpl extends BasePresenter<Object> implements UpgradePlusSuccessPresenter {

    public final UpgradeRepository upgradeRepository;
    public final Subject<IxmeMexError> errorSubject;

    public UpgradePlusSuccessPresenterImpl() {
        this(null, null);
    }

    public UpgradePlusSuccessPresenterImpl(UpgradeRepository upgradeRepository, Subject<IxmeMexError> errorSubject) {
        this.upgradeRepository = upgradeRepository;
        this.errorSubject = errorSubject;
    }

    @Override
    public void loadReferenceId(String referenceId) {
        ((UpgradePlusSuccessView) view).showReferenceId(referenceId);
    }

    /** Errors go to the app's error stream; a sent confirmation is reported as the dialog's event. */
    @Override
    public void resend() {
        addDisposables(upgradeRepository.resendConfirmation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(application -> {
                    if (view instanceof DialogView) {
                        ((DialogView) view).trackEvent(AnalyticsEvent.create(AnalyticsEvent.EventSource.EKYC)
                                .setLabel(AnalyticsEvent.EventLabel.RESEND));
                    }
                }, throwable -> errorSubject.onNext(IxmeMexError.from(throwable))));
    }
}
