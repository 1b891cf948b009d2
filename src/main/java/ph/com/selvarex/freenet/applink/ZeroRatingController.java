package ph.com.selvarex.freenet.applink;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * Routes the app's HTTP(S) traffic through the local zero-rating proxy by setting the JVM proxy
 * system properties; bypassed domains go to http.nonProxyHosts, deactivation clears them all.
 */
final class ZeroRatingController
{

  // the zero-rating proxy runs on this device
  private static final String PROXY_HOST = "127.0.0.1";

  ZeroRatingController(FreenetSdk sdk, byte unused)
  {
  }

  // points the proxy properties at the given port; a missing token or port clears them instead
  static boolean update(Context context, String sessionToken, int port, String bypassDomains)
  {
    if (TextUtils.isEmpty(sessionToken) || port <= 0)
    {
      return deactivate(context);
    }

    try
    {
      String portValue = String.valueOf(port);
      System.setProperty("http.proxyHost", PROXY_HOST);
      System.setProperty("http.proxyPort", portValue);
      System.setProperty("https.proxyHost", PROXY_HOST);
      System.setProperty("https.proxyPort", portValue);

      // the bypass list is already "|"-separated, the format http.nonProxyHosts expects
      if (TextUtils.isEmpty(bypassDomains))
      {
        System.clearProperty("http.nonProxyHosts");
      }
      else
      {
        System.setProperty("http.nonProxyHosts", bypassDomains);
      }
      return true;
    }
    catch (SecurityException ex)
    {
      return false;
    }
  }

  static boolean activate(Context context, String sessionToken, int port, String bypassDomains)
  {
    return update(context, sessionToken, port, bypassDomains);
  }

  // the WebView uses the same process-wide proxy settings
  static boolean updateWebView(WebView webView, String sessionToken, int port, String bypassDomains)
  {
    return update(webView.getContext().getApplicationContext(), sessionToken, port, bypassDomains);
  }

  // removes all proxy properties
  static boolean deactivate(Context context)
  {
    try
    {
      System.clearProperty("http.proxyHost");
      System.clearProperty("http.proxyPort");
      System.clearProperty("https.proxyHost");
      System.clearProperty("https.proxyPort");
      System.clearProperty("http.nonProxyHosts");
      return true;
    }
    catch (SecurityException ex)
    {
      return false;
    }
  }
}
