package e.l.a.a.a.c.f.f;

/** Stand-in for the live-agent logging service's flush response: how many events the flush took. */
public class a {

    public final int count;

    public a(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return count + " events";
    }
}
