package shared.app.feature.addmoney.view.viewholder;

/** A section header of the partners: title, and a description where there is one. */
public interface LoadUpPartnersHeaderView {

    void setHeader(String header);

    void setDescription(String description);
}
