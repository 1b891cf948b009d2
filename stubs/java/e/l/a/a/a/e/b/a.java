package e.l.a.a.a.e.b;

/**
 * Stand-in for the SOS support library's async result: handlers for completion (b), error (c) and result (d),
 * each registration returning the async for chaining.
 */
public interface a<T> {

    a<T> c(b handler);

    a<T> b(c handler);

    a<T> d(d<? super T> handler);

    void cancel();

    interface b {
        void handleComplete(a<?> source);
    }

    interface c {
        void handleError(a<?> source, Throwable error);
    }

    interface d<T> {
        void handleResult(a<?> source, T result);
    }
}
