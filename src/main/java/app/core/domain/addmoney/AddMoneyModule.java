package app.core.domain.addmoney;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.PullFundsRequest;
import com.ixmemex.domain.model.CreatePullFunds;
import com.ixmemex.domain.model.ExecutePullFunds;

import io.reactivex.rxjava3.core.Single;

/**
 * The add money screens' module, which the screens check is there before building their
 * presenters; it is also where the card and bank pulls of money go to the backend.
 */
public class AddMoneyModule {

    public final IxmeMexClientApi api;

    public AddMoneyModule(IxmeMexClientApi api) {
        this.api = api;
    }

    /** A pull of {@code amount} from a new card, saved with the user's cards when {@code saveCard}. */
    public Single<CreatePullFunds> createCardPullFunds(String amount, String cardNumber, String month, String year,
                                                       String cvv, boolean saveCard) {
        PullFundsRequest request = new PullFundsRequest();
        request.amount = amount;
        request.cardNumber = cardNumber;
        request.expiryMonth = month;
        request.expiryYear = year;
        request.cvv = cvv;
        request.saveCard = saveCard;
        return api.createPullFunds(request);
    }

    /** A pull of {@code amount} from the saved card {@code tokenId}. */
    public Single<CreatePullFunds> createVaultedCardPullFunds(String amount, String tokenId) {
        PullFundsRequest request = new PullFundsRequest();
        request.amount = amount;
        request.tokenId = tokenId;
        return api.createPullFunds(request);
    }

    /** A pull of {@code amount} from the user's account at the bank {@code partnerId}. */
    public Single<CreatePullFunds> createBankPullFunds(String partnerId, String amount) {
        PullFundsRequest request = new PullFundsRequest();
        request.amount = amount;
        request.partnerId = partnerId;
        return api.createPullFunds(request);
    }

    /** Confirms the pull: the answer has the page where the user approves it. */
    public Single<ExecutePullFunds> executePullFunds(String id, String deviceInfo) {
        PullFundsRequest request = new PullFundsRequest();
        request.id = id;
        request.deviceInfo = deviceInfo;
        return api.executePullFunds(request);
    }
}
