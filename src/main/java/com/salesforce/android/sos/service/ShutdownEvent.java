/*
 * Event carrying the reason a session ends; Lombok @Data adds a constructor for it plus a getter,
 * equals, hashCode and toString.
 */
package com.salesforce.android.sos.service;

import com.salesforce.android.sos.internal.SosInternalEndReason;

import lombok.Data;

@Data
public class ShutdownEvent {
    public final SosInternalEndReason mReason;
}
