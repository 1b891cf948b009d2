/*
 * Declares the padala recipient presenter, attached to a PadalaRecipientDetailView: initRecipient
 * hands it a PadalaCustomer with its PadalaCustomerDetails, and submitRecipient submits the
 * recipient.
 */
package app.core.feature.negosyo.presenter;

import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerDetails;

import app.core.base.mvp.ViewAttachablePresenter;
import app.core.feature.negosyo.view.contract.PadalaRecipientDetailView;

/** The padala recipient's presenter. */
public interface PadalaRecipientDetailPresenter extends ViewAttachablePresenter<PadalaRecipientDetailView> {

    void initRecipient(PadalaCustomer customer, PadalaCustomerDetails customerDetails);

    void submitRecipient();
}
