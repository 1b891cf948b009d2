package com.ixmemex.data.api.model;

import java.util.List;

/**
 * The missions running now for the signed-in account, with how far the account got in each.
 */
public class MissionsResponse {
    public List<MissionInfo> missions;

    public static class MissionInfo {
        public String id;
        public String title;
        public String description;
        public String bannerUrl;
        /** The first and last day of the mission, "yyyy-MM-dd". */
        public String startDate;
        public String endDate;
        /** What completing the mission earns, e.g. "₱50 cashback"; null for none. */
        public String reward;
        /** How and when the reward is given. */
        public String rewardBody;
        /** The mission's mechanics as HTML; null when the mission has none. */
        public String mechanics;
        /** The label of the link to the full mechanics, and where it leads. */
        public String mechanicsLinkText;
        public String mechanicsLink;
        /** How far the account got, 0 to 100. */
        public int progress;
        public boolean completed;
        public List<Action> actions;
    }

    /** One of the things the mission asks the user to do. */
    public static class Action {
        public String name;
        public boolean done;
    }
}
