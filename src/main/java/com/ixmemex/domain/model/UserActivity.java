package com.ixmemex.domain.model;

import android.os.Parcelable;

import org.joda.time.DateTime;

import java.util.Locale;

/**
 * One entry of the account's activity: money sent or received, a bill paid, a cash-in, a card
 * purchase... {@code code} tells the kind exactly (MBILL, INSTASEND, MONEYINCR, ACWOFUS...), and
 * the optional parts are there only for the kinds that have them.
 */
public abstract class UserActivity implements Parcelable {

    /** The account name among the biller fields the payment was made with, or null. */
    public abstract String getDynamicAccountName();

    /** The account type among the biller fields the payment was made with, or null. */
    public abstract String getDynamicAccountType();

    /** The account number among the biller fields the payment was made with, or null. */
    public abstract String getDynamicAccountNumber();

    public abstract boolean hasDynamicFields();

    /** When it happened, or null when the backend gave no time. */
    public abstract DateTime getDateTime();

    /** When it happened, counted back from now: "Just now", "5 mins ago", "Yesterday"... */
    public abstract String relativeDate();

    /** When it happened, as a date and time in the user's language. */
    public abstract String formattedDate(Locale locale);
}
