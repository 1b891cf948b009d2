package com.salesforce.android.sos.service;

public abstract class ServiceEvent {

    /**
     * Indicates that the {@link SosService} is about to be destroyed.
     */
    public static class Ending {}
}
