package app.core.feature.vouchers.view.contract;

/**
 * The user's vouchers, in tabs.
 */
public interface VouchersCollectionView {

    /** Sets up the tabs and their pages. */
    void setupViews();
}
