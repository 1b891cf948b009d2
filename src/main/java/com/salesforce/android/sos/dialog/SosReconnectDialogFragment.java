/*
 * Shows a reconnect prompt with a live countdown of the seconds left before the session ends. A
 * DialogCountdownTimer started in onCreate ticks every 500 ms, records the remaining time and
 * rewrites the dialog message through setMessage, while onCreateDialog builds the alert with the
 * current count. The remaining time and a save timestamp go into the instance state so a recreated
 * fragment resumes the countdown, and dismissing the dialog cancels the timer.
 */
package com.salesforce.android.sos.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ContextThemeWrapper;

import com.salesforce.android.sos.R;
import com.salesforce.android.sos.api.Sos;
import com.salesforce.android.sos.api.SosConfiguration;

public class SosReconnectDialogFragment extends SosDialogFragment {
    public DialogCountdownTimer mCountdownTimer;
    public AlertDialog mDialog;

    public static SosReconnectDialogFragment newInstance(SosDialogPresenter.OnSelectionListener onSelectionListener) {
        SosReconnectDialogFragment sosReconnectDialogFragment = new SosReconnectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("onSelectionListener", onSelectionListener);
        sosReconnectDialogFragment.setArguments(bundle);
        return sosReconnectDialogFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String message = SosDialogPresenter.Type.RECONNECT_PROMPT.getMessage(getActivity());
        // A default of 30 seconds, used only when there is no saved state and no SosConfiguration
        // is available.
        long timeRemaining = 30000;
        if (bundle != null) {
            // Subtract the time that passed while the state was saved
            long currentTimeMillis = System.currentTimeMillis();
            long savedAt = bundle.getLong("saved_at");
            // For example, 20000 ms saved with 3000 ms elapsed since saving resumes the countdown
            // at 17000 ms.
            timeRemaining = bundle.getLong("time_remaining") - (currentTimeMillis - savedAt);
        } else {
            SosConfiguration configuration = Sos.getConfiguration();
            if (configuration != null) {
                // Otherwise a fresh prompt counts down from the configured end-session timeout.
                timeRemaining = configuration.getEndSessionTimeout();
            }
        }
        // The timer is created before onCreateDialog runs, which reads its remaining time to
        // format the first message.
        this.mCountdownTimer = new DialogCountdownTimer(timeRemaining, 500, message);
        this.mCountdownTimer.start();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        final Activity activity = getActivity();
        final SosDialogPresenter.Type type = SosDialogPresenter.Type.RECONNECT_PROMPT;
        final SosDialogPresenter.OnSelectionListener onSelectionListener = (SosDialogPresenter.OnSelectionListener) getArguments().get("onSelectionListener");
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                onSelectionListener.onSelectionMade(type, which == -1, activity);
            }
        };
        // The seconds shown are whole seconds rounded down plus one, so 12345 ms remaining shows
        // 13 and 999 ms shows 1; the integer division happens before Math.floor.
        String format = String.format(type.getMessage(getActivity()), Integer.valueOf(((int) Math.floor((double) (this.mCountdownTimer.getMillisRemaining() / 1000))) + 1));
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(activity, R.style.SosDialogTheme);
        AlertDialog.Builder message = new AlertDialog.Builder(contextThemeWrapper).setTitle(type.getTitle(activity)).setMessage(format);
        message.setNegativeButton(type.getNegativeMessage(activity), clickListener);
        this.mDialog = message.create();
        this.mDialog.setCanceledOnTouchOutside(false);
        return this.mDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Cancelling stops further ticks, so the timer no longer writes to a dismissed dialog.
        this.mCountdownTimer.cancel();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putLong("time_remaining", this.mCountdownTimer.getMillisRemaining());
        // The timestamp lets onCreate subtract the time spent between saving and restoring.
        bundle.putLong("saved_at", System.currentTimeMillis());
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void setMessage(String message) {
        this.mDialog.setMessage(message);
    }

    public class DialogCountdownTimer extends CountDownTimer {
        public final String mCountdownMessage;
        /**
         * Starts at the full duration and is updated on every tick, so the fragment can read it
         * when saving state or formatting the dialog.
         */
        public long mMillisRemaining;

        public DialogCountdownTimer(long millisInFuture, long countDownInterval, String countdownMessage) {
            super(millisInFuture, countDownInterval);
            this.mCountdownMessage = countdownMessage;
            this.mMillisRemaining = millisInFuture;
        }

        public long getMillisRemaining() {
            return this.mMillisRemaining;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            this.mMillisRemaining = millisUntilFinished;
            // Uses the same seconds formula as onCreateDialog, so the count stays consistent
            // between the initial text and each tick.
            SosReconnectDialogFragment.this.setMessage(String.format(this.mCountdownMessage, Integer.valueOf(((int) Math.floor((double) (millisUntilFinished / 1000))) + 1)));
        }

        @Override
        public void onFinish() {
        }
    }
}
