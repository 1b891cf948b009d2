/*
 * The tile that PartnerViewHolderPresenter fills with a name and two image URLs.
 */
package app.core.feature.onlinepayment.view.viewholder;

/** A partner merchant's tile. */
public interface PartnerViewHolderView {

    void loadLogo(String url);

    void loadHeaderBackground(String url);

    void setName(String name);
}
