package core.app.feature.travel.view.contract.binder;

import com.ixmemex.common.adapter.SingleItemSpinnerAdapter;
import com.ixmemex.domain.model.$$AutoValue_Stop;
import com.ixmemex.domain.model.Stop;

/** The label of a stop in the origin and destination lists. */
public final class StopItemBinder {

    /** A stop by its name. */
    public static final SingleItemSpinnerAdapter.LabelProvider<Stop> DEFAULT = stop -> (($$AutoValue_Stop) stop).name;

    private StopItemBinder() {
    }
}
