// Stand-in for the Flutter embedding's PlatformViewsController (obfuscated q.a.d.e.i_2 in the app; not served).
package q.a.d.e;

/** Would host Android views inside Flutter screens; there are none here. */
public class i_2 {
}
