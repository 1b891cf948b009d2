package e.l.a.a.a.e.d.b;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Stand-in for the SOS support library's connectivity tracker: a receiver that tells its listener of changes. */
public class c extends BroadcastReceiver {

    public static final e.l.a.a.a.e.f.a f = e.l.a.a.a.e.f.c.b(c.class);

    public final Context a_5;
    public final ConnectivityManager c_3;
    public final a.a_2 d = new a.a_2();
    public final c_2 listener;
    private e.l.a.a.a.e.d.b.b current;

    c(Context context, c_2 listener) {
        this.a_5 = context;
        this.c_3 = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.listener = listener;
        this.current = a();
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The current connection kind. */
    public e.l.a.a.a.e.d.b.b a() {
        NetworkInfo info = c_3 == null ? null : c_3.getActiveNetworkInfo();
        if (info == null) {
            return e.l.a.a.a.e.d.b.b.UNKNOWN;
        }
        return info.isConnected() ? e.l.a.a.a.e.d.b.b.CONNECTED : e.l.a.a.a.e.d.b.b.NONE;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        e.l.a.a.a.e.d.b.b old = current;
        current = a();
        d.a = c_3.getActiveNetworkInfo();
        listener.onConnectivityChanged(new a(d), old, current);
        if (current == e.l.a.a.a.e.d.b.b.CONNECTED && old != e.l.a.a.a.e.d.b.b.CONNECTED) {
            listener.onConnected();
        }
    }

    /** Builder. */
    public static class b {
        public c a(Context context, c_2 listener) {
            return new c(context, listener);
        }
    }

    /** Hears of connectivity changes. */
    public interface c_2 {
        void onConnected();

        void onConnectivityChanged(a connectivity, e.l.a.a.a.e.d.b.b oldType, e.l.a.a.a.e.d.b.b newType);
    }
}
