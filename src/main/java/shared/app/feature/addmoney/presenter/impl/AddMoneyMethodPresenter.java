/*
 * Copies a payment method's icon URL, title and subtitle into its row view, and keeps the method
 * so it can be read again when the row is tapped.
 */
package shared.app.feature.addmoney.presenter.impl;

import shared.app.domain.model.PaymentMethod;
import shared.app.feature.addmoney.view.viewholder.AddMoneyMethodView;

/** Fills a method row and keeps its method for the tap. */
public class AddMoneyMethodPresenter {

    public final AddMoneyMethodView mView;
    /**
     * Null until the first bind; each bind replaces it, so a reused row holds the method it
     * currently shows.
     */
    public PaymentMethod mPaymentMethod;

    public AddMoneyMethodPresenter(AddMoneyMethodView view) {
        this.mView = view;
    }

    public void bind(PaymentMethod paymentMethod) {
        mPaymentMethod = paymentMethod;
        mView.setIcon(paymentMethod.iconUrl);
        mView.setTitle(paymentMethod.title);
        mView.setSubTitle(paymentMethod.subtitle);
    }
}
