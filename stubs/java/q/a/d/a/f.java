// Stand-in for the Flutter embedding's MethodCall (obfuscated q.a.d.a.f in the app; not served).
package q.a.d.a;

/** A call from Dart: the method's name and its arguments. */
public final class f {

    public final String method;
    public final Object arguments;

    public f(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
