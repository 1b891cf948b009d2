package app.core.domain.model;

/**
 * An ad card whose ad is asked for in a given size.
 */
public class SizedAdItem extends AdItem {

    public final e.q.a.a.a adSize;

    public SizedAdItem(String id, String propertyId, e.q.a.a.a adSize) {
        super(id, propertyId);
        this.adSize = adSize;
    }
}
