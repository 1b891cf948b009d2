package e.l.a.a.a.c.f.g;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Stand-in for the connection to the live-agent logging service: the caller binds it (b the context, d bound) and
 * waits on c, which settles with a logging session once the service answers.
 */
public class b implements ServiceConnection {

    public final a a;
    public Context b;
    public e.l.a.a.a.e.b.b<e.l.a.a.a.c.d> c;
    public boolean d;

    public b(a builder) {
        this.a = builder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (c != null) {
            c.g(new e.l.a.a.a.c.d(((e.l.a.a.a.c.f.g.a) service).a));
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        d = false;
    }

    /** Builder. */
    public static class a {
    }
}
