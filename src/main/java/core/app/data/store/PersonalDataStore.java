package core.app.data.store;

import com.ixmemex.domain.model.Ekyc;

/**
 * The personal details last entered in the eKYC flow, kept while the app runs, so a user who
 * leaves the flow and comes back finds their answers again.
 */
public class PersonalDataStore {

    private Ekyc draft;

    public void save(Ekyc ekyc) {
        draft = ekyc;
    }

    /** Copies the kept answers into {@code ekyc} where it has none of its own. */
    public void restoreInto(Ekyc ekyc) {
        if (draft == null || draft == ekyc || ekyc.birthDate != null) {
            return;
        }
        ekyc.middleName = draft.middleName;
        ekyc.nationality = draft.nationality;
        ekyc.birthDate = draft.birthDate;
        ekyc.birthPlaceCity = draft.birthPlaceCity;
        ekyc.birthPlaceCountry = draft.birthPlaceCountry;
        ekyc.incomeSource = draft.incomeSource;
        ekyc.otherIncomeSource = draft.otherIncomeSource;
        ekyc.workNature = draft.workNature;
        ekyc.otherWorkNature = draft.otherWorkNature;
        ekyc.employmentDetail = draft.employmentDetail;
    }
}
