// Stand-in for the ad display SDK bundled with the app (obfuscated e.q.a.a.d; not in the repo).
package e.q.a.a.d;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

/** Where RequestService answers an ad request (on the main thread); a hands the answer on. */
public class b extends ResultReceiver {

    public a a;

    public b() {
        super(new Handler(Looper.getMainLooper()));
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (a != null) {
            a.a(resultCode, resultData);
        }
    }
}
