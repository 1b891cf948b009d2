/*
 * Drives the FreenetSdk singleton through turning zero rating on and off under simulated network
 * types, and checks two outcomes: the connection events that the registered listener collects, and
 * the JVM-wide proxy system properties. Robolectric's connectivity shadow supplies the active
 * network, and broadcastConnectivityChange replays the connectivity intent so that the SDK sees a
 * network switch. Each test starts from a cleared instance and ends with the proxy properties
 * removed, because both are static state that outlives a single test.
 */
package ph.com.selvarex.freenet.applink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Parcel;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import com.ixmemex.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.gateway.ZeroRatingGateway;

/**
 * Zero rating through the SDK's public calls, as the eKYC and web screens make them; the gateway is its
 * stand-in on loopback, or a refused loopback port where no gateway call should be made.
 */
@RunWith(RobolectricTestRunner.class)
public class FreenetSdkTest
{

  /**
   * The gateway in the third test is seeded with this key for the app's package, so any other key
   * is refused there.
   */
  private static final String APP_KEY = "test-app-key";

  /**
   * Filled in the order the SDK reports, and read by position: index 0 is the first outcome of a
   * test.
   */
  private final List<FreenetSdkConnectionEvent> events = new ArrayList<>();

  private Activity activity;

  private FreenetSdk sdk;

