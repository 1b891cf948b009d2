package ph.com.selvarex.freenet.applink;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

/**
 * Runs the gateway authentication off the main thread and, on the main thread again,
 * starts the zero-rating session it grants and reports the result to the SDK's listeners.
 */
final class ActivationTask extends AsyncTask<Void, Void, FreenetSdkConnectionEvent>
{

  private final FreenetSdk sdk;

  private final Context context;

  private final String appName;

  private final String appKey;

  ActivationTask(FreenetSdk sdk, Context context, String appName, String appKey)
  {
    this.sdk = sdk;
    this.context = context;
    this.appName = appName;
    this.appKey = appKey;
  }

  @Override
  protected FreenetSdkConnectionEvent doInBackground(Void... params)
  {
    // network I/O is not allowed on the main thread
    return FreenetSdk.authenticate(sdk, context, appName, appKey);
  }

  @Override
  protected void onPostExecute(FreenetSdkConnectionEvent event)
  {
    // zero rating was deactivated while the request ran: do not start the session after all
    if (sdk.isZeroRatingDisabled())
    {
      return;
    }

    if (event.getStatus() != FreenetSdkConnectionEvent.STATUS_ACTIVATED)
    {
      // the gateway refused the key, or the request failed
      FreenetSdk.dispatchEvent(sdk, context, event);
      return;
    }

    // keep the session so that a reconnect within the hour can reuse it
    FreenetSdk.setSessionToken(sdk, event.host);
    FreenetSdk.setPort(sdk, event.port);
    FreenetSdk.setActivationTime(sdk, System.nanoTime());

    boolean success = ZeroRatingController.activate(context, FreenetSdk.getSessionToken(sdk),
        FreenetSdk.getPort(sdk), FreenetSdk.joinBypassDomains(sdk));

    if (success)
    {
      FreenetSdk.markActive(sdk);
      FreenetSdk.dispatchEvent(sdk, context, event);
    }
    else
    {
      // the proxy could not be set on this Android version; the message holds "?" for the version
      String message = FreenetSdk.getAndroidVersionMessage(sdk).replace("?", String.valueOf(Build.VERSION.SDK_INT));
      FreenetSdk.dispatchEvent(sdk, context,
          new FreenetSdkConnectionEvent(FreenetSdkConnectionEvent.ERROR_CODE_ANDROID_VERSION_NOT_SUPPORTED, message));
    }
  }
}
