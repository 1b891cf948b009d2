/*
 * Gives the single-item spinner adapter the text for each choice of a list field.
 */
package core.app.feature.paybills.view.form.listener;

import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.domain.model.UIValue;
import com.ixmemex.ui.paybills.view.fragment.impl.PayBillsFragment;

/**
 * The text a choice of a biller's list field shows: its label.
 */
public class ItemTextMapper implements SingleItemSpinnerAdapter.LabelProvider<Object> {

    public final PayBillsFragment.FieldController controller;

    public ItemTextMapper(PayBillsFragment.FieldController controller) {
        this.controller = controller;
    }

    @Override
    public String getLabel(Object item) {
        // A UIValue shows its label and anything else shows String.valueOf, so a null item shows
        // as "null" instead of throwing.
        return item instanceof UIValue ? ((UIValue) item).label() : String.valueOf(item);
    }
}
