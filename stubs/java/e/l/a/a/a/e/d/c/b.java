package e.l.a.a.a.e.d.c;

import android.content.Context;
import android.content.pm.PackageInfo;

/** Stand-in for the SOS support library's device information: package (b), app version (c), device (d), install id (e). */
public class b {

    public final String b;
    public final String c;
    public final String d;
    public final String e;

    public b(a builder) {
        this.b = builder.b;
        this.c = builder.d.versionName;
        this.d = builder.c.a();
        this.e = builder.e.id;
    }

    /** Builder. */
    public static class a {
        public Context a;
        public String b;
        public e.l.a.a.a.e.d.a.a c;
        public PackageInfo d;
        public e.l.a.a.a.e.d.c.a e;
    }
}
