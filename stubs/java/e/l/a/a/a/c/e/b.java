package e.l.a.a.a.c.e;

/** Stand-in for the live-agent logging base event: the app, correlation id and organization id it is filed under. */
public class b {

    public final String application;
    public final String correlationId;
    public String organizationId;

    public b(String application, String correlationId) {
        this.application = application;
        this.correlationId = correlationId;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public String getOrganizationId() {
        return organizationId;
    }
}
