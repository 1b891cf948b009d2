package app.core.ui.onlinepayment.view.fragment;

/** The category without partners, which points to the partner merchants page. */
public interface EmptyOnlinePaymentView {

    void showPartnerMerchants();
}
