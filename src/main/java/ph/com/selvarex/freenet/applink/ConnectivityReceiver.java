package ph.com.selvarex.freenet.applink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Follows the device's connectivity changes while zero rating is on: a supported network
 * (re)starts the session, any other network stops the running one.
 */
final class ConnectivityReceiver extends BroadcastReceiver
{

  private final FreenetSdk sdk;

  ConnectivityReceiver(FreenetSdk sdk, byte unused)
  {
    this.sdk = sdk;
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // the sticky broadcast delivered on registration only repeats the state startZeroRating has just handled
    if (isInitialStickyBroadcast() || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()))
    {
      return;
    }

    if (NetworkChecker.isNetworkSupported(context))
    {
      // reuses a session from the last hour, otherwise activates anew
      FreenetSdk.startZeroRating(sdk, context);
    }
    else if (sdk.zeroRatingActive)
    {
      // the proxy only serves the mobile network: stop routing through it and tell why
      FreenetSdk.deactivateSession(sdk, context);
      FreenetSdk.dispatchEvent(sdk, context, new FreenetSdkConnectionEvent(
          FreenetSdkConnectionEvent.ERROR_CODE_UNSUPPORTED_NETWORK_SETTINGS, FreenetSdk.getUnsupportedNetworkMessage(sdk)));
    }
  }
}
