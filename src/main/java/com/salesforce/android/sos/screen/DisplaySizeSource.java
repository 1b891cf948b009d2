/*
 * Supplies the current display size to consumers such as ScaleManager.
 */
package com.salesforce.android.sos.screen;

import com.salesforce.android.sos.util.Size;

public interface DisplaySizeSource {

    Size getDisplaySize();
}
