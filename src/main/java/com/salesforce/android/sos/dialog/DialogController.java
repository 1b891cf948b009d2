/*
 * Drives the SOS dialogs from bus events, turning lifecycle state changes, session end, camera
 * back presses and network check results into DialogActions. Each action runs on the foreground
 * activity through the presenter chosen by the provider. If there is no activity, or a
 * DialogRestricted activity rejects the action, it is queued until the next Resume event flushes
 * the queue. setup must run after injection, to register on the bus and to hand this instance to
 * DialogAdapter so selections come back through onSelectionMade. teardown undoes both steps and
 * cancels pending timers. A Handler timer shows the continue-waiting prompt again each time the
 * user chooses to keep waiting.
 */
package com.salesforce.android.sos.dialog;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.ApiEvent;
import com.salesforce.android.sos.api.SosConfiguration;
import com.salesforce.android.sos.camera.CameraEvent;
import com.salesforce.android.sos.component.Component;
import com.salesforce.android.sos.lifecycle.LifecycleEvent;
import com.salesforce.android.sos.lifecycle.LifecycleState;
import com.salesforce.android.sos.networkcheck.NetworkCheckEvent;
import com.salesforce.android.sos.tracker.ActivityEvent;
import com.salesforce.android.sos.tracker.ActivityTracker;
import com.salesforce.android.sos.util.ActivityReference;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The {@link DialogController} handles displaying Sos dialogs based on lifecycle events
 * and the tracked foreground {@link Activity}.
 */
public class DialogController implements Component  {

    /**
     * The four fields below are null until DialogController_MembersInjector sets them.
     */
    public SosDialogPresenterProvider mPresenterProvider;
    public SosConfiguration mConfiguration;
    public EventBus mBus;
    public Handler mHandler;

    /**
     * Cached foreground activity: cleared on Pause and replaced on Resume. When it yields null,
     * getForegroundActivity asks the tracker again.
     */
    public @NonNull ActivityReference mActivity;
    /**
     * Actions that were not supported when they arrived, kept in arrival order for flushActions.
     */
    public List<DialogAction> mQueuedActions;

    {
        // The instance initializer runs at construction, before injection, so the controller
        // starts with whatever activity the tracker reports at that moment.
        mActivity = ActivityReference.create(ActivityTracker.getInstance().getForegroundActivity());
        mQueuedActions = new ArrayList<>();
    }

    private void clearTimeouts() {
        // A null token removes every pending callback and message, which cancels any scheduled
        // continue-waiting prompt.
        mHandler.removeCallbacksAndMessages(null);
    }

    private void flushActions() {
        for (DialogAction action : mQueuedActions) {
            // Uses handleAction, not handleActionOrQueue, so an action that is still unsupported
            // is dropped and never added back to the list being iterated.
            handleAction(action);
        }
        // Every queued action has now either run or been dropped.
        mQueuedActions.clear();
    }

    @Nullable
    private Activity getForegroundActivity() {
        if (mActivity.get() == null) {
            mActivity = ActivityReference.create(ActivityTracker.getInstance().getForegroundActivity());
        }
        return mActivity.get();
    }

    private boolean isActionSupported(DialogAction action) {
        Activity activity = getForegroundActivity();

        // Without a foreground activity the action counts as unsupported, so handleActionOrQueue
        // queues it.
        return  activity != null
                && (!(activity instanceof DialogRestricted)
                || ( (DialogRestricted)activity).isDialogActionSupported(action));
    }

    /**
     * Executes the dialog action if it is supported, otherwise drops it.
     * @param action Action intended to be handled.
     */
    private void handleAction(DialogAction action) {
        if (isActionSupported(action)) {
            action.execute(mPresenterProvider.getActivePresenter(), getForegroundActivity());
        }
    }

    /**
     * If the action is supported in the foreground activity ({@link DialogRestricted}) then
     * handle it. Otherwise queue the action until it will be supported.
     * @param action Action intended to be handled.
     */
    private void handleActionOrQueue(DialogAction action) {
        if (isActionSupported(action)) {
            action.execute(mPresenterProvider.getActivePresenter(), getForegroundActivity());
        } else {
            mQueuedActions.add(action);
        }
    }

