/*
 * Sends the mobile number and last name to the backend's lookup and turns the answer into a
 * Lookup: whether the customer is registered, the customer's id and names, and the verification
 * data. toLookup is public and static, so it can map a response got elsewhere.
 */
package app.core.domain.usecase;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.PadalaResponses;
import com.ixmemex.domain.model.AutoValue_PadalaCustomer;
import com.ixmemex.domain.model.AutoValue_PadalaCustomerVerification;
import com.ixmemex.domain.model.PadalaCustomer;
import com.ixmemex.domain.model.PadalaCustomerVerification;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Single;

/** Who a padala customer is, by mobile number and last name: registered, or still to register. */
public class ConfirmationDependencies2 {

    public final IxmeMexClientApi api;

    public ConfirmationDependencies2(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<Lookup> lookUpCustomer(String mobileNumber, String lastName) {
        // The body's keys are the names the backend reads, and both values go in as given, without
        // trimming.
        Map<String, String> body = new HashMap<>();
        body.put("mobileNumber", mobileNumber);
        body.put("lastName", lastName);
        return api.lookUpPadalaCustomer(body).map(ConfirmationDependencies2::toLookup);
    }

    public static Lookup toLookup(PadalaResponses.CustomerLookup response) {
        PadalaResponses.Customer c = response.customer;
        PadalaResponses.Verification v = response.verification;
        // The mapping reads both customer and verification from the response, so the answer is
        // expected to carry both; the AutoValue constructors take their fields by position.
        return new Lookup(response.registered, new AutoValue_PadalaCustomer(c.id, c.firstName, c.middleName, c.lastName),
                new AutoValue_PadalaCustomerVerification(v.customerId, v.verificationCode, v.birthDate, v.address,
                        v.firstName, v.lastName));
    }

    /** The customer found, and the SMS code request sent to the customer's number. */
    public static final class Lookup {
        public final boolean registered;
        public final PadalaCustomer customer;
        public final PadalaCustomerVerification verification;

        public Lookup(boolean registered, PadalaCustomer customer, PadalaCustomerVerification verification) {
            this.registered = registered;
            this.customer = customer;
            this.verification = verification;
        }
    }
}
