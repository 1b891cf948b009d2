package e.l.a.a.a.e.h;

import android.os.Handler;
import android.os.Looper;

import e.l.a.a.a.e.b.b;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the SOS support library's job queue: runs each job on the executor and settles its async on the
 * main thread, where the SDK's handlers expect to run.
 */
public class d {

    private final ExecutorService executor;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public d(ExecutorService executor) {
        this.executor = executor;
    }

    public <T> e.l.a.a.a.e.b.a<T> a(final Callable<T> job) {
        final b<T> async = new b<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = job.call();
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            async.g(result);
                        }
                    });
                } catch (final Exception failure) {
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            async.h_5(failure);
                        }
                    });
                }
            }
        });
        return async;
    }
}
