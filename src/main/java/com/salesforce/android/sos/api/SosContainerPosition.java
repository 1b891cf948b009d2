package com.salesforce.android.sos.api;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The int values allowed for the agent container's position: one of {@link ContainerPosition}'s corners.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({ContainerPosition.TOP_LEFT, ContainerPosition.TOP_RIGHT, ContainerPosition.BOTTOM_LEFT,
        ContainerPosition.BOTTOM_RIGHT})
public @interface SosContainerPosition {
}
