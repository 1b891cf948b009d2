/*
 * Builds one EkycApplicationRequest from an Ekyc form and documents that are already encoded, then
 * posts it through the client API and returns the backend's answer as a Single. Form values go
 * into an insertion-ordered map under fixed keys, and address flattens each address to one line.
 */
package app.core.data.repository;

import com.ixmemex.data.api.IxmeMexClientApi;
import com.ixmemex.data.api.model.EkycApplicationRequest;
import com.ixmemex.data.api.model.EkycApplicationResponse;
import com.ixmemex.domain.model.Ekyc;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Single;

/** Files the eKYC application with the backend: the form's fields and the encoded documents. */
public class EkycRepository {

    public final IxmeMexClientApi api;

    public EkycRepository(IxmeMexClientApi api) {
        this.api = api;
    }

    public Single<EkycApplicationResponse> submit(Ekyc ekyc, Map<String, String> documents) {
        EkycApplicationRequest request = new EkycApplicationRequest();
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("firstName", ekyc.firstName);
        fields.put("middleName", ekyc.middleName);
        fields.put("lastName", ekyc.lastName);
        fields.put("nationality", ekyc.nationality);
        fields.put("birthDate", ekyc.birthDate);
        fields.put("birthPlace", ekyc.birthPlaceCity + ", " + ekyc.birthPlaceCountry);
        // A non-null otherIncomeSource replaces the picked incomeSource, even when it is empty;
        // the next line does the same for workNature.
        fields.put("incomeSource", ekyc.otherIncomeSource != null ? ekyc.otherIncomeSource : ekyc.incomeSource);
        fields.put("workNature", ekyc.otherWorkNature != null ? ekyc.otherWorkNature : ekyc.workNature);
        fields.put("employmentDetail", ekyc.employmentDetail);
        fields.put("presentAddress", address(ekyc.presentLine1, ekyc.presentLine2, ekyc.presentLocality,
                ekyc.presentCity, ekyc.presentState, ekyc.presentZipCode, ekyc.presentCountry));
        // The present line already put in the map is reused here, so presentAddress must be put
        // before this line.
        fields.put("permanentAddress", ekyc.permanentSameAsPresent ? fields.get("presentAddress")
                : address(ekyc.permanentLine1, ekyc.permanentLine2, ekyc.permanentLocality, ekyc.permanentCity,
                        ekyc.permanentState, ekyc.permanentZipCode, ekyc.permanentCountry));
        // The first ID's keys are always put, with null values when no type is chosen; the second
        // ID's keys appear only when a second type is set.
        fields.put("firstIdType", ekyc.firstIdType != null ? ekyc.firstIdType.code : null);
        fields.put("firstIdTypeName", ekyc.firstIdType != null ? ekyc.firstIdType.name : null);
        fields.put("firstIdNumber", ekyc.firstIdNumber);
        fields.put("firstIdExpiry", ekyc.firstIdExpiry);
        if (ekyc.secondIdType != null) {
            fields.put("secondIdType", ekyc.secondIdType.code);
            fields.put("secondIdTypeName", ekyc.secondIdType.name);
            fields.put("secondIdNumber", ekyc.secondIdNumber);
            fields.put("secondIdExpiry", ekyc.secondIdExpiry);
        }
        request.fields = fields;
        request.documents = documents;
        return api.submitEkycApplication(request);
    }

    /** An address on one line, its empty parts left out. */
    public static String address(String... parts) {
        StringBuilder line = new StringBuilder();
        for (String part : parts) {
            // Null or blank parts are skipped and kept parts are trimmed, so ("12 Main St", " ",
            // null, "Quezon City") gives "12 Main St, Quezon City".
            if (part != null && !part.trim().isEmpty()) {
                // The separator is added only once something is kept, so the line never starts
                // with a comma.
                line.append(line.length() > 0 ? ", " : "").append(part.trim());
            }
        }
        return line.toString();
    }
}
