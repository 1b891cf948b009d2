package app.main.features.upgrade.presenter.impl;

import com.ixmemex.domain.model.IxmeMexError;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosState;

import app.core.base.mvp.BasePresenter;
import app.core.domain.repository.MessageHelper;
import app.main.features.upgrade.presenter.UpgradePlusVideoCallPresenter;
import app.main.features.upgrade.view.contract.UpgradePlusVideoCallView;
import e.a.k.b.OrderRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * The Upgrade Plus video call: starts one call at a time with the holder's name for the agent, follows
 * the SDK's session (waiting, connected) and reports its end; an end the user or the agent chose is
 * expected, any other is a failure.
 */
public class UpgradePlusVideoCallPresenterImpl extends BasePresenter<UpgradePlusVideoCallView>
        implements UpgradePlusVideoCallPresenter {

    public final OrderRepository orderRepository;
    public final MessageHelper messageHelper;
    public final Subject<IxmeMexError> errorSubject;

    public UpgradePlusVideoCallPresenterImpl(OrderRepository orderRepository, MessageHelper messageHelper,
            Subject<IxmeMexError> errorSubject) {
        this.orderRepository = orderRepository;
        this.messageHelper = messageHelper;
        this.errorSubject = errorSubject;
    }

    /** The agent sees the account holder's name with the application's reference id. */
    @Override
    public void startVideoCall() {
        if (view == null || view.isSessionActive()) {
            return;
        }
        addDisposables(messageHelper.getProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    if (view != null) {
                        view.startSession(profile.firstName + " " + profile.lastName);
                    }
                }, throwable -> errorSubject.onNext(IxmeMexError.from(throwable))));
    }

    @Override
    public void callAgain() {
        startVideoCall();
    }

    @Override
    public void onSessionCreated() {
    }

    @Override
    public void onSessionStateChange(SosState oldState, SosState newState) {
        if (view == null) {
            return;
        }
        if (newState == SosState.WaitingForAgent) {
            view.showWaitingState();
        } else if (newState == SosState.Connected) {
            view.hideWaitingState();
            view.showConnected();
        }
    }

    @Override
    public void onSessionEnded(SosEndReason reason) {
        if (view == null) {
            return;
        }
        view.onSessionEnded(reason == SosEndReason.Local || reason == SosEndReason.Remote, reason);
        view.showCallEndedDialog();
    }
}
