/*
 * Declares the single callback through which a list of account-type items reaches the picker.
 */
package app.core.feature.ekyc.ui.contract;

import com.ixmemex.domain.model.EkycAccountTypeAdapterItem;
import java.util.List;

/** The ID type picker. */
public interface EkycAccountTypePickerView {

    void showAccountTypes(List<EkycAccountTypeAdapterItem> accoutTypes);
}
