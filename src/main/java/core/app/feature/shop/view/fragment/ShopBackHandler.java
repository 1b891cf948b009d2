package core.app.feature.shop.view.fragment;

/** A shop screen from which Back leaves the whole shop (with result 5) rather than going one screen back. */
public interface ShopBackHandler {
}
