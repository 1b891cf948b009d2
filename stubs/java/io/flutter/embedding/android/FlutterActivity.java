// Stand-in for the Flutter embedding (not served; the Flutter engine is a host program this build does not
// make): the activity that shows a Flutter screen. Nothing in the app starts it yet.
package io.flutter.embedding.android;

import android.app.Activity;

/** An activity that would draw a Flutter screen; here it shows nothing. */
public class FlutterActivity extends Activity {
}
