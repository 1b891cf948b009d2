package e.l.a.a.a.b;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the live-agent client's message registry: the class each message type is read into. */
public class b {

    private final Map<String, Class<?>> types = new HashMap<>();

    public void a(String type, Class<?> messageClass) {
        types.put(type, messageClass);
    }

    /** The class registered for the type, or null. */
    public Class<?> b(String type) {
        return types.get(type);
    }
}
