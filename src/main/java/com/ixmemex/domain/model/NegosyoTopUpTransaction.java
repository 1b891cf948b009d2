package com.ixmemex.domain.model;

import android.os.Parcelable;

/**
 * Its class loader is used to rebuild every nested Parcelable field.
 */
public abstract class NegosyoTopUpTransaction implements Parcelable {

}
