package e.a.k.a;

/**
 * The app's versions as the backend's updates.json gives them for one platform and package. The
 * app reads only the oldest version still allowed to run.
 */
public class k7 {

    /** A version code below this one may not be used any more: the user has to update. */
    public int minimumVersionCode;
}
