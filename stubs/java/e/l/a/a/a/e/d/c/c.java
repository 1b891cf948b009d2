package e.l.a.a.a.e.d.c;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Stand-in for the SOS support library's orientation tracker: tells its listener when the orientation changes. */
public class c extends BroadcastReceiver {

    public final Context a_5;
    private final a builder;
    private e.l.a.a.a.e.g.a current;

    public c(a builder) {
        this.builder = builder;
        this.a_5 = builder.a;
        this.current = builder.c.a(a_5);
        a_5.registerReceiver(this, new IntentFilter(Intent.ACTION_CONFIGURATION_CHANGED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        e.l.a.a.a.e.g.a now = builder.c.a(a_5);
        if (now != current) {
            current = now;
            builder.b.onOrientationChange(now);
        }
    }

    /** Builder. */
    public static class a {
        public Context a;
        public b b;
        public e.l.a.a.a.e.d.a.b c;
    }

    /** Hears of orientation changes. */
    public interface b {
        void onOrientationChange(e.l.a.a.a.e.g.a orientation);
    }
}
