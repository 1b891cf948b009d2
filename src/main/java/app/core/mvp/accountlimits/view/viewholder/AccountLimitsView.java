package app.core.mvp.accountlimits.view.viewholder;

/**
 * A limit row of a limits page; the page's adapter fills its views.
 */
public interface AccountLimitsView {
}