  @Before
  public void setUp()
  {
    // Cleared here and again in tearDown, so that each test starts from a new instance.
    FreenetSdk.instance = null;
    sdk = FreenetSdk.getInstance();
    // never the outside gateway: a refused loopback port should anything reach it
    sdk.authUrl = "https://127.0.0.1:1/api/apps/auth";
    sdk.registerConnectionListener(events::add);
    // setup() takes the activity through create, start and resume, so it can serve as the Context
    // for system services and broadcasts.
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  @After
  public void tearDown()
  {
    // These properties are global to the JVM, so a test that fails partway would otherwise leave a
    // proxy set for the next one.
    System.clearProperty("http.proxyHost");
    System.clearProperty("http.proxyPort");
    System.clearProperty("https.proxyHost");
    System.clearProperty("https.proxyPort");
    System.clearProperty("http.nonProxyHosts");
    FreenetSdk.instance = null;
  }

  @Test
  public void onWifiActivationIsRefusedAndSetsNoProxy()
  {
    setNetwork(ConnectivityManager.TYPE_WIFI);

    sdk.activateZeroRating(activity, APP_KEY);

    FreenetSdkConnectionEvent event = events.get(0);
    assertEquals(FreenetSdkConnectionEvent.STATUS_ERROR, event.getStatus());
    assertEquals(FreenetSdkConnectionEvent.ERROR_CODE_UNSUPPORTED_NETWORK_SETTINGS, event.getErrorCode());
    // The refused activation also makes the WebView call return false and leaves no proxy property
    // behind.
    assertFalse(sdk.activateWebViewZeroRating(new WebView(activity)));
    assertNull(System.getProperty("http.proxyHost"));

    // the event survives the parcel trip an intent extra takes
    Parcel parcel = Parcel.obtain();
    event.writeToParcel(parcel, 0);
    // Rewinds to the start before reading, or createFromParcel would begin at the end of what was
    // just written.
    parcel.setDataPosition(0);
    FreenetSdkConnectionEvent copy = (FreenetSdkConnectionEvent) FreenetSdkConnectionEvent.CREATOR.createFromParcel(parcel);
    parcel.recycle();
    // Compared through toString, so the check covers the fields that toString prints.
    assertEquals(event.toString(), copy.toString());

    sdk.deactivateZeroRating(activity);
    // Deactivation still reports STATUS_DEACTIVATED as the second event, even though activation
    // had been refused.
    assertEquals(FreenetSdkConnectionEvent.STATUS_DEACTIVATED, events.get(1).getStatus());
    assertTrue(sdk.isZeroRatingDisabled());
  }

  @Test
  public void knownSessionIsReusedAndDeactivatingClearsTheProxy()
  {
    setNetwork(ConnectivityManager.TYPE_MOBILE);
    // a session granted within the last hour, so no gateway request is needed
    sdk.sessionToken = "gateway-host";
    sdk.zeroRatingPort = 8118;
    sdk.activationTimeNanos = System.nanoTime();
    WebView webView = new WebView(activity);

    sdk.activateZeroRating(activity, APP_KEY);
    assertEquals(FreenetSdkConnectionEvent.STATUS_ACTIVATED, events.get(0).getStatus());
    assertTrue(sdk.activateWebViewZeroRating(webView));
    // The proxy points at loopback on zeroRatingPort, not at the sessionToken host.
    assertEquals("127.0.0.1", System.getProperty("https.proxyHost"));
    assertEquals("8118", System.getProperty("https.proxyPort"));

    // leaving the mobile network stops the proxy, coming back restores the same session
    setNetwork(ConnectivityManager.TYPE_WIFI);
    broadcastConnectivityChange();
    assertNull(System.getProperty("https.proxyHost"));
    assertEquals(FreenetSdkConnectionEvent.ERROR_CODE_UNSUPPORTED_NETWORK_SETTINGS, events.get(events.size() - 1).getErrorCode());
    setNetwork(ConnectivityManager.TYPE_MOBILE);
    broadcastConnectivityChange();
    // The port comes back while authUrl is still the refused port, so the restored session made no
    // gateway request.
    assertEquals("8118", System.getProperty("https.proxyPort"));

    // This clears the proxy for the WebView only; after full deactivation below, the same call
    // returns false.
    assertTrue(sdk.deactivateWebViewZeroRating(webView));
    assertNull(System.getProperty("https.proxyHost"));

    sdk.deactivateZeroRating(activity);
    assertEquals(FreenetSdkConnectionEvent.STATUS_DEACTIVATED, events.get(events.size() - 1).getStatus());
    assertFalse(sdk.activateWebViewZeroRating(webView));
    assertNull(System.getProperty("https.proxyHost"));
  }

  @Test
  public void theGatewayGrantsASessionToTheAppsKeyAndRefusesAnother() throws Exception
  {
    ZeroRatingGateway gateway = ZeroRatingGateway.start(Map.of(activity.getPackageName(), APP_KEY), 8118);
    // setDefaultSSLSocketFactory is process-wide, so the platform factory is kept and put back in
    // finally.
    SSLSocketFactory platform = HttpsURLConnection.getDefaultSSLSocketFactory();
    HttpsURLConnection.setDefaultSSLSocketFactory(gateway.trustingSocketFactory());
    try
    {
      sdk.authUrl = gateway.authUrl();
      setNetwork(ConnectivityManager.TYPE_MOBILE);

      sdk.activateZeroRating(activity, "another-key");
      // Here the event is waited for, while in the Wi-Fi and cached-session tests it is already
      // present right after the call.
      AppHost.await(() -> !events.isEmpty());
      assertEquals(FreenetSdkConnectionEvent.STATUS_ERROR, events.get(0).getStatus());
      assertEquals(ZeroRatingGateway.ERROR_INVALID_APP_KEY, events.get(0).getErrorCode());
      assertNull(System.getProperty("https.proxyHost"));
      // The SDK's request to the gateway carried a Connection: close header.
      assertEquals("close", gateway.lastConnectionHeader());

      sdk.activateZeroRating(activity, APP_KEY);
      // The refused attempt's event stays at index 0, so success shows up as the second event.
      AppHost.await(() -> events.size() == 2);
      assertEquals(FreenetSdkConnectionEvent.STATUS_ACTIVATED, events.get(1).getStatus());
      assertEquals("8118", System.getProperty("https.proxyPort"));
    }
    finally
    {
      HttpsURLConnection.setDefaultSSLSocketFactory(platform);
      gateway.stop();
    }
  }

  private void setNetwork(int type)
  {
    ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A connected, available network of the given type; the LTE subtype is passed for Wi-Fi as
    // well.
    NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type,
        TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
    shadowOf(cm).setActiveNetworkInfo(info);
  }

  private void broadcastConnectivityChange()
  {
    activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    // The broadcast is delivered through the main looper, so idling it runs the SDK's receiver
    // before the assertions that follow.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
