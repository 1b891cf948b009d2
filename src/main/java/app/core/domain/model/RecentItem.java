package app.core.domain.model;

/**
 * An entry of one of the home screen's lists (a recent activity, a card of the "just for you"
 * carousel). The id tells entries apart when a list is updated.
 */
public abstract class RecentItem {

    public final String id;

    protected RecentItem(String id) {
        this.id = id;
    }

    /** Whether the entry shows the same as {@code other}, an entry of the same id. */
    public abstract boolean sameContentAs(RecentItem other);
}
