package ph.com.selvarex.freenet.applink;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Gives the SDK access to its private shared preferences file (named by {@link FreenetSdk#prefsName}).
 */
final class PrefsAccess
{

  private final FreenetSdk sdk;

  PrefsAccess(FreenetSdk sdk, byte unused)
  {
    this.sdk = sdk;
  }

  // opens the SDK preferences in private mode
  SharedPreferences getPrefs(Context context)
  {
    return context.getSharedPreferences(FreenetSdk.getPrefsName(sdk), Context.MODE_PRIVATE);
  }
}
