package e.l.a.a.a.e.d.a;

import android.content.Context;
import android.content.res.Configuration;

/** Stand-in for the SOS support library's orientation reader. */
public class b {
    public e.l.a.a.a.e.g.a a(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? e.l.a.a.a.e.g.a.LANDSCAPE : e.l.a.a.a.e.g.a.PORTRAIT;
    }
}
