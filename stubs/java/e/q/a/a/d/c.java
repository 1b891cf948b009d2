// Stand-in for the ad display SDK bundled with the app (obfuscated e.q.a.a.d; not in the repo): one ad request.
package e.q.a.a.d;

import android.content.Context;

/**
 * An ad request: b_3 the size, d the ad property, e_4 where RequestService answers, f who takes
 * the outcome, g the context the request is sent from.
 */
public class c {

    public e.q.a.a.a b_3;
    public String d;
    public final b e_4 = new b();
    public f f;
    public final Context g;

    public c(Context context) {
        this.g = context;
    }
}
