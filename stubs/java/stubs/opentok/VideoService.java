// Stand-in for the OpenTok video service (not served, and native) behind the com.opentok.android stand-ins:
// in-process sessions keyed by session id, the clients connected to each with their streams, signals between
// them, and a simulated network whose bandwidth and loss give the subscribers' statistics. Tests and the
// live-agent stand-in drive the agent's side through it.
package stubs.opentok;

import android.os.Handler;
import android.os.Looper;

import com.opentok.android.BaseVideoCapturer;
import com.opentok.android.Connection;
import com.opentok.android.OpentokError;
import com.opentok.android.Publisher;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.SubscriberKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class VideoService {

    /** How often a subscriber's statistics are reported. */
    public static final int STATS_INTERVAL_MS = 250;
    private static final int PACKET_BYTES = 1200;

    private static final Map<String, List<Session>> sessions = new HashMap<>();
    /** The tokens handed out for each session, by token. */
    private static final Map<String, String> tokens = new HashMap<>();
    private static final AtomicInteger ids = new AtomicInteger();
    /** The agent joined to each session by {@link #joinAsAgent}, by session id. */
    private static final Map<String, Session> agents = new HashMap<>();
    private static volatile int bandwidthBitsPerSecond = 1_000_000;
    private static volatile double lossRate;

    private VideoService() {
    }

    /** Back to an empty service with a good network (tests call this between runs). */
    public static synchronized void reset() {
        sessions.clear();
        tokens.clear();
        agents.clear();
        bandwidthBitsPerSecond = 1_000_000;
        lossRate = 0;
    }

    /** The network between the device and the service from now on. */
    public static void setNetwork(int bitsPerSecond, double loss) {
        bandwidthBitsPerSecond = bitsPerSecond;
        lossRate = loss;
    }

    /** A new session and the token to join it; the live-agent server hands both to the SDK. */
    public static synchronized String[] createSession(String apiKey) {
        String sessionId = newId("session");
        String token = newId("token");
        sessions.put(sessionId, new ArrayList<>());
        tokens.put(token, apiKey + "/" + sessionId);
        return new String[]{sessionId, token};
    }

    /** The agent joins the session and publishes its camera under the given stream name. */
    public static Session joinAsAgent(String apiKey, String sessionId, String token, final String streamName) {
        final Session agent = new Session(null, apiKey, sessionId);
        agent.setSessionListener(new Session.SessionListener() {
            @Override
            public void onConnected(Session session) {
                session.publish(new Publisher(null, streamName));
            }

            @Override
            public void onDisconnected(Session session) {
            }

            @Override
            public void onStreamReceived(Session session, Stream stream) {
            }

            @Override
            public void onStreamDropped(Session session, Stream stream) {
            }

            @Override
            public void onError(Session session, OpentokError error) {
            }
        });
        agent.connect(token);
        synchronized (VideoService.class) {
            agents.put(sessionId, agent);
        }
        return agent;
    }

    /** The agent of this session (null until one joined): tests send the agent's signals through it. */
    public static synchronized Session agent(String sessionId) {
        return agents.get(sessionId);
    }

    /** The capturer behind the device's published video in this session, i.e. what its agent sees; null if none. */
    public static BaseVideoCapturer deviceVideo(String sessionId) {
        Session agent = agent(sessionId);
        for (Session client : clients(sessionId)) {
            if (client != agent && !client.getPublishedStreams().isEmpty()) {
                return client.getPublishedStreams().get(0).getPublisher().getCapturer();
            }
        }
        return null;
    }

    public static synchronized List<Session> clients(String sessionId) {
        List<Session> list = sessions.get(sessionId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public static String newId(String kind) {
        return kind + "-" + ids.incrementAndGet();
    }

    public static void later(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /** Null when the token opens this session, else the error the client gets. */
    public static synchronized OpentokError admit(Session session, String apiKey, String token) {
        String opens = tokens.get(token);
        if (opens == null || !opens.equals(apiKey + "/" + session.getSessionId())) {
            return new OpentokError(OpentokError.Domain.SessionErrorDomain,
                    OpentokError.ErrorCode.ConnectionFailed.getErrorCode(), "Invalid token");
        }
        return null;
    }

    public static void joined(Session session) {
        List<Session> others = clients(session.getSessionId());
        synchronized (VideoService.class) {
            sessions.get(session.getSessionId()).add(session);
        }
        for (Session other : others) {
            other.deliverConnectionCreated(session.getConnection());
            session.deliverConnectionCreated(other.getConnection());
            for (Stream stream : other.getPublishedStreams()) {
                session.deliverStreamReceived(stream);
            }
        }
    }

    public static void left(Session session) {
        synchronized (VideoService.class) {
            List<Session> list = sessions.get(session.getSessionId());
            if (list != null) {
                list.remove(session);
            }
        }
        for (Session other : clients(session.getSessionId())) {
            other.deliverConnectionDestroyed(session.getConnection());
        }
    }

    public static void received(Session publisher, Stream stream) {
        for (Session other : clients(publisher.getSessionId())) {
            if (other != publisher) {
                other.deliverStreamReceived(stream);
            }
        }
    }

    public static void dropped(Session publisher, Stream stream) {
        for (Session other : clients(publisher.getSessionId())) {
            if (other != publisher) {
                other.deliverStreamDropped(stream);
            }
        }
    }

    public static void signal(Session from, String type, String data, Connection to) {
        for (Session other : clients(from.getSessionId())) {
            if (other != from && (to == null || to == other.getConnection())) {
                other.deliverSignal(type, data, from.getConnection());
            }
        }
    }

    /** Reports the subscription's statistics every interval while it lasts, from the simulated network. */
    public static void startStats(final SubscriberKit subscriber) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            private int bytes;
            private int packetsReceived;
            private int packetsLost;
            private double timeStamp;

            @Override
            public void run() {
                if (!subscriber.isConnected()) {
                    return;
                }
                if (bandwidthBitsPerSecond == 0) {
                    // A network that carries nothing: no packets, so nothing to report this interval.
                    handler.postDelayed(this, STATS_INTERVAL_MS);
                    return;
                }
                int sent = bandwidthBitsPerSecond / 8 * STATS_INTERVAL_MS / 1000;
                int packets = Math.max(1, sent / PACKET_BYTES);
                int lost = (int) Math.round(packets * lossRate);
                bytes += sent - lost * PACKET_BYTES;
                packetsReceived += packets - lost;
                packetsLost += lost;
                timeStamp += STATS_INTERVAL_MS;
                SubscriberKit.SubscriberVideoStats video = new SubscriberKit.SubscriberVideoStats();
                video.videoBytesReceived = bytes;
                video.videoPacketsReceived = packetsReceived;
                video.videoPacketsLost = packetsLost;
                video.timeStamp = timeStamp;
                SubscriberKit.SubscriberAudioStats audio = new SubscriberKit.SubscriberAudioStats();
                audio.audioBytesReceived = bytes / 10;
                audio.audioPacketsReceived = packetsReceived;
                audio.audioPacketsLost = packetsLost;
                audio.timeStamp = timeStamp;
                subscriber.deliverStats(video, audio);
                handler.postDelayed(this, STATS_INTERVAL_MS);
            }
        }, STATS_INTERVAL_MS);
    }
}
