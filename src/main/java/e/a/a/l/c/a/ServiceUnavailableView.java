package e.a.a.l.c.a;

/**
 * The service-unavailable screen as its presenter drives it.
 */
public interface ServiceUnavailableView {

    /**
     * Shows the message: {@code pageTitle} names the page the user tried to open, and
     * {@code isShowForTheMeantime} says the outage is only for the meantime.
     */
    void showUnavailable(String pageTitle, String title, String description, boolean isShowForTheMeantime);
}
