package e.l.a.a.a.e.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SOS support library's basic async: settled once with a result (g), completion (f) or an error
 * (h_5); handlers registered after settling are called at once.
 */
public class b<T> implements a<T> {

    private final List<a.b> completeHandlers = new ArrayList<>();
    private final List<a.c> errorHandlers = new ArrayList<>();
    private final List<a.d<? super T>> resultHandlers = new ArrayList<>();
    private boolean hasResult;
    private T result;
    private boolean complete;
    private Throwable error;
    private boolean cancelled;

    @Override
    public synchronized a<T> c(a.b handler) {
        completeHandlers.add(handler);
        if (complete) {
            handler.handleComplete(this);
        }
        return this;
    }

    @Override
    public synchronized a<T> b(a.c handler) {
        errorHandlers.add(handler);
        if (error != null) {
            handler.handleError(this, error);
        }
        return this;
    }

    @Override
    public synchronized a<T> d(a.d<? super T> handler) {
        resultHandlers.add(handler);
        if (hasResult) {
            handler.handleResult(this, result);
        }
        return this;
    }

    @Override
    public synchronized void cancel() {
        cancelled = true;
    }

    public synchronized boolean isCancelled() {
        return cancelled;
    }

    /** Delivers a result, then completes. */
    public synchronized void g(T value) {
        if (cancelled || complete || error != null) {
            return;
        }
        hasResult = true;
        result = value;
        for (a.d<? super T> handler : new ArrayList<>(resultHandlers)) {
            handler.handleResult(this, value);
        }
        f();
    }

    /** Completes without a (further) result. */
    public synchronized void f() {
        if (cancelled || complete || error != null) {
            return;
        }
        complete = true;
        for (a.b handler : new ArrayList<>(completeHandlers)) {
            handler.handleComplete(this);
        }
    }

    /** Fails. */
    public synchronized void h_5(Throwable failure) {
        if (cancelled || complete || error != null) {
            return;
        }
        error = failure;
        for (a.c handler : new ArrayList<>(errorHandlers)) {
            handler.handleError(this, failure);
        }
    }
}
