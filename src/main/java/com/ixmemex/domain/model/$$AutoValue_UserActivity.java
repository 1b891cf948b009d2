/*
 * Holds one entry of the user's activity history and derives display values from it. The account
 * name, type and number come from key lookups in the biller dynamic fields. The ISO date string is
 * parsed on each call through DateUtils and turned either into a relative label such as "5 mins
 * ago" or "Yesterday", or into a full date and time for a given locale. Nothing is cached.
 */
package com.ixmemex.domain.model;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Minutes;
import org.joda.time.format.DateTimeFormat;

import java.util.List;
import java.util.Locale;

import app.core.common.util.DateUtils;

/**
 * Value holder of {@link UserActivity}.
 */
public abstract class $$AutoValue_UserActivity extends UserActivity {

    public final String id;
    /** The kind as the user reads it: "Send Money", "Pay Bills", "Money In"... */
    public final String type;
    public final String code;
    public final ActivityDescription activityDescription;
    public final String billerId;
    /** authorized, posted, rejected or void. */
    public final String status;
    public final String recipient;
    public final String accountType;
    public final String accountNumber;
    public final String productName;
    public final Amount amount;
    public final String fundSource;
    /** ISO-8601 date and time. */
    public final String date;
    public final List<BillerDynamicField> dynamicFields;
    public final String referenceId;
    public final String receiptNo;
    public final String reason;
    public final String message;
    public final Amount authorizedAmount;
    /** ISO-8601 date and time. */
    public final String authorizedDate;
    public final Fee fee;

    $$AutoValue_UserActivity(String id, String type, String code, ActivityDescription activityDescription,
            String billerId, String status, String recipient, String accountType, String accountNumber,
            String productName, Amount amount, String fundSource, String date,
            List<BillerDynamicField> dynamicFields, String referenceId, String receiptNo, String reason,
            String message, Amount authorizedAmount, String authorizedDate, Fee fee) {
        this.id = id;
        this.type = type;
        this.code = code;
        this.activityDescription = activityDescription;
        this.billerId = billerId;
        this.status = status;
        this.recipient = recipient;
        this.accountType = accountType;
        this.accountNumber = accountNumber;
        this.productName = productName;
        this.amount = amount;
        this.fundSource = fundSource;
        this.date = date;
        this.dynamicFields = dynamicFields;
        this.referenceId = referenceId;
        this.receiptNo = receiptNo;
        this.reason = reason;
        this.message = message;
        this.authorizedAmount = authorizedAmount;
        this.authorizedDate = authorizedDate;
        this.fee = fee;
    }

    @Override
    public String getDynamicAccountName() {
        return dynamicFieldValue("accountName");
    }

    @Override
    public String getDynamicAccountType() {
        return dynamicFieldValue("accountType");
    }

    @Override
    public String getDynamicAccountNumber() {
        return dynamicFieldValue("accountNumber");
    }

    /**
     * Returns the value of the first field whose key equals the given key. It returns null when
     * the list is null, is empty or has no match, and with duplicate keys it ignores the later
     * ones. Every element must be a $$AutoValue_BillerDynamicField, because the key and value are
     * read through that cast.
     */
    private String dynamicFieldValue(String key) {
        if (dynamicFields != null) {
            for (BillerDynamicField field : dynamicFields) {
                if (key.equals((($$AutoValue_BillerDynamicField) field).key)) {
                    return (($$AutoValue_BillerDynamicField) field).value;
                }
            }
        }
        return null;
    }

    @Override
    public boolean hasDynamicFields() {
        return dynamicFields != null && !dynamicFields.isEmpty();
    }

    @Override
    public DateTime getDateTime() {
        // A null date gives null without calling the parser.
        return date == null ? null : DateUtils.parseDateTime(date);
    }

    /**
     * Takes the first label that fits, with now taken in the activity's own time zone. Under a
     * minute, and for any future time, it returns "Just now"; under an hour, minutes; on the same
     * calendar day, whole hours; one calendar day back, "Yesterday"; otherwise a date in the
     * pattern MMM d, yyyy. For example, 10:00 to 12:30 on one day is 150 minutes, and 150 / 60
     * gives "2 hrs ago".
     */
    @Override
    public String relativeDate() {
        DateTime when = getDateTime();
        if (when == null) {
            return "";
        }
        DateTime now = DateTime.now(when.getZone());
        int minutes = Minutes.minutesBetween(when, now).getMinutes();
        if (minutes < 1) {
            return "Just now";
        }
        if (minutes < 60) {
            return minutes == 1 ? "1 min ago" : minutes + " mins ago";
        }
        // Both tests are needed. From 23:30 to 01:00 the next day is 90 minutes, under a day, but
        // the dates differ, so the label becomes "Yesterday" rather than "1 hr ago".
        if (minutes < 24 * 60 && when.toLocalDate().equals(now.toLocalDate())) {
            int hours = minutes / 60;
            return hours == 1 ? "1 hr ago" : hours + " hrs ago";
        }
        if (Days.daysBetween(when.toLocalDate(), now.toLocalDate()).getDays() == 1) {
            return "Yesterday";
        }
        return DateTimeFormat.forPattern("MMM d, yyyy").withLocale(DateUtils.getLocale()).print(when);
    }

    @Override
    public String formattedDate(Locale locale) {
        DateTime when = getDateTime();
        // Gives an empty string, not null, when there is no date, matching relativeDate.
        return when == null ? "" : DateUtils.DISPLAY_DATE_TIME_FORMATTER.withLocale(locale).print(when);
    }
}
