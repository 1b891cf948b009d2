package e.o.a;

/**
 * Stand-in for the runtime-permission library's result (not served by any registry):
 * one permission and whether the user granted it.
 */
public class a {

    public final String name;
    public final boolean granted;

    public a(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
