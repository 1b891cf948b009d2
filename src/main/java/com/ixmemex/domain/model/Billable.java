package com.ixmemex.domain.model;

import android.os.Parcelable;

/**
 * Something the pay bills form can pay as is (a loan's instalment): the biller, the account and the amount due.
 */
public interface Billable extends Parcelable {

    String getBillerId();

    String getAccountNumber();

    String getAmountDue();
}
