/*
 * Parcelable form of a mission, including its list of actions. writeToParcel writes eleven
 * strings, the progress int, the completed flag as an int and the typed action list, and CREATOR
 * reads them back in exactly that order. Adding or moving a field means changing both sides
 * together.
 */
package com.ixmemex.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The parcelable {@link Mission}: a whole mission goes to its details screen in the arguments.
 */
public final class AutoValue_Mission extends $$AutoValue_Mission {

    /**
     * The constructor only forwards all fourteen values to the superclass.
     */
    public AutoValue_Mission(String name, String title, String actionId, String bannerUrl, String description,
            String startDate, String endDate, String reward, String rewardBody, String mechanics,
            String mechanicsLinkText, int progress, boolean completed, List<MissionAction> actions) {
        super(name, title, actionId, bannerUrl, description, startDate, endDate, reward, rewardBody, mechanics,
                mechanicsLinkText, progress, completed, actions);
    }

    public static final Parcelable.Creator<AutoValue_Mission> CREATOR = new Parcelable.Creator<AutoValue_Mission>() {
        @Override
        public AutoValue_Mission createFromParcel(Parcel in) {
            String name = in.readString();
            String title = in.readString();
            String actionId = in.readString();
            String bannerUrl = in.readString();
            String description = in.readString();
            String startDate = in.readString();
            String endDate = in.readString();
            String reward = in.readString();
            String rewardBody = in.readString();
            String mechanics = in.readString();
            String mechanicsLinkText = in.readString();
            int progress = in.readInt();
            // The flag is written as 1 or 0, and any non-zero int reads back as true.
            boolean completed = in.readInt() != 0;
            // readTypedList fills an existing list, so a fresh ArrayList is handed in, and
            // MissionAction.CREATOR builds each element.
            List<MissionAction> actions = new ArrayList<>();
            in.readTypedList(actions, MissionAction.CREATOR);
            return new AutoValue_Mission(name, title, actionId, bannerUrl, description, startDate, endDate, reward,
                    rewardBody, mechanics, mechanicsLinkText, progress, completed, actions);
        }

        @Override
        public AutoValue_Mission[] newArray(int size) {
            return new AutoValue_Mission[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(actionId);
        dest.writeString(bannerUrl);
        dest.writeString(description);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(reward);
        dest.writeString(rewardBody);
        dest.writeString(mechanics);
        dest.writeString(mechanicsLinkText);
        dest.writeInt(progress);
        dest.writeInt(completed ? 1 : 0);
        // writeTypedList writes the size and then each action through its own writeToParcel, which
        // is what the CREATOR above reads back.
        dest.writeTypedList(actions);
    }
}
