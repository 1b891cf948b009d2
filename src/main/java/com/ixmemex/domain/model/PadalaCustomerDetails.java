/*
 * Parcelable contract for reading a customer's first and last name, shared by the registration and
 * verification models.
 */
package com.ixmemex.domain.model;

import android.os.Parcelable;

public interface PadalaCustomerDetails extends Parcelable {

    String getFirstName();

    String getLastName();

}
