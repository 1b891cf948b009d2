package com.google.firebase.perf.network;

/**
 * Stand-in for Firebase Performance's URL connection wrapper (the SDK is not served).
 * The real one wraps the connection to time it; here the connection is handed back as it is.
 */
public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
