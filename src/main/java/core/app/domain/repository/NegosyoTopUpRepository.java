package core.app.domain.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.NegosyoTopUpResponse;
import com.ixmemex.domain.model.AccountBalance;
import com.ixmemex.domain.model.Amount;
import com.ixmemex.domain.model.AutoValue_Amount;
import com.ixmemex.domain.model.AutoValue_NegosyoTopUpTransaction;
import com.ixmemex.domain.model.NegosyoTopUpTransaction;
import com.ixmemex.domain.model.TransferRecipient;
import com.ixmemex.domain.model.TransferSender;
import com.ixmemex.domain.model.TransferToken;

import java.util.Collections;

import io.reactivex.rxjava3.core.Single;

/**
 * Top-up by code: a customer's "add money" code, which the agent looks up and then sends, moving
 * the amount from the agent's wallet to the customer's.
 */
public class NegosyoTopUpRepository {

    public final IxmeMexClientApi api;

    public NegosyoTopUpRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    /** What the code would top up, to confirm: the customer, the amount and the fee. */
    public Single<NegosyoTopUpTransaction> getTopUp(String code) {
        return api.lookUpNegosyoTopUp(Collections.singletonMap("code", code)).map(NegosyoTopUpRepository::toTransaction);
    }

    /** Sends the looked-up top-up; gives it back with its reference and the agent's new balance. */
    public Single<NegosyoTopUpTransaction> sendTopUp(NegosyoTopUpTransaction transaction) {
        return api.sendNegosyoTopUp(Collections.singletonMap("token", transaction.token().token))
                .map(NegosyoTopUpRepository::toTransaction);
    }

    private static NegosyoTopUpTransaction toTransaction(NegosyoTopUpResponse response) {
        TransferToken token = new TransferToken();
        token.token = response.token;
        TransferSender sender = new TransferSender();
        sender.name = response.senderName;
        sender.mobileNumber = response.senderMobileNumber;
        TransferRecipient recipient = new TransferRecipient();
        recipient.name = response.recipientName;
        recipient.mobileNumber = response.recipientMobileNumber;
        AccountBalance balance = response.balance != null ? AccountBalance.create(response.balance) : null;
        return new AutoValue_NegosyoTopUpTransaction(token, response.reference, sender, recipient, response.amount,
                response.fee != null ? response.fee : new AutoValue_Amount("0.00", response.amount.currency), balance);
    }
}
