/*
 * Builds the registration request from the verification code and the UpgradePlus form, sends it,
 * and maps the answer to a PadalaCustomerRegistration. The body is built inside
 * Single.fromCallable, so the photo files are read and encoded only on subscription, and an
 * IOException there fails the Single instead of throwing to the caller. presentAddress and
 * permanentAddress turn the address fields into single lines.
 */
package app.core.domain.usecase;

import android.util.Base64;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.PadalaResponses;
import com.ixmemex.domain.model.AutoValue_PadalaCustomerRegistration;
import com.ixmemex.domain.model.PadalaCustomerRegistration;
import com.ixmemex.domain.model.PadalaCustomerVerification;
import com.ixmemex.domain.model.UpgradePlus;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Single;

/** Registers a padala customer the agent identified (KYC): the details, the addresses, the ID and both photos. */
public class ConfirmationDependencies4 {

    public final IxmeMexClientApi api;

    public ConfirmationDependencies4(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<PadalaCustomerRegistration> register(PadalaCustomerVerification verification, UpgradePlus plus) {
        return Single.fromCallable(() -> {
            Map<String, String> body = new HashMap<>();
            body.put("verificationCode", verification.verificationCode());
            body.put("firstName", plus.firstName);
            body.put("middleName", plus.middleName);
            body.put("lastName", plus.lastName);
            body.put("nationality", plus.nationality);
            body.put("birthDate", plus.birthDate);
            body.put("birthPlace", plus.birthPlaceCity + ", " + plus.birthPlaceCountry);
            // A typed "other" entry wins over the list choice whenever it is non-null, even if
            // empty, and the same holds for the work nature.
            body.put("incomeSource", plus.otherIncomeSource != null ? plus.otherIncomeSource : plus.incomeSource);
            body.put("workNature", plus.otherWorkNature != null ? plus.otherWorkNature : plus.workNature);
            body.put("employmentDetail", plus.employmentDetail);
            body.put("presentAddress", presentAddress(plus));
            body.put("permanentAddress", permanentAddress(plus));
            body.put("idType", plus.governmentIdType);
            body.put("idNumber", plus.governmentIdNumber);
            body.put("idPhoto", base64(plus.governmentIdFile));
            body.put("customerPhoto", base64(plus.customerPhotoFile));
            return body;
        }).flatMap(api::registerPadalaCustomer).map(ConfirmationDependencies4::toRegistration);
    }

    static PadalaCustomerRegistration toRegistration(PadalaResponses.Registration r) {
        // The last property is passed as null, and the others follow the AutoValue constructor's
        // order.
        return new AutoValue_PadalaCustomerRegistration(r.customerId, r.mobileNumber, r.birthDate, r.firstName,
                r.lastName, r.middleName, null);
    }

    /** An address on one line, its empty parts left out. */
    public static String presentAddress(UpgradePlus plus) {
        return join(plus.presentLine1, plus.presentLine2, plus.presentLocality, plus.presentCity, plus.presentState,
                plus.presentZipCode, plus.presentCountry);
    }

    public static String permanentAddress(UpgradePlus plus) {
        // When the permanent address is marked the same as the present one, the permanent fields
        // are ignored and the present line is used again.
        return plus.permanentSameAsPresent ? presentAddress(plus) : join(plus.permanentLine1, plus.permanentLine2,
                plus.permanentLocality, plus.permanentCity, plus.permanentState, plus.permanentZipCode,
                plus.permanentCountry);
    }

    /**
     * Trims each part and skips null or blank ones, putting ", " only between the parts it keeps;
     * for example "12 Main St", null, " Town " gives "12 Main St, Town", and all-empty parts give
     * an empty string.
     */
    private static String join(String... parts) {
        StringBuilder line = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.trim().isEmpty()) {
                line.append(line.length() > 0 ? ", " : "").append(part.trim());
            }
        }
        return line.toString();
    }

    private static String base64(File file) throws IOException {
        // Reads the whole file into memory and encodes it without line breaks; a null file gives
        // null, so that photo's entry in the body holds null.
        return file == null ? null : Base64.encodeToString(Files.readAllBytes(file.toPath()), Base64.NO_WRAP);
    }
}
