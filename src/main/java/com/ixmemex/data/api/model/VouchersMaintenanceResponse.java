package com.ixmemex.data.api.model;

/** Whether the vouchers service is down for maintenance, and the message to show meanwhile. */
public class VouchersMaintenanceResponse {
    public boolean underMaintenance;
    public String message;
}
