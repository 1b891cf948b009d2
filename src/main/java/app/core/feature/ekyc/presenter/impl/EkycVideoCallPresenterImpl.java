package app.core.feature.ekyc.presenter.impl;

import com.ixmemex.data.api.model.EkycApplicationResponse;
import com.ixmemex.domain.model.IxmeMexError;
import com.salesforce.android.sos.api.SosEndReason;
import com.salesforce.android.sos.api.SosState;

import java.io.IOException;

import app.core.base.mvp.BasePresenter;
import app.core.data.repository.EkycDocumentStore;
import app.core.domain.repository.MessageHelper;
import app.core.feature.ekyc.presenter.EkycVideoCallPresenter;
import app.core.feature.ekyc.view.contract.EkycVideoCallView;
import e.a.k.b.OrderRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.Subject;

/**
 * Shows the application's validation code and starts the video call with its reference and the
 * applicant's first name; then turns the SDK's session events into what the screen shows.
 */
public class EkycVideoCallPresenterImpl extends BasePresenter<EkycVideoCallView> implements EkycVideoCallPresenter {

    public final MessageHelper messageHelper;
    public final OrderRepository orderRepository;
    public final EkycDocumentStore documentStore;
    public final Subject<IxmeMexError> errorSubject;
    public EkycApplicationResponse application;
    /** Whether the agent took the current call. */
    public boolean connected;

    public EkycVideoCallPresenterImpl(MessageHelper messageHelper, OrderRepository orderRepository,
            EkycDocumentStore documentStore, Subject<IxmeMexError> errorSubject) {
        this.messageHelper = messageHelper;
        this.orderRepository = orderRepository;
        this.documentStore = documentStore;
        this.errorSubject = errorSubject;
    }

    @Override
    public void onViewReady() {
        view.showLoading();
        addDisposables(documentStore.getApplication()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(application -> {
                    this.application = application;
                    if (view != null) {
                        view.hideLoading();
                        view.showValidationCode(application.validationCode);
                    }
                }, error -> {
                    if (view == null) {
                        return;
                    }
                    if (error instanceof IOException) {
                        view.showConnectionError();
                    } else {
                        view.showCustomError(IxmeMexError.from(error).message());
                    }
                }));
    }

    @Override
    public void retry() {
        onViewReady();
    }

    @Override
    public void startVideoCall() {
        // One call at a time; the code must be loaded, as the call carries the reference.
        if (application == null || view.isSessionActive()) {
            return;
        }
        connected = false;
        String firstName = application.fields != null ? application.fields.get("firstName") : null;
        view.startSession(application.referenceNumber, firstName);
    }

    @Override
    public void onSessionCreated() {
        if (view != null) {
            view.onSessionStarted();
        }
    }

    @Override
    public void onSessionStateChange(SosState oldState, SosState newState) {
        if (view == null) {
            return;
        }
        if (newState == SosState.WaitingForAgent) {
            view.onWaiting();
        } else if (newState == SosState.Connected) {
            connected = true;
            view.onConnected();
        }
    }

    @Override
    public void onSessionEnded(SosEndReason reason) {
        if (view == null) {
            return;
        }
        boolean success = connected && (reason == SosEndReason.Local || reason == SosEndReason.Remote);
        view.onSessionEnded(success, reason);
        view.endVideoCall();
        if (success) {
            view.showVideoCallSuccess();
        } else if (reason == SosEndReason.InsufficientNetwork) {
            view.showVideoCallFailed();
        } else if (!connected && (reason == SosEndReason.Remote || reason == SosEndReason.NoAgent
                || reason == SosEndReason.Timeout || reason == SosEndReason.ConnectionTimeout)) {
            // The agents' side ended the call in the queue, or none took it in time.
            view.showVideoCallRejected();
        } else if (reason != SosEndReason.Local) {
            // Cut off: the user may call again. A call the user left before an agent took it needs nothing.
            view.showCallEndedDialog();
        }
    }
}
