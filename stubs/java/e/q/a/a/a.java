// Stand-in for the ad display SDK bundled with the app (obfuscated e.q.a.a; the same SDK as the in-repo
// com.selvarex.addisplay RequestService, whose client half is not in the repo): an ad's size.
package e.q.a.a;

/** The size an ad is asked for in: b is the width, c the height. */
public class a {

    public final int b;
    public final int c;

    public a(int width, int height) {
        this.b = width;
        this.c = height;
    }
}
