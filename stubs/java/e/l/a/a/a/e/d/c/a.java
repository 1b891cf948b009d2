package e.l.a.a.a.e.d.c;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the SOS support library's install id: made once and kept in the shared preferences. */
public class a {

    public final String id;

    public a(a_2 builder) {
        String stored = builder.b.getString("installId", null);
        if (stored == null) {
            stored = builder.c.a();
            builder.b.edit().putString("installId", stored).apply();
        }
        this.id = stored;
    }

    /** Builder. */
    public static class a_2 {
        public Context a;
        public SharedPreferences b;
        public e.l.a.a.a.e.d.a.c c;
    }
}
