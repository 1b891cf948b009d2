package shared.app.feature.addmoney.view.viewholder;

/** The account limit row: a header and the limit. */
public interface AccountLimitView {

    void setLimitHeader(String header);

    void setLimitText(String text);
}
