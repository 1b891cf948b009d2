package e.l.a.a.a.e.d.a;

import android.os.Build;

/** Stand-in for the SOS support library's device description: the model the logs name. */
public class a {
    public String a() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
