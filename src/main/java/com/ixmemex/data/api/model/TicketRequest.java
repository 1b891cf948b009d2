package com.ixmemex.data.api.model;

/** The trip a ticket is for, by the ids the backend listed: quoted first, then bought. */
public class TicketRequest {
    public String operatorId;
    public String routeId;
    public String originId;
    public String destinationId;

    public TicketRequest(String operatorId, String routeId, String originId, String destinationId) {
        this.operatorId = operatorId;
        this.routeId = routeId;
        this.originId = originId;
        this.destinationId = destinationId;
    }
}
