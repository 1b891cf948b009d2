package e.l.a.a.a.e.e;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the SOS support library's state machine: each state (in order) names the metrics it needs; the
 * current state is the last one whose metrics are all satisfied. Evaluating (a) tells the listeners of a change.
 */
public class a<S extends Enum<S>, M extends Enum<M>> {

    /** Told of each state change. */
    public interface b<S> {
        void onStateChanged(S state, S previous);
    }

    private final Map<S, EnumSet<M>> required;
    private final EnumSet<M> satisfied;
    private final List<b<S>> listeners = new ArrayList<>();
    private S state;

    public a(S initial, Class<M> metrics, Map<S, EnumSet<M>> required) {
        this.state = initial;
        this.required = required;
        this.satisfied = EnumSet.noneOf(metrics);
    }

    public void c(b<S> listener) {
        listeners.add(listener);
    }

    public S d() {
        return state;
    }

    /** Marks a metric satisfied or not; takes effect at the next evaluation. */
    public void b(M metric, boolean isSatisfied) {
        if (isSatisfied) {
            satisfied.add(metric);
        } else {
            satisfied.remove(metric);
        }
    }

    /** Evaluates the state from the metrics. */
    public void a() {
        S next = state;
        for (Map.Entry<S, EnumSet<M>> entry : required.entrySet()) {
            if (satisfied.containsAll(entry.getValue())) {
                next = entry.getKey();
            }
        }
        if (next != state) {
            S previous = state;
            state = next;
            for (b<S> listener : new ArrayList<>(listeners)) {
                listener.onStateChanged(next, previous);
            }
        }
    }
}
