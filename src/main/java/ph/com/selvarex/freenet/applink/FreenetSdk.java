package ph.com.selvarex.freenet.applink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class FreenetSdk
{

  // ------------------------------------------------------------------------
  // singleton instance

  public static FreenetSdk instance;

  public static FreenetSdk getInstance()
  {
    if (instance == null)
    {
      instance = new FreenetSdk();
    }

    return instance;
  }

  // ------------------------------------------------------------------------
  // constants

  public String prefsName = "freenet_sdk_prefs";

  public String uuidPrefKey = "freenet_sdk_prefs_uuid";

  public String missingFieldMessage = "Missing field";

  public String parseErrorMessage = "Failed to parse data";

  public String internalErrorMessage = "Internal exception";

  public String unsupportedNetworkMessage = "Unsupported network settings";

  public String connectionErrorMessage = "Connection error";

  public String androidVersionMessage = "Android SDK version ? not supported";

  public String wildcardPrefix = "*.";

  public String domainPattern = "([A-Za-z0-9-]+\\.)+";

  public String uuidSuffix = "-android";

  public String separator = "|";

  public String httpMethod = "POST";

  public String charsetName = "UTF-8";

  public String contentTypeHeader = "Content-Type";

  public String contentTypeValue = "application/json";

  public String connectionHeader = "Connection";

  public String connectionValue = "close";

  public String appNameJsonKey = "app_name";

  public String appKeyJsonKey = "app_key";

  public String uuidJsonKey = "uuid";

  public int readTimeoutMs = 10000;

  public int connectTimeoutMs = 15000;

  // ------------------------------------------------------------------------
  // keeps track of bypassed application domains

  public ArrayList bypassDomains = new ArrayList();

  // ------------------------------------------------------------------------
  // manages connection changed listeners

  public ArrayList connectionListeners = new ArrayList();

  // ------------------------------------------------------------------------
  // session params

  public String sessionToken = null;

  public int zeroRatingPort = -1;

  public boolean zeroRatingActive = false;

  public long activationTimeNanos = 0;

  public String authUrl = "https://api-gateway.example/api/apps/auth";

  public BroadcastReceiver connectivityReceiver;

  public String appKey = null;

  public boolean zeroRatingDisabled = true;

  // ------------------------------------------------------------------------
  // helpers

  public final ZeroRatingController zeroRatingController = new ZeroRatingController(this, (byte) 0);

  public final NetworkChecker networkChecker = new NetworkChecker(this, (byte) 0);

  public final PrefsAccess prefsAccess = new PrefsAccess(this, (byte) 0);

  // ------------------------------------------------------------------------
  // accessors used by the helper classes

  public static int setPort(FreenetSdk sdk, int port)
  {
    sdk.zeroRatingPort = port;
    return port;
  }

  public static long setActivationTime(FreenetSdk sdk, long time)
  {
    sdk.activationTimeNanos = time;
    return time;
  }

  public static String getAndroidVersionMessage(FreenetSdk sdk)
  {
    return sdk.androidVersionMessage;
  }

  public static String setSessionToken(FreenetSdk sdk, String token)
  {
    sdk.sessionToken = token;
    return token;
  }

  public static FreenetSdkConnectionEvent authenticate(FreenetSdk sdk, Context context, String appName, String appKey)
  {
    return sdk.authenticate(context, appName, appKey);
  }

  public static void startZeroRating(FreenetSdk sdk, Context context)
  {
    sdk.startZeroRating(context);
  }

  public static void dispatchEvent(FreenetSdk sdk, Context context, FreenetSdkConnectionEvent event)
  {
    sdk.dispatchEvent(context, event);
  }

  public static String getSessionToken(FreenetSdk sdk)
  {
    return sdk.sessionToken;
  }

  // stops the running session and reports the result
  public static void deactivateSession(FreenetSdk sdk, Context context)
  {
    boolean success = ZeroRatingController.deactivate(context);
    sdk.zeroRatingActive = false;

    if (success)
    {
      sdk.notifyDeactivated(context);
      return;
    }

    sdk.notifyError(context, FreenetSdkConnectionEvent.ERROR_CODE_SDK_INTERNAL_EXCEPTION, sdk.internalErrorMessage);
  }

  public static int getPort(FreenetSdk sdk)
  {
    return sdk.zeroRatingPort;
  }

  public static String joinBypassDomains(FreenetSdk sdk)
  {
    return sdk.joinBypassDomains();
  }

  public static boolean markActive(FreenetSdk sdk)
  {
    sdk.zeroRatingActive = true;
    return true;
  }

  public static String getUnsupportedNetworkMessage(FreenetSdk sdk)
  {
    return sdk.unsupportedNetworkMessage;
  }

  public static String getPrefsName(FreenetSdk sdk)
  {
    return sdk.prefsName;
  }

  // ------------------------------------------------------------------------
  // helper methods

  private String joinBypassDomains()
  {
    String output = "";

    for (String domain: (ArrayList<String>) bypassDomains)
    {
      output += String.format("%s%s", domain, separator);
    }

    if (!TextUtils.isEmpty(output))
    {
      output = output.substring(0, output.length() - 1);
    }

    return output;
  }

  private FreenetSdkConnectionEvent authenticate(Context context, String appName, String appKey)
  {
    // connect to the API gateway where the application key will be verified,
    // and if it is valid, it responds with the host and port to use
    try
    {
      URL url = new URL(authUrl);
      HttpsURLConnection con = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());


      // reuse the stored UUID, or create a random one with a suffix and store it
      String uuid = prefsAccess.getPrefs(context).getString(uuidPrefKey, null);

      if (TextUtils.isEmpty(uuid))
      {
        uuid = UUID.randomUUID().toString() + uuidSuffix;
        prefsAccess.getPrefs(context).edit().putString(uuidPrefKey, uuid).commit();
      }

      // set the timeout
      con.setReadTimeout(readTimeoutMs);

      // start opening the connection
      con.setRequestProperty(connectionHeader, connectionValue);
      con.setConnectTimeout(connectTimeoutMs);
      con.setRequestMethod(httpMethod);
      con.setRequestProperty(contentTypeHeader, contentTypeValue);

      con.setDoInput(true); // Allow Inputs
      con.setDoOutput(true); // Allow Output

      // create output stream for writing the request data
      OutputStream os = con.getOutputStream();

      // create buffered writer
      BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, charsetName));

      // create JSON object containing request
      JSONObject json = new JSONObject();
      try
      {
        json.put(uuidJsonKey, uuid);
        json.put(appNameJsonKey, appName);
        json.put(appKeyJsonKey, appKey);

        // write the JSON string
        writer.write(json.toString());
      }
      catch (JSONException ex)
      {
        return new FreenetSdkConnectionEvent(FreenetSdkConnectionEvent.ERROR_CODE_SDK_INTERNAL_EXCEPTION, missingFieldMessage);
      }
      finally
      {
        // flush output and close resources
        writer.flush();
        writer.close();
        os.close();
      }

      con.connect();

      // read the response data
      InputStream is;
      try
      {
        is = con.getInputStream();
      }
      catch (IOException ex)
      {
        con.disconnect();
        throw ex;
      }
      BufferedReader br = new BufferedReader(new InputStreamReader(is));

      // get the first line
      String body = br.readLine();

      try
      {
        // parse the content
        json = new JSONObject(body);

        // build the connection event from the response
        return new FreenetSdkConnectionEvent(json);
      }
      catch (JSONException ex)
      {
        return new FreenetSdkConnectionEvent(FreenetSdkConnectionEvent.ERROR_CODE_SDK_INTERNAL_EXCEPTION, parseErrorMessage);
      }
      catch (NullPointerException ex)
      {
        return new FreenetSdkConnectionEvent(FreenetSdkConnectionEvent.ERROR_CODE_SDK_INTERNAL_EXCEPTION, parseErrorMessage);
      }
      finally
      {
        // close resources
        is.close();
        con.disconnect();
      }
    }
    catch (IOException ex)
    {
      // return failure
      ex.printStackTrace();
      return new FreenetSdkConnectionEvent(FreenetSdkConnectionEvent.ERROR_CODE_SDK_INTERNAL_IO_EXCEPTION,
          ex.getMessage() != null ? ex.getMessage() : connectionErrorMessage);
    }

  }

  private void startZeroRating(Context context)
  {
    // check if an application key is set
    if (appKey != null)
    {
      if (connectivityReceiver == null)
      {
        connectivityReceiver = new ConnectivityReceiver(this, (byte) 0);
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(connectivityReceiver, intentFilter);
      }

      // make sure zero rating is not disabled
      if (!zeroRatingDisabled)
      {
        // check if the device is connected to a supported network
        if (NetworkChecker.isNetworkSupported(context))
        {

          // check if a session from within the last hour is still known
          boolean paramsPresent =
              sessionToken != null &&
              zeroRatingPort != -1 &&
              ((System.nanoTime() - activationTimeNanos) < 60L * 60 * 1000 * 1000 * 1000);

          // check if zero rating related parameters are present
          if (paramsPresent)
          {
            // there are zero rating related parameters
            // update existing connection
            ZeroRatingController.update(context, sessionToken, zeroRatingPort, joinBypassDomains());
            zeroRatingActive = true;

            // trigger a connection event
            final FreenetSdkConnectionEvent event = new FreenetSdkConnectionEvent(FreenetSdkConnectionEvent.STATUS_ACTIVATED);
            dispatchEvent(context, event);

          }
          else
          {
            // activate zero rating since there is no session yet
            // and run the network operation in the background
            (new ActivationTask(FreenetSdk.this, context, context.getPackageName(), appKey)).execute();
          }
        }
        else
        {
          // device is not connected to a supported network type
          notifyError(context, FreenetSdkConnectionEvent.ERROR_CODE_UNSUPPORTED_NETWORK_SETTINGS, unsupportedNetworkMessage);
        }
      }
      else
      {
        // zero rating is disabled
        notifyError(context, FreenetSdkConnectionEvent.ERROR_CODE_UNSUPPORTED_NETWORK_SETTINGS, unsupportedNetworkMessage);
      }
    }
  }

  private void notifyError(Context context, int errorCode, String errorDescription)
  {
    // create and dispatch the connection event
    final FreenetSdkConnectionEvent event = new FreenetSdkConnectionEvent(errorCode, errorDescription);
    dispatchEvent(context, event);

  }

  private void notifyDeactivated(Context context)
  {
    // create and dispatch the connection event
    final FreenetSdkConnectionEvent event = new FreenetSdkConnectionEvent(FreenetSdkConnectionEvent.STATUS_DEACTIVATED);
    dispatchEvent(context, event);
  }

  private void dispatchEvent(Context context, FreenetSdkConnectionEvent event)
  {
    // traverse listeners and signal whatever is necessary
    for (FreenetSdkConnectionListener l : new ArrayList<FreenetSdkConnectionListener>((ArrayList<FreenetSdkConnectionListener>) connectionListeners))
    {
      // call each listener's callback method
      l.onConnectionChange(event);
    }

    // create intent for applications
    // that want to receive the status change
    Intent intent = new Intent(FreenetSdkConnectionEvent.ACTION_FREENET_SDK_CONNECTION_CHANGED);
    intent.putExtra(FreenetSdkConnectionEvent.EVENT_EXTRA, event);

    // send the intent
    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
  }

  /**
   * Gets the version of the Freenet SDK
   * @return the version of the Freenet SDK
   */
  public String getVersion()
  {
    return "1.4.6";
  }

  /**
   * Activates the zero-rating features
   * @param context the base context where the SDK was initialized
   * @param appKey the application key
   */
  public void activateZeroRating(Context context, String appKey)
  {
    // save the application key and activate zero rating
    this.appKey = appKey;
    this.zeroRatingDisabled = false;
    startZeroRating(context);
  }

  /**
   * Activates the zero-rating features
   * @param context the base context where the SDK was initialized
   * @param appKey the application key
   * @param domains the domains to bypass when retrieving data from the network
   */
  public void activateZeroRating(Context context, String appKey, ArrayList domains)
  {
    // save the application key and activate zero rating
    this.appKey = appKey;
    this.bypassDomains.clear();
    this.bypassDomains.addAll(domains);
    this.zeroRatingDisabled = false;
    startZeroRating(context);
  }

  /**
   * Deactivates the zero-rating features
   * @param context the base context where the SDK was initialized
   */
  public void deactivateZeroRating(Context context)
  {
    // unregister existing connectivity listener
    if (connectivityReceiver != null)
    {
      context.unregisterReceiver(connectivityReceiver);
      connectivityReceiver = null;
    }

    // deactivate the interceptor
    boolean success = ZeroRatingController.deactivate(context);
    zeroRatingDisabled = success;

    if (success)
    {
      // redact the session info
      sessionToken = null;
      zeroRatingPort = -1;
      activationTimeNanos = 0;
      zeroRatingActive = false;

      // inform the receivers
      notifyDeactivated(context);
    }
    else
    {
      // notify the user of the error
      notifyError(context, FreenetSdkConnectionEvent.ERROR_CODE_SDK_INTERNAL_EXCEPTION, internalErrorMessage);
    }
  }

  /**
   * Bypasses zero-rating for the given domain
   * @param context the base context where the SDK was initialized
   * @param domain the domain to bypass from zero rating
   * @return <code>true</code> when the domain was successfully added to the list, <code>false</code> when the input domain is null or empty
   */
  public boolean bypassDomain(Context context, String domain)
  {
    // disable zero rating for the given domain
    boolean success = false;

    // first, check if the domain is not blank
    if(!TextUtils.isEmpty(domain))
    {

      // add the domain to the list
      success = bypassDomains.add(domain);

      // update but only if the zero rating is activated
      if (success && zeroRatingActive)
      {
        // push the updated bypass list
        ZeroRatingController.update(context, sessionToken, zeroRatingPort, joinBypassDomains());
      }
    }

    return success;
  }

  /**
   * Bypasses zero-rating for the given domains
   * @param context the base context where the SDK was initialized
   * @param urlList the list of domains to bypass from zero rating
   * @return <code>true</code> when the given domains were added to the list, <code>false</code> when the list is empty
   */
  public boolean bypassDomains(Context context, ArrayList urlList)
  {
    // disable zero rating for the given domains
    boolean success = bypassDomains.addAll(urlList);

    // update but only if the zero rating is activated
    if (success && zeroRatingActive)
    {
      // push the updated bypass list
      ZeroRatingController.update(context, sessionToken, zeroRatingPort, joinBypassDomains());
    }

    return success;
  }

  /**
   * Removes the zero-rating bypass for the given domain
   * @param context the base context where the SDK was initialized
   * @param domain the domain to remove the bypass to
   * @return <code>true</code> when the domain was successfully removed, <code>false</code> if the given domain was not found
   */
  public boolean unbypassDomain(Context context, String domain)
  {
    // enable zero rating for the input domain
    boolean success = false;

    // first, check if the input domain is not blank
    if(!TextUtils.isEmpty(domain))
    {
      // remove the domain only if it exists
      success = bypassDomains.remove(domain);

      // update but only if the zero rating is activated
      if (success && zeroRatingActive)
      {
        // update the zero rating domain exemption
        ZeroRatingController.update(context, sessionToken, zeroRatingPort, joinBypassDomains());
      }
    }

    return success;
  }

  /**
   * Removes the zero-rating bypass for the given domains
   * @param context the base context where the SDK was initialized
   * @param domains the list of domains to remove the bypass to zero rating
   * @return <code>true</code> when at least one domain was successfully removed, <code>false</code> if none of the given domains was found
   */
  public boolean unbypassDomains(Context context, ArrayList domains)
  {
    // enable zero rating for the input list of domains
    boolean success = false;

    // remove each of the domain in the list if existing
    for(String arg: (ArrayList<String>) domains)
    {
      // remove the domain if it exists
      boolean successNow = bypassDomains.remove(arg);
      success = success || successNow;
    }

    // update but only if the zero rating is activated
    if (success && zeroRatingActive)
    {
      // update the zero rating domain exemption
      ZeroRatingController.update(context, sessionToken, zeroRatingPort, joinBypassDomains());
    }

    return success;
  }

  /**
   * Removes the zero-rating bypass for all domains
   * @param context the base context where the SDK was initialized
   * @return <code>true</code> when there were domains to remove, <code>false</code> if there were no existing domains
   */
  public boolean unbypassAllDomains(Context context)
  {
    // there is something to remove only if the list is not empty
    boolean success = bypassDomains.size() > 0;

    // remove all domains
    bypassDomains.clear();

    // update but only if the zero rating is activated
    if (success && zeroRatingActive)
    {
      // update the zero rating domain exemption
      ZeroRatingController.update(context, sessionToken, zeroRatingPort, joinBypassDomains());
    }

    return success;
  }

  /**
   * Verifies the input domain string if its among the bypassed domains
   * @param domain the domain to verify
   * @return <code>true</code> when the input domain is among the bypassed domains, <code>false</code> if the input domain is null/empty or is not among the bypassed domains
   */
  public boolean bypassDomainCheck(String domain)
  {
    // no match yet
    boolean success = false;

    // first, check if the domain is not blank
    if(!TextUtils.isEmpty(domain))
    {
      // check after each registered bypass domain
      for (String bypassDomain : (ArrayList<String>) bypassDomains)
      {
        Pattern pattern = Pattern.compile(Pattern.quote(bypassDomain).replace(wildcardPrefix, "\\E" + domainPattern + "\\Q"));
        Matcher matcher = pattern.matcher(domain);
        success = matcher.matches();

        // succeed when one matched
        if(success)
        {
          break;
        }
      }
    }

    return success;
  }

  /**
   * Activates the zero-rating features on an existing Android WebView instance
   * @param webView the WebView instance
   */
  public boolean activateWebViewZeroRating(WebView webView)
  {
    if(zeroRatingActive)
    {
      if (Build.VERSION.SDK_INT <= 18)
      {
        // API 18 and below configure the WebView itself
        return ZeroRatingController.updateWebView(webView, sessionToken, zeroRatingPort, joinBypassDomains());
      }
      return ZeroRatingController.activate(webView.getContext().getApplicationContext(), sessionToken, zeroRatingPort, joinBypassDomains());
    }
    return false;
  }

  /**
   * Deactivates the zero-rating features on an existing Android WebView instance
   * @param webView the WebView instance
   */
  public boolean deactivateWebViewZeroRating(WebView webView)
  {
    // deactivate the interceptor
    if (Build.VERSION.SDK_INT <= 18)
    {
      return ZeroRatingController.updateWebView(webView, null, 0, null);
    }
    return ZeroRatingController.deactivate(webView.getContext().getApplicationContext());
  }

  /**
   * Adds a connection (zero-rating activation and de-activation) event listener
   * @param listener an EventListener to receive zero-rating related updates
   * @return <code>true</code> when the listener was successfully added, <code>false</code> when the listener is <code>null</code>
   */
  public boolean registerConnectionListener(FreenetSdkConnectionListener listener)
  {
    boolean success = false;

    if(listener != null)
    {
      success = connectionListeners.add(listener);
    }

    return success;
  }

  /**
   * Removes a registered connection EventListener
   * @param listener an existing registered EventListener
   * @return <code>true</code> when the listener was successfully removed, <code>false</code> when the listener is <code>null</code> or when the listener does not exist in the list
   */
  public boolean unregisterConnectionListener(FreenetSdkConnectionListener listener)
  {
    boolean success = false;

    if(listener != null)
    {
      success = connectionListeners.remove(listener);
    }

    return success;
  }

  /**
   * Removes all registered connection listeners
   * @return <code>true</code>
   */
  public boolean unregisterAllConnectionListener()
  {
    connectionListeners.clear();

    return true;
  }

  /**
   * Determines whether the Freenet SDK zero-rating service is currently disabled
   * @return <code>true</code> if the FreenetSDK service is disabled
   */
  public boolean isZeroRatingDisabled()
  {
    return zeroRatingDisabled;
  }
}
