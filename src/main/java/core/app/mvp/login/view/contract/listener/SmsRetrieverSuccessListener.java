package core.app.mvp.login.view.contract.listener;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Notes that Play services now listens for the app's SMS; the message itself reaches the
 * activity's SMS receiver.
 */
public class SmsRetrieverSuccessListener implements OnSuccessListener<Void> {

    public final Activity activity;

    public SmsRetrieverSuccessListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void unused) {
        Log.d("SmsRetriever", "waiting for the code SMS in " + activity.getLocalClassName());
    }
}
