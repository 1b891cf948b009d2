package com.ixmemex.domain.model;

import java.util.List;

/**
 * Value holder of {@link AvailableMissions}: the fields that the parcelable subclass writes.
 */
abstract class $AutoValue_AvailableMissions extends AvailableMissions {

    final List<Mission> missions;

    $AutoValue_AvailableMissions(
            List<Mission> missions) {
        this.missions = missions;
    }
}
