package com.ixmemex.domain.model;

import java.util.List;

/**
 * Value holder of a {@link Mission} as the backend gives it: besides the title, name and action id
 * of {@link Mission}, what its details screen shows. The action id is where the mission's
 * mechanics link leads.
 */
public abstract class $$AutoValue_Mission extends Mission {

    public final String bannerUrl;
    public final String description;
    /** The first and last day, "yyyy-MM-dd". */
    public final String startDate;
    public final String endDate;
    /** What completing the mission earns; null for nothing. */
    public final String reward;
    public final String rewardBody;
    /** HTML; null when the mission has no mechanics. */
    public final String mechanics;
    public final String mechanicsLinkText;
    /** How far the user got, 0 to 100. */
    public final int progress;
    public final boolean completed;
    public final List<MissionAction> actions;

    $$AutoValue_Mission(String name, String title, String actionId, String bannerUrl, String description,
            String startDate, String endDate, String reward, String rewardBody, String mechanics,
            String mechanicsLinkText, int progress, boolean completed, List<MissionAction> actions) {
        this.name = name;
        this.title = title;
        this.actionId = actionId;
        this.bannerUrl = bannerUrl;
        this.description = description;
        this.startDate = startDate;
        this.endDate = endDate;
        this.reward = reward;
        this.rewardBody = rewardBody;
        this.mechanics = mechanics;
        this.mechanicsLinkText = mechanicsLinkText;
        this.progress = progress;
        this.completed = completed;
        this.actions = actions;
    }
}
