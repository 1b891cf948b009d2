package app.core.mvp.addmoney.view.activity;

/** The add money host: it opens on the list of ways to add money. */
public interface AddMoneyView {

    void showLoadUpPartner();

    void hideProgressOverlay();

    void hideProgress();

    void popAllBackStack();

    void popBackStackOnly();

    void popToPreviousFragment();

    void closeDialog();

    void showSuccessDialog(String message, String subTitle);

    /** A card top-up's receipt, as on success. */
    void showCardReceiptDefault(com.ixmemex.domain.model.ExecutePullFunds executePullFunds);

    /** The agents who pay out remittances. */
    void openRemittanceAgents();

    void openTermsAndConditions();

    void openTermsAndConditionsInApp();

    void openPrivacyPolicy();

    void openWesternUnionTerms();
}
