/*
 * Supplies the current screen orientation, as an enum value or a landscape check.
 */
package com.salesforce.android.sos.screen;

import com.salesforce.android.sos.client.Meta;

public interface OrientationSource {

    Meta.Viewport.Orientation getOrientation();

    boolean isLandscape();
}
