/*
 * Abstract parcelable mission set that declares no members of its own.
 */
package com.ixmemex.domain.model;

import android.os.Parcelable;

public abstract class AvailableMissions implements Parcelable {

}
