package core.app.feature.ekyc.view.contract;

import com.ixmemex.domain.model.EkycAccountTypeAdapterItem;
import java.util.List;

/** The list of accepted IDs. */
public interface EkycIdListView {

    void setAccountTypes(List<EkycAccountTypeAdapterItem> accountTypes);
}
