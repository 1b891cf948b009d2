// Stand-in for CleverTap's Android SDK (not served by any registry): one display unit.
package com.clevertap.android.sdk.displayunits.model;

import java.util.ArrayList;
import java.util.Arrays;

/** A display unit a campaign delivered: its id and the contents (images, texts) to show. */
public class CleverTapDisplayUnit {

    private final String unitId;
    private final ArrayList<CleverTapDisplayUnitContent> contents;

    public CleverTapDisplayUnit(String unitId, CleverTapDisplayUnitContent... contents) {
        this.unitId = unitId;
        this.contents = new ArrayList<>(Arrays.asList(contents));
    }

    public String getUnitID() {
        return unitId;
    }

    public ArrayList<CleverTapDisplayUnitContent> getContents() {
        return contents;
    }
}
