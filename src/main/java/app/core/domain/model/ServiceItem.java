package app.core.domain.model;

/**
 * A service the user can open: its name, its icon and the deep link a tap on it opens.
 */
public class ServiceItem implements SecondaryFeatureModel {

    public final String id;
    public final String name;
    public final String deepLink;
    /** The name of the drawable that shows the service. */
    public final String icon;

    public ServiceItem(String id, String name, String deepLink, String icon) {
        this.id = id;
        this.name = name;
        this.deepLink = deepLink;
        this.icon = icon;
    }
}
