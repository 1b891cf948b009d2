package com.salesforce.android.sos.availability;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.salesforce.android.sos.api.SosAvailability;

import e.l.a.a.a.e.b.a;
import e.l.a.a.a.e.f.b;
import e.l.a.a.a.e.f.c;
import e.l.a.a.a.e.h.d;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AvailabilityPoller implements a.d<AvailabilityResponse>, a.c {

    public static final e.l.a.a.a.e.f.a log = c.b(AvailabilityPoller.class);

    public static final int POLL_INTERVAL = 30000;

    public static final String REQUEST_PATH = "/rest/SosClient/AgentAvailability";

    public static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public static AvailabilityPoller INSTANCE;

    public final Set<SosAvailability.Listener> mListeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public SosAvailability.Status mStatus = SosAvailability.Status.UNKNOWN;

    public String mRequestUrl;
    public String mRequestBody;

    public Gson mGson;

    public e.l.a.a.a.a.a mHttpClient;

    public Handler mHandler;

    public d mJobQueue;

    public a<AvailabilityResponse> mAsync;

    /**
     * Ensures the same instance will always be returned.
     *
     * @return the same {@link AvailabilityPoller} instance each call.
     */
    @NonNull
    public static AvailabilityPoller getInstance() {
        if (INSTANCE == null) {
            INSTANCE = DaggerAvailabilityComponent.builder()
                    .availabilityModule(new AvailabilityModule())
                    .build()
                    .getPoller();
        }
        return INSTANCE;
    }

    /**
     * Adds a Listener to receive callbacks for this object.
     *
     * @param listener Listener
     */
    public void addListener(@NonNull final SosAvailability.Listener listener) {
        mListeners.add(listener);
    }

    /**
     * Remove a previously added {@link SosAvailability.Listener}.
     *
     * @param listener The {@link SosAvailability.Listener} to remove
     */
    public void removeListener(@NonNull final SosAvailability.Listener listener) {
        mListeners.remove(listener);
    }

    /**
     * Starts polling for SOS availability for the given parameters.
     * <p>
     * If you want to execute a callback once the first response is received, use
     * {@code this.}{@link #addListener(SosAvailability.Listener)} before calling this method.
     *
     * @param context       {@link Context} for this application.
     * @param inOrgId       Organization ID
     * @param inDeployId    Deployment ID
     * @param inLiveAgentPod Live Agent Pod
     */
    public void startPolling(@NonNull final Context context, @NonNull final String inOrgId,
                             @NonNull final String inDeployId, @NonNull final String inLiveAgentPod) {

        e.l.a.a.a.e.i.a.b(context, "context must not be null.");

        cancelOutstandingRequests();

        e.l.a.a.a.e.i.a.b(inOrgId, "organizationId must not be null.");

        e.l.a.a.a.e.i.a.b(inDeployId, "deploymentId must not be null");

        e.l.a.a.a.e.i.a.b(inLiveAgentPod, "liveAgentPod must not be null");

        // Build the base request URL
        String mBaseRequestUrl = String.format("https://%s/chat", inLiveAgentPod);

        // Append the availability endpoint path
        mRequestUrl = getRequestUrl(mBaseRequestUrl);

        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("organizationId", inOrgId);
        paramMap.put("deploymentId", inDeployId);

        mRequestBody = mGson.toJson(paramMap);

        ((b) log).b(1, "Starting availability polling {} {} {}",
                new Object[]{inOrgId, inDeployId, inLiveAgentPod});

        sendPollRequest();
    }

    public String getRequestUrl() {
        return mRequestUrl;
    }

    /**
     * Stops polling for SOS Availability.
     */
    public void stopPolling() {
        if (mHandler != null) {
            ((b) log).a(1, "Stopping availability polling");
            cancelOutstandingRequests();
        }
    }

    /**
     * Queries the current status for SOS Availability.
     *
     * @return status of availability.
     */
    public SosAvailability.Status getStatus() {
        return mStatus;
    }

    /*
     * LiveAgent requires an endpoint for receiving availability requests. This
     * is appended to the LiveAgent base url.
     *
     */
    public static String getRequestUrl(final String base) {
        return base + REQUEST_PATH;
    }

    /**
     * Determines if the {@link AvailabilityPoller} is currently running.
     */
    public boolean isPolling() {
        return (mAsync != null);
    }

    /**
     * Sends the availability request once instructed to.
     */
    private void sendPollRequest() {
        ((b) log).a(1, "Sending availability request");
        // Build the request
        e.l.a.a.a.a.j.d.a builder = new e.l.a.a.a.a.j.d.a();
        builder.a.url(mRequestUrl);
        builder.a.addHeader("x-liveagent-affinity", "null");
        builder.a.addHeader("x-liveagent-api-version", "37");

        RequestBody body = RequestBody.create(MEDIA_TYPE, mRequestBody);
        builder.a.post(body);
        e.l.a.a.a.a.j.d request = new e.l.a.a.a.a.j.d(builder);

        // Make a job with a resulting type and enqueue it for execution
        e.l.a.a.a.e.b.b async = (e.l.a.a.a.e.b.b) mJobQueue.a(e.l.a.a.a.a.c.b(mHttpClient, request,
                AvailabilityResponse.class, mGson));

        async.d(AvailabilityPoller.this);
        mAsync = async.b(AvailabilityPoller.this);
    }

    /* Update Status and notify listeners after each request completes. */
    private void setStatus(final SosAvailability.Status status) {
        if (mStatus != status) {
            ((b) log).b(1, "SOS availability is now: {}", new Object[]{status});
            mStatus = status;

            for (SosAvailability.Listener listener : mListeners) {
                listener.onSosAvailabilityChange(mStatus);
            }
        }

        // Send off another request to poll for the status of SOS
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendPollRequest();
            }

        }, POLL_INTERVAL);
    }


    /**
     * Cancels any outstanding requests and handler tasks.
     */
    private void cancelOutstandingRequests() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mAsync != null) {
            mAsync.cancel();
            mAsync = null;
        }
    }

    /**
     * Availability result callback implementation.
     * <p>
     * Expected JSON response:
     * <pre>
     * {
     *   "messages" : [ {
     *     "type" : "AgentAvailabilityResponse",
     *        "message" : {
     *          "isAvailable" : true
     *        }
     *     } ]
     * }
     * </pre>
     *
     * @param response the Availability response
     */
    @Override
    public void handleResult(final a<?> source, @NonNull final AvailabilityResponse response) {
        if (response.getSwitchServer() != null) {
            // There is a new URL. Repeat the same request but directed to the new URL.
            mRequestUrl = getRequestUrl(response.getSwitchServer());
            sendPollRequest();
        } else {
            setStatus(response.isAvailable() ? SosAvailability.Status.AVAILABLE
                    : SosAvailability.Status.UNAVAILABLE);
        }
    }

    /**
     * Error callback.
     *
     * @param source the failed request
     * @param error  Throwable
     */
    @Override
    public void handleError(final a<?> source, @NonNull final Throwable error) {
        // If the request fails, status is unknown by definition.
        setStatus(SosAvailability.Status.UNKNOWN);
    }

}
