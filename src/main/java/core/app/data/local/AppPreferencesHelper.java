package core.app.data.local;

import com.ixmemex.data.api.IxmeMexClientApi;

import java.util.HashMap;
import java.util.Map;

import app.core.domain.usecase.ConfirmationDependencies2;
import io.reactivex.rxjava3.core.Single;

/** The claim of a padala: the remittance found by the customer's number, last name and the reference. */
public class AppPreferencesHelper {

    public final IxmeMexClientApi api;

    public AppPreferencesHelper(IxmeMexClientApi api) {
        this.api = api;
    }

    /** The customer the remittance is for, and the SMS code request that opens its claim. */
    public Single<ConfirmationDependencies2.Lookup> lookUpClaim(String mobileNumber, String lastName, String reference) {
        Map<String, String> body = new HashMap<>();
        body.put("mobileNumber", mobileNumber);
        body.put("lastName", lastName);
        body.put("reference", reference);
        return api.lookUpClaimCustomer(body).map(ConfirmationDependencies2::toLookup);
    }
}
