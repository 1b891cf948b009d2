package e.l.a.a.a.e.d.b;

import android.net.NetworkInfo;

/** Stand-in for the SOS support library's connectivity snapshot: the network type (a) and the carrier (b). */
public class a {

    public final e_2 a;
    public final c_2 b;

    public a(a_2 builder) {
        NetworkInfo info = builder.a;
        this.a = info != null && info.getType() == android.net.ConnectivityManager.TYPE_WIFI ? e_2.WIFI : e_2.MOBILE;
        this.b = new c_2(info != null ? info.getExtraInfo() : null);
    }

    /** Builder: the active network. */
    public static class a_2 {
        public NetworkInfo a;
    }

    /** The carrier's name (b). */
    public static class c_2 {
        public final String b;

        c_2(String b) {
            this.b = b;
        }
    }
}
