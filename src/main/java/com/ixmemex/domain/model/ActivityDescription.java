package com.ixmemex.domain.model;

import android.os.Parcelable;

/**
 * What an activity says happened, as the lists show it: the action ("Sent money") and its target
 * (a name, a number or a biller).
 */
public abstract class ActivityDescription implements Parcelable {

    public static ActivityDescription create(String action, String target) {
        return new AutoValue_ActivityDescription(action, target);
    }
}
