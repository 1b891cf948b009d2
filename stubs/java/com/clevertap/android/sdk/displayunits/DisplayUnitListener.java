// Stand-in for CleverTap's Android SDK (not served by any registry): the display-unit listener.
package com.clevertap.android.sdk.displayunits;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;

import java.util.ArrayList;

/** Hears the display units (app-side banners) that CleverTap campaigns deliver. */
public interface DisplayUnitListener {

    void onDisplayUnitsLoaded(ArrayList<CleverTapDisplayUnit> units);
}
