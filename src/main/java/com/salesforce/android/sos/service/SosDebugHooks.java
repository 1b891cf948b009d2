/*
 * Static hooks reach into the currently registered SosService to read and change
 * connection-monitor thresholds, destroy the publisher, and inject a simulated OpenTok error or a
 * metric timeout onto the service's event bus. The service registers itself through
 * setServiceInstance when it is created and clears it when it is destroyed. Every hook first
 * fetches that instance and, when none is registered, either does nothing or returns a fixed
 * fallback value.
 */
package com.salesforce.android.sos.service;

import androidx.annotation.Nullable;

import com.opentok.android.OpentokError;
import com.salesforce.android.sos.av.AVPublisherEvent;
import com.salesforce.android.sos.av.AVSessionEvent;
import com.salesforce.android.sos.av.AVSubscriberEvent;
import com.salesforce.android.sos.lifecycle.Metric;
import com.salesforce.android.sos.lifecycle.MetricTimeoutEvent;
import com.salesforce.android.sos.provider.AVPublisher;
import com.salesforce.android.sos.provider.AVSession;
import com.salesforce.android.sos.provider.AVSubscriber;

import java.lang.ref.WeakReference;

public class SosDebugHooks {

    /**
     * Held weakly so this static field does not by itself keep a destroyed service from being
     * garbage collected. It starts empty, so get() yields null until a service registers.
     */
    public static WeakReference<SosService> sService = new WeakReference<>(null);

    public static void setServiceInstance(SosService service) {
        sService = new WeakReference<>(service);
    }

    @Nullable
    public static SosService getServiceInstance() {
        // Null when no service has registered, after setServiceInstance(null), or once the
        // referent has been collected.
        return sService.get();
    }

    /**
     * Destroys the current publisher, if there is one.
     */
    public static void destroyPublisher() {
        SosService service = getServiceInstance();
        if (service == null) {
            return;
        }

        // Only the publisher the manager currently holds is destroyed. With no publisher the call
        // does nothing.
        AVPublisher publisher = service.mPublisherManager.getPublisher();
        if (publisher != null) {
            publisher.destroy();
        }
    }

    public static float getInSessionBandwidthThreshold() {
        SosService service = getServiceInstance();
        if (service == null) {
            // Fixed fallback used when no service is registered; it is not read from any monitor.
            return 70000.0f;
        }

        // The in-session threshold maps to the monitor's poor-network threshold, while the
        // preflight getter and setter map to its network-test threshold.
        return service.mConnectionMonitor.getPoorNetworkThreshold();
    }

    public static float getPacketLossThreshold() {
        SosService service = getServiceInstance();
        if (service == null) {
            return 0.03f;
        }

        return service.mConnectionMonitor.getPacketLossThreshold();
    }

    public static float getPreflightBandwidthThreshold() {
        SosService service = getServiceInstance();
        if (service == null) {
            return 70000.0f;
        }

        return service.mConnectionMonitor.getNetworkTestThreshold();
    }

    /**
     * When no service is registered the value is dropped, since this class stores nothing for a
     * later service to pick up.
     */
    public static void setInSessionBandwidthThreshold(final float threshold) {
        SosService service = getServiceInstance();
        if (service == null) {
            return;
        }

        service.mConnectionMonitor.setPoorNetworkThreshold(threshold);
    }

    public static void setPacketlossThreshold(final float threshold) {
        SosService service = getServiceInstance();
        if (service == null) {
            return;
        }

        service.mConnectionMonitor.setPacketLossThreshold(threshold);
    }

    public static void setPreflightBandwidthThreshold(final float threshold) {
        SosService service = getServiceInstance();
        if (service == null) {
            return;
        }

        service.mConnectionMonitor.setNetworkTestThreshold(threshold);
    }

    /**
     * Simulates an Opentok error of the specified error code.
     * @param domain Error Domain
     * @param error Error code
     */
    public static void simulateOpentokError(final OpentokError.Domain domain, final OpentokError.ErrorCode error) {
        SosService service = getServiceInstance();
        if (service == null) {
            return;
        }

        // The error carries the requested domain, the numeric code taken from the enum, and a
        // fixed message marking it as simulated.
        OpentokError e = new OpentokError(
                domain,
                error.getErrorCode(),
                "This is a simulated OpenTok error for testing purposes.");

        // Each domain routes the error to the event type for its own object. The event is posted
        // only if that session, publisher or subscriber currently exists, and a domain not listed
        // here posts nothing.
        switch(domain) {
            case SessionErrorDomain:
                AVSession session = service.mAVSessionManager.getSession();
                if (session != null) {
                    service.mBus.post(new AVSessionEvent.Error(session, e));
                }
                break;
            case PublisherErrorDomain:
                AVPublisher publisher = service.mPublisherManager.getPublisher();
                if (publisher != null) {
                    service.mBus.post(new AVPublisherEvent.Error(publisher, e));
                }
                break;
            case SubscriberErrorDomain:
                AVSubscriber subscriber = service.mSubscriberManager.getSubscriber();
                if (subscriber != null) {
                    service.mBus.post(new AVSubscriberEvent.Error(subscriber, e));
                }
                break;
        }
    }

    public static void simulateTimeout() {
        SosService service = getServiceInstance();
        if (service == null) {
            return;
        }

        // Posts a timeout for the ResourcesReleased metric as if it had expired; handling is left
        // to whatever subscribes to MetricTimeoutEvent on the bus.
        service.mBus.post(new MetricTimeoutEvent(Metric.ResourcesReleased));
    }
}
