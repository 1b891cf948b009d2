package app.core.mvp.accountlimits.view.viewholder;

/**
 * The closing row of a limits page; the page's adapter fills its views.
 */
public interface AccountLimitsFooterView {
}
