// Stand-in for the ad display SDK bundled with the app (obfuscated e.q.a.a.d; not in the repo).
package e.q.a.a.d;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads RequestService's answer to an ad request: code 0 with "key response", the ad as JSON
 * {"image", "link"}; code 1 with "key error", the SDK's error code.
 */
public class a {

    private final c request;

    public a(c request) {
        this.request = request;
    }

    public void a(int resultCode, Bundle data) {
        if (request.f == null) {
            return;
        }
        if (resultCode != 0 || data == null) {
            request.f.setErrorCode(data != null ? data.getString("key error", "009") : "009");
            return;
        }
        try {
            JSONObject ad = new JSONObject(data.getString("key response", ""));
            request.f.setAd(ad.optString("image"), ad.optString("link"));
        } catch (JSONException e) {
            request.f.setErrorCode("009");
        }
    }
}
