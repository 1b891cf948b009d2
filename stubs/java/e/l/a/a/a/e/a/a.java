package e.l.a.a.a.e.a;

import java.lang.ref.WeakReference;

/** Stand-in for the SOS support library's weak holder. */
public class a<T> {

    private final WeakReference<T> reference;

    public a(T value) {
        reference = new WeakReference<>(value);
    }

    public T get() {
        return reference.get();
    }
}
