/*
 * Filters broadcasts down to the SMS retriever's action with a SUCCESS status and passes the
 * message text to the listener given at construction. Any other action, missing extras or other
 * status is dropped without a call.
 */
package core.app.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS that Play services' SMS retriever picked up for this app and hands its text
 * to the OTP screen.
 */
public class SmsRetrieverReceiver extends BroadcastReceiver {

    public interface SmsRetrieverListener {
        void onTokenReceived(String message);
    }

    public final SmsRetrieverListener listener;

    public SmsRetrieverReceiver(SmsRetrieverListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returns early for any other action, so no extras are read from unrelated intents.
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            return;
        }
        Bundle extras = intent.getExtras();
        // With no extras, status stays null and the success check below fails.
        Status status = extras != null ? (Status) extras.get(SmsRetriever.EXTRA_STATUS) : null;
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
            // Bundle.getString returns null when the message extra is absent, so the listener can
            // receive null.
            listener.onTokenReceived(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE));
        }
    }
}
