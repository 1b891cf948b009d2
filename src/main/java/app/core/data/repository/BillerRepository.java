package app.core.data.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.BillerResponse;
import com.ixmemex.data.api.model.BillsRequest;
import com.ixmemex.domain.model.Biller;
import com.ixmemex.domain.model.BillerCategory;
import com.ixmemex.domain.model.BillerInput;
import com.ixmemex.domain.model.BillerTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.core.data.cache.BillerStore;
import io.reactivex.rxjava3.core.Single;

/**
 * The billers and their categories, the billers' forms, and bill payments, as the backend serves them.
 */
public class BillerRepository {

    public final IxmeMexClientApi api;
    /** Ids of the tax billers seen so far: their payments go through the tax form. */
    private static final Set<String> taxBillers = ConcurrentHashMap.newKeySet();

    public BillerRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<List<BillerCategory>> getCategories() {
        return api.getBillerCategories().map(response -> response.categories);
    }

    /** The billers of the category (null for all) whose name holds the query (null for any). */
    public Single<List<Biller>> getBillers(String categoryId, String query) {
        BillsRequest request = new BillsRequest();
        request.category = categoryId;
        request.query = query;
        return api.getBillers(request).map(response -> {
            List<Biller> billers = new ArrayList<>();
            for (BillerResponse b : response.billers) {
                billers.add(remember(b));
            }
            return billers;
        });
    }

    /** One biller with its form. */
    public Single<BillerResponse> getBiller(String billerId) {
        BillsRequest request = new BillsRequest();
        request.billerId = billerId;
        return api.getBiller(request).doOnSuccess(this::remember);
    }

    /** Whether the biller takes taxes (BIR), as far as the billers loaded tell. */
    public boolean isTaxBiller(String billerId) {
        return taxBillers.contains(billerId);
    }

    /** Checks and prices the payment. */
    public Single<BillerTransaction> validate(BillerInput input) {
        BillsRequest request = new BillsRequest();
        request.billerId = input.billerId;
        request.accountNumber = input.accountNumber;
        request.amount = input.amount;
        request.fields = input.fields;
        return api.validateBill(request);
    }

    /** Pays the priced payment; the answer is its receipt, with the payment's field labels. */
    public Single<BillerTransaction> pay(BillerTransaction transaction) {
        BillsRequest request = new BillsRequest();
        request.transactionId = transaction.id;
        return api.payBill(request).doOnSuccess(receipt -> receipt.labels = transaction.labels);
    }

    private Biller remember(BillerResponse response) {
        if (response.tax) {
            taxBillers.add(response.id);
        }
        Biller biller = Biller.create(response.id, response.name, response.logo);
        BillerStore.getInstance().put(biller);
        return biller;
    }
}
