package ph.com.selvarex.freenet.applink;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device is on a network the zero-rating service supports, i.e. a connected mobile (cellular) network.
 */
final class NetworkChecker
{

  NetworkChecker(FreenetSdk sdk, byte unused)
  {
  }

  // true when the active network is a connected cellular connection
  static boolean isNetworkSupported(Context context)
  {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

    if (cm == null)
    {
      return false;
    }

    NetworkInfo info = cm.getActiveNetworkInfo();
    return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
  }
}
