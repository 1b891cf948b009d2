package core.app.common.util;

import io.reactivex.rxjava3.core.Observable;

/**
 * Null checks for the hand-written injection code, and small rx adapters.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /** Hands a stream on as the app's Observable type. */
    public static <T> Observable<T> asObservable(Observable<T> source) {
        return source;
    }
}
