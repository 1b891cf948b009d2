/*
 * Creates empty android.graphics.Rect instances; each call returns a new one.
 */
package com.salesforce.android.sos.screen;

import android.graphics.Rect;

public class RectCompat {

	public static Rect createNew() {
		return new Rect();
	}
}
