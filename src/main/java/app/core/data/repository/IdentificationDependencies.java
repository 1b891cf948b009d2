package app.core.data.repository;

import android.content.Context;

import com.ixmemex.R;

import java.util.ArrayList;
import java.util.List;

import app.core.data.model.IdType;

/** The government IDs an agent accepts from a customer (the app's own list). */
public class IdentificationDependencies {

    public final Context context;

    public IdentificationDependencies(Context context) {
        this.context = context;
    }

    public List<IdType> getIdTypes() {
        List<IdType> idTypes = new ArrayList<>();
        for (String label : context.getResources().getStringArray(R.array.negosyo_kyc_id_types)) {
            idTypes.add(new IdType(label));
        }
        return idTypes;
    }
}
