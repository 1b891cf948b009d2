package shared.app.feature.addmoney.view.viewholder;

/** A method row: icon, title and subtitle. */
public interface AddMoneyMethodView {

    void setIcon(String url);

    void setTitle(String title);

    void setSubTitle(String subTitle);
}
