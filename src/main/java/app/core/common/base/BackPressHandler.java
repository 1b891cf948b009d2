package app.core.common.base;

/**
 * A screen that may handle the back key itself; it answers whether it did.
 */
public interface BackPressHandler {

    boolean onBackPressed();
}