    private void scheduleContinueWaitingPrompt(long delay) {
        // The delay is in milliseconds. When it fires, the show request still goes through the
        // queueing path, because the activity may have changed by then.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleActionOrQueue(DialogAction.show(SosDialogPresenter.Type.CONTINUE_WAITING_PROMPT));
            }
        }, delay);
    }

    public void onSelectionMade(SosDialogPresenter.Type type, boolean positive) {
        // Every selection, of any type, is reposted on the bus.
        mBus.post(new DialogEvent.SelectionMade(type, positive));

        // A positive answer restarts the timer, so the prompt keeps coming back until a negative
        // answer, a JOINING state or teardown clears the timeouts.
        if (type == SosDialogPresenter.Type.CONTINUE_WAITING_PROMPT && positive) {
            // Schedule another Timeout
            scheduleContinueWaitingPrompt(mConfiguration.getSessionRetryTime());
        }
    }

    @Override
    public void setup() {
        mBus.register(this);
        // Gives the stateless DialogAdapter listeners a way to reach this controller.
        DialogAdapter.setDialogController(this);
    }

    @Override
    public void teardown() {
        mBus.unregister(this);
        mActivity.clear();
        clearTimeouts();
        // After this, DialogAdapter ignores selections from dialogs that are still open.
        DialogAdapter.setDialogController(null);
    }

    public void onEvent(ActivityEvent.Pause event) {
        // Forces the next lookup to ask the tracker again.
        mActivity.clear();
    }

    public void onEvent(ActivityEvent.Resume event) {
        mActivity = ActivityReference.create(event.getActivity());
        // Runs deferred actions on the activity that was just resumed.
        flushActions();
    }

    public void onEvent(LifecycleEvent.NewState event) {
        // Lifecycle changes do not drive dialogs when field services is enabled
        if (mConfiguration.isFieldServicesEnabled()) {
            return;
        }

        LifecycleState state = event.getState();
        LifecycleState oldState = event.getOldState();
        switch (state) {
            case INITIALIZING:
                // Attempt to show the main prompt
                handleActionOrQueue(DialogAction.show(SosDialogPresenter.Type.CONNECTING_STATUS));
                break;

            case WAITING:
                handleActionOrQueue(DialogAction.setMessage(SosDialogPresenter.Type.CONNECTING_STATUS, R.string.sos_waiting_for_agent));
                // Starts the first continue-waiting timer, using the configured retry time.
                scheduleContinueWaitingPrompt(mConfiguration.getSessionRetryTime());
                break;

            case JOINING:
                // An old state after JOINING means the session had gone further and dropped back,
                // so a reconnect prompt is shown. Otherwise this is the first join: the status
                // text is updated, the waiting prompt is closed and its timer is cancelled.
                if (oldState.isAfter(LifecycleState.JOINING)) {
                    handleActionOrQueue(DialogAction.show(SosDialogPresenter.Type.RECONNECT_PROMPT));
                } else {
                    handleActionOrQueue(DialogAction.setMessage(
                            SosDialogPresenter.Type.CONNECTING_STATUS, R.string.sos_agent_joining));
                    handleActionOrQueue(DialogAction.dismiss(
                            SosDialogPresenter.Type.CONTINUE_WAITING_PROMPT));
                    // Without this, a pending timer could show the waiting prompt after an agent
                    // has already started joining.
                    clearTimeouts();
                }
                break;

            case NETWORK_TEST:
                handleActionOrQueue(DialogAction.show(SosDialogPresenter.Type.NETWORK_TEST));
                break;

            case HOLD:
            case PAUSED:
            case CONNECTED:
                // Dismisses only when entering the HOLD-or-later range from below. For example,
                // WAITING to CONNECTED dismisses, but HOLD to CONNECTED does nothing.
                if (!oldState.isAtLeast(LifecycleState.HOLD)) {
                    handleActionOrQueue(DialogAction.dismissAny(
                            SosDialogPresenter.Type.CONNECTING_STATUS,
                            SosDialogPresenter.Type.CONTINUE_WAITING_PROMPT,
                            SosDialogPresenter.Type.RECONNECT_PROMPT));
                }
                break;

            case CUSTOM_INTERACTION:
                handleActionOrQueue(DialogAction.show(SosDialogPresenter.Type.CONNECT_PROMPT));
                break;

            default:
                break;
        }

        // Runs after the switch. Entering CLEANUP or a later state dismisses everything. Because
        // this is an else-if, leaving NETWORK_TEST straight into cleanup relies on that
        // dismissAll.
        if (state.isAtLeast(LifecycleState.CLEANUP) && !oldState.isAtLeast(LifecycleState.CLEANUP)) {
            handleActionOrQueue(DialogAction.dismissAll());
        } else if (oldState == LifecycleState.NETWORK_TEST) {
            handleActionOrQueue(DialogAction.dismiss(SosDialogPresenter.Type.NETWORK_TEST));
            handleActionOrQueue(DialogAction.dismiss(SosDialogPresenter.Type.NETWORK_TEST_ERROR_PROMPT));
        }
    }

    public void onEvent(ApiEvent.EndSession event) {
        // Shown whether or not field services is enabled.
        handleActionOrQueue(DialogAction.show(SosDialogPresenter.Type.DISCONNECT_PROMPT));
    }

    public void onEvent(CameraEvent.BackButtonPressed event) {
        if (mConfiguration.isFieldServicesEnabled()) {
            handleActionOrQueue(DialogAction.show(SosDialogPresenter.Type.DISCONNECT_PROMPT));
        }
    }

    public void onEvent(NetworkCheckEvent.Complete event) {
        // Only errors need a dialog here. The NETWORK_TEST dialog itself is closed when the state
        // leaves NETWORK_TEST.
        if (event.isError()) {
            handleActionOrQueue(DialogAction.show(SosDialogPresenter.Type.NETWORK_TEST_ERROR_PROMPT));
        }
    }
}
