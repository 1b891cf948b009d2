/*
 * Runs ad network HTTP requests on a background thread as queued JobIntentService work, choosing
 * the request by the "request type" int extra. Types 100 and 102 fetch ad or survey JSON through
 * fetchAndReply, 101 downloads and decodes an image, 103 posts a survey answer with retries, and
 * 104 replies with a fixed sample survey. buildConnection opens and configures each connection,
 * setting headers and, for POST, writing the body, so callers only read the response. Replies go
 * to the intent's ResultReceiver: code 0 with "key response" on success, code 1 with "key error"
 * otherwise; type 103 sends no reply.
 */
package com.selvarex.addisplay.common.data.request.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import common.ads.display.data.cache.AdIdHolder;
import common.support.io.streams.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Work is queued through enqueue and handled one intent at a time by JobIntentService on its
 * worker thread.
 */
public final class RequestService extends JobIntentService {
    /**
     * The same id is passed to enqueueWork for every request, as JobIntentService expects one id
     * per service class.
     */
    private static final int JOB_ID = 1000;

    /** The ad network's address: a setting, so that a run or a test can point it at a server of its own. */
    public static String serverUrl = "https://ads.adnetwork.example";

    /**
     * The intent must already hold "request type" and the extras that type reads; nothing else is
     * needed to start the work.
     */
    public static void enqueue(Context context, Intent intent) {
        enqueueWork(context, RequestService.class, JOB_ID, intent);
    }

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        // An intent with no extras is dropped without any reply to a receiver.
        if (intent==null || intent.getExtras()==null) { return; }
        // A missing type reads as 0, falls to default and does nothing.
        switch (intent.getIntExtra("request type", 0)) {
            case 100: {
                // For property "p1", width 300 and height 250 the path is
                // /properties/p1/ad?w=300&h=250; a missing size becomes 0.
                String urlString = serverUrl + "/properties/" + intent.getStringExtra("key property id")
                                    + "/ad?w=" + intent.getIntExtra("key ad width", 0)
                                    + "&h=" + intent.getIntExtra("key ad height", 0);
                Log.d("AD DISPLAY", "Get ad url: " + urlString);
                fetchAndReply(intent, urlString); break;
            }

            case 101: onHandleWorkGetBitmap(intent); break;

            case 102: {
                // Same URL as type 100 with &s=1 appended.
                String urlString = serverUrl + "/properties/" + intent.getStringExtra("key property id")
                                    + "/ad?w=" + intent.getIntExtra("key ad width", 0)
                                    + "&h=" + intent.getIntExtra("key ad height", 0)
                                    + "&s=1";
                Log.d("AD DISPLAY", "Get survey url: " + urlString);
                fetchAndReply(intent, urlString); break;
            }

            case 103: onHandleWorkPostSurveyAnswer(intent); break;

            case 104: onHandleWorkGetSampleSurvey(intent); break;

            default: break;
        }
    }

    /**
     * Passes type 100 to buildConnection for both ad and survey calls, so both are sent as GET
     * with the x-uuid header when an id is known. Non-200 replies carry "009"; an IO failure or a
     * missing connection carries "008".
     */
    public final void fetchAndReply(Intent intent, String urlString){
        ResultReceiver receiver = intent.getParcelableExtra("key result receiver");
        HttpURLConnection urlConnection = buildConnection(urlString, intent, 100);
        Bundle bundle = new Bundle();
        if (urlConnection!=null) {
            try {
                // getResponseCode sends the request; only exactly 200 counts as success, so any
                // other status takes the error branch.
                if (urlConnection.getResponseCode()==HttpURLConnection.HTTP_OK) {
                    String response = Preconditions.readStream(urlConnection.getInputStream());
                    Log.d("AD DISPLAY", "Get ad/survey response: \n" + response);
                    bundle.putString("key response", response);
                    receiver.send(0, bundle);
                }
                else {
                    // The error body is only logged; the receiver gets the code alone.
                    Log.d("AD DISPLAY", "Get ad/survey response: \n" + Preconditions.readStream(urlConnection.getErrorStream()));
                    bundle.putString("key error", "009");
                    receiver.send(1, bundle);
                }
            } catch (IOException e) {
                Preconditions.reportError("008");
                bundle.putString("key error", "008");
                receiver.send(1, bundle);
            } finally { urlConnection.disconnect(); }
        }
        else {
            Preconditions.reportError("008");
            bundle.putString("key error", "008");
            receiver.send(1, bundle);
        }
    }

    /**
     * Passes a null intent and type 101, so buildConnection sets no headers or method and the
     * request goes out as a default GET.
     */
    private void onHandleWorkGetBitmap(Intent intent) {
        ResultReceiver receiver = intent.getParcelableExtra("key result receiver");
        String imageUrl = intent.getStringExtra("key image url");
        Log.d("AD DISPLAY", "Get image url: " + imageUrl);
        HttpURLConnection urlConnection = buildConnection(imageUrl, null, 101);
        Bundle bundle = new Bundle();
        if (urlConnection!=null) {
            try {
                if (urlConnection.getResponseCode()==HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = urlConnection.getInputStream();
                    DisplayMetrics displayMetrics = getApplicationContext().getResources().getDisplayMetrics();
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    // The image is treated as 160 dpi and scaled to the screen's density; on a 480
                    // dpi screen a 100 px wide image decodes 300 px wide.
                    opt.inScreenDensity = displayMetrics.densityDpi;
                    opt.inTargetDensity = displayMetrics.densityDpi;
                    opt.inDensity = DisplayMetrics.DENSITY_DEFAULT;
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, opt);
                    inputStream.close();
                    bundle.putParcelable("key response", bitmap);
                    // The URL goes back with the bitmap, letting the receiver tell which request a
                    // reply belongs to.
                    bundle.putString("key image url", imageUrl);
                    receiver.send(0, bundle);
                }
                else {
                    Preconditions.reportError("008");
                    bundle.putString("key error", "008");
                    receiver.send(1, bundle);
                }
            } catch (IOException e) {
                Preconditions.reportError("008");
                bundle.putString("key error", "008");
                receiver.send(1, bundle);
            } finally { urlConnection.disconnect(); }
        }
        else {
            bundle.putString("key error", "008");
            receiver.send(1, bundle);
        }
    }

    /**
     * A missing question id puts -1 in the path.
     */
    private void onHandleWorkPostSurveyAnswer(Intent intent) {
        String urlString = serverUrl + "/properties/" + intent.getStringExtra("key property id")
                            + "/questions/" + intent.getIntExtra("key question id", -1) + "/answers";
        Log.d("AD DISPLAY", "Post survey answer url: " + urlString);
        // Up to three attempts; stops at the first 200 response.
        for (int i=0; i<3; i++) {
            Log.d("AD DISPLAY", "Post Survey Answer Retry Count: " + (i+1));
            // Each attempt opens a new connection, and buildConnection writes the body again, so
            // every retry resends the full answer.
            HttpURLConnection urlConnection = buildConnection(urlString, intent, 103);
            if (urlConnection!=null) {
                try {
                    // A non-200 status logs the error body and moves on to the next attempt; after
                    // three failures the method returns having told no one.
                    if (urlConnection.getResponseCode()!=HttpURLConnection.HTTP_OK) {
                        Log.d("AD DISPLAY", "Post survey answer response: \n" + Preconditions.readStream(urlConnection.getErrorStream()));
                    }
                    else {
                        Log.d("AD DISPLAY", "Post survey answer response: \n" + Preconditions.readStream(urlConnection.getInputStream()));
                        break;
                    }
                } catch (IOException e) {
                    Preconditions.reportError("008");
                } finally { urlConnection.disconnect(); }
            }
            else { Preconditions.reportError("008"); }
        }
    }

    /**
     * Makes no network call; it answers at once with a fixed JSON string and code 0.
     */
    private void onHandleWorkGetSampleSurvey(Intent intent) {
        ResultReceiver receiver = intent.getParcelableExtra("key result receiver");
        Bundle bundle = new Bundle();
        bundle.putString("key response", "{\"300_400\": { \"name\": \"samplesurveyad\", \"description\": null, \"alt_text\": \"Question 1\", \"code\": \"beepboopiamacode\", \"image_link\": \"https://cdn.adnetwork.example/creatives/sample_600x150_banner.jpg\", \"answers\": [ { \"image_link\": \"https://photos.gograph.com/thumbs/CSP/CSP352/isolated-hot-dog-vector-clipart_k3525708.jpg\", \"alt_text\": \"Answer 1\", \"key\": \"1\" }, { \"image_link\": \"http://cliparts101.com/files/374/258F92FCA97D9C20FBA4CCF93D8F65A6/Hamburger.png\", \"alt_text\": \"Answer 2\", \"key\": \"2\" } ] }}");
        receiver.send(0, bundle);
    }

    /**
     * Returns a configured connection, with the body already written for POST, or null on a
     * malformed URL or IO error. The caller owns the result and must disconnect it. Connect and
     * read each time out after 3000 ms.
     */
    public final HttpURLConnection buildConnection(String urlString, Intent intent, int requestType) {
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(urlString);
            // Wraps the connection for Firebase Performance monitoring; the cast holds only for
            // http or https URLs.
            urlConnection = (HttpURLConnection)FirebasePerfUrlConnection.instrument(url.openConnection());
            urlConnection.setConnectTimeout(3000);
            urlConnection.setReadTimeout(3000);
            urlConnection.setUseCaches(false);
            if (requestType == 100) {
                AdvertisingIdClient.Info adInfo = null;
                // This call blocks and can throw; any exception is ignored, so AdIdHolder.adId
                // keeps whatever value an earlier call stored.
                try { adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext()); }
                catch (Exception e) { /* NO OP */ }
                if (adInfo!=null) { AdIdHolder.adId = adInfo.getId(); }
                // The header then uses the fresh id, else the last cached one, and is left out
                // when that is null or empty.
                String uuid = AdIdHolder.adId;
                if (!TextUtils.isEmpty(uuid)) {
                    urlConnection.setRequestProperty("x-uuid", uuid);
                }
                urlConnection.setRequestProperty("Content-type", "application/json; charset=UTF-8");
                urlConnection.setRequestMethod("GET");
            }
            if (requestType == 103) {
                // Survey posts take the id from the intent rather than from the advertising id
                // cache.
                String uuid = intent.getStringExtra("key uuid");
                if (!TextUtils.isEmpty(uuid)) {
                    urlConnection.setRequestProperty("x-uuid", uuid);
                }
                urlConnection.setRequestProperty("Content-type", "application/json; charset=UTF-8");
                urlConnection.setRequestMethod("POST");
                String body = buildSurveyBody(intent.getStringExtra("key code"),
                                                intent.getStringExtra("key answer"),
                                                intent.getStringExtra("key min"),
                                                intent.getStringExtra("key app name"));
                Log.d("AD DISPLAY", "Post survey answer request body: \n" + body);
                // Output must be enabled before getOutputStream, and the body is written here so
                // it is sent by the time the caller reads the response code.
                urlConnection.setDoOutput(true);
                OutputStream outputStream = urlConnection.getOutputStream();
                OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, "UTF-8");
                outputStreamWriter.write(body);
                outputStreamWriter.flush();
                outputStreamWriter.close();
                outputStream.close();
            }
        } catch (MalformedURLException e) { return null; }
        catch (IOException e) {
            // Disconnects a half-built connection before returning null, since the caller gets no
            // handle to close it.
            if (urlConnection!=null) { urlConnection.disconnect(); }
            return null;
        }
        return urlConnection;
    }

    /**
     * The "meta" value is the inner object serialized to a string, so the body reads
     * "meta":"{...}" rather than a nested object. A null argument removes that key, as org.json's
     * put does with null values; a JSONException leaves the empty string as the result.
     */
    public final String buildSurveyBody(String code, String ans, String min, String appName) {
        String body = "";
        try {
            body = new JSONObject()
                    .put("code", code)
                    .put("answer", ans)
                    .put("meta", new JSONObject()
                            .put("min", min)
                            .put("appName", appName)
                            .toString())
                    .toString();
        } catch (JSONException e) {}
        return body;
    }
}
