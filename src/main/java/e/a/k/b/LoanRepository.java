package e.a.k.b;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.LoanRequest;
import com.ixmemex.domain.model.LoanProductDetails;

import app.core.domain.model.LoanApplication;
import io.reactivex.rxjava3.core.Single;

/**
 * A loan offer's terms, and the application for it, as the backend serves them.
 */
public class LoanRepository {

    public final IxmeMexClientApi api;

    public LoanRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<LoanProductDetails> getProductDetails(String productKey) {
        LoanRequest request = new LoanRequest();
        request.productKey = productKey;
        return api.getLoanProduct(request);
    }

    /** Applies for the offer; the backend sends the SMS code that the answer's reference is verified with. */
    public Single<LoanApplication> apply(String productKey) {
        LoanRequest request = new LoanRequest();
        request.productKey = productKey;
        return api.applyForLoan(request);
    }
}
