/*
 * Holds one load-up partner's id, name, type, category, icon, steps, minimum and maximum amounts,
 * note and upgrade flag, storing each constructor value exactly as given with no checks.
 */
package com.ixmemex.domain.model;

/**
 * Value holder of {@link LoadUpPartner}.
 */
public abstract class $$AutoValue_LoadUpPartner extends LoadUpPartner {

    $$AutoValue_LoadUpPartner(String id, String name, String type, String category, ImageUrl icon, String steps,
            String minAmount, String maxAmount, String note, boolean upgradeRequired) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.category = category;
        this.icon = icon;
        this.steps = steps;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.note = note;
        this.upgradeRequired = upgradeRequired;
    }
}
