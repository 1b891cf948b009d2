package shared.app.feature.addmoney.view.viewholder;

/** A partner's tile: its logo and name. */
public interface LoadUpPartnerView {

    void setName(String name);

    void setImage(String url);
}
