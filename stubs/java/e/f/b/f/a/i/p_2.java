// Stand-in for Play Core's in-app update API (not served by any registry), under the shrunk names the app calls it by:
// Task.
package e.f.b.f.a.i;

import java.util.concurrent.Executor;

/** A task's result, handed to success listeners on their executor. */
public class p_2<T> {

    /** Hears a task's result. */
    public interface SuccessListener<T> {
        void onSuccess(T result);
    }

    private final T result;

    private p_2(T result) {
        this.result = result;
    }

    public static <T> p_2<T> forResult(T result) {
        return new p_2<>(result);
    }

    /** addOnSuccessListener(executor, listener). */
    public p_2<T> c(Executor executor, SuccessListener<? super T> listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }
}
